/*
 * Maps an Android package id to a human-readable app title through a chain of exact,
 * case-sensitive string comparisons. It returns one of the display-name constants declared here,
 * or a fixed fallback string when nothing matches.
 */
package mobi.alriro.lib.instatextview.textview;

public class AppNames {


    /**
     * Display titles returned by getAppName; the trailing numbers count the entries, and it is
     * each value, not the field name, that a caller receives.
     */
    public static final String CollageMaker = "Collage Maker";// 1
    public static final String MyCollage = "MyCollage"; //2
    public static final String QuickSquare = "Insta Square";//3
    public static final String QuickGrid ="Quick Grid";//4
    public static final String FunnyCollage = "FunnyCollage"; //5
    public static final String MyMovie = "MyMovie";//6
    public static final String FotoCollage ="Photo Collage";//7
    public static final String Bananacam = "Look Me";//8
    public static final String SquickQuick = "Square Quick";//9
    public static final String FoodCamera ="FoodCamera";//10
    public static final String CameraGo="CameraGo"; //11
    public static final String MagoVideo="MagoVideo";//12
    
//the app package name
    public static String getAppName(String packageString){
        // Calls equals on the argument, so a null package id throws NullPointerException; branch
        // order does not change the result because each branch compares against a distinct
        // literal.
        if (packageString.equals("mobi.alriro.collagequick")){
            return QuickGrid;
        }
        else if (packageString.equals("club.magicphoto.squarequicknew")){
            return SquickQuick;
        }
        else if (packageString.equals("club.magicphoto.bananacam")){
            return Bananacam;
        }
        else if (packageString.equals("mobi.alriro.fotocollage")){
            return FotoCollage;
        }
        else if (packageString.equals("club.magicphoto.quicksquare")){
            return QuickSquare;
        }
        else if (packageString.equals("mobi.alriro.collagemaker")){
            return CollageMaker;
        }
        else if (packageString.equals("mobi.alriro.bluevcr")){
            return CameraGo;
        }
        else if (packageString.equals("mobi.alriro.mymovie")){
            return MyMovie;
        }
        else if (packageString.equals("mobi.alriro.foodcamera")){
            return FoodCamera;
        }
        else if (packageString.equals("mobi.alriro.quicksquarenew")){
            // A second package id maps to the same QuickSquare title as an earlier branch, so the
            // mapping is not one-to-one and a title cannot be turned back into a single package.
            return QuickSquare;
        }
        else if (packageString.equals("mobi.alriro.mycollage")){
            return MyCollage;
        }
        else if (packageString.equals("mobi.alriro.funcollage")){
            return FunnyCollage;
        }else if (packageString.equals("com.elletor.video.filmmaker.maker")){
            return MagoVideo;
        }
         // Any unlisted id, including an empty string, ends here.
         return "charmingapps";
    }
}
