/*
 * Holds package ids of related Android apps, most paired with the fully qualified activity class
 * to start, and maps a package id to a short key string. Each id and start-class pair supplies the
 * two parts an explicit component name needs, and the class name's prefix need not match the
 * package id. getAppName does not read the constants: it compares against its own literals, so
 * adding a constant does not make the id recognised there. Its keys are not the display titles of
 * AppNames, and for the same id the two methods can return different text.
 */
package mobi.alriro.lib.packages;

public class AppPackages {
    /**
     * Trailing numbers count the apps; FunnyCollagePackage and QuickSquareNewPackage have no
     * start-activity constant, so only their ids are available here.
     */
    public static final String CollageMakerPackage = "mobi.alriro.collagemaker";//1
    public static final String CollageMakerStartPackage = "mobi.alriro.collagemaker.activity.HomeActivity";

    public static final String MyCollagePackage = "mobi.alriro.mycollage";//2
    public static final String MyCollageStartPackage = "mobi.alriro.mycollage.activity.HomeActivity";

    public static final String QuickSquarePackage = "club.magicphoto.quicksquare";//3
    /**
     * This activity class sits under a different prefix than QuickSquarePackage, so a launcher
     * must pass both strings rather than derive the class from the id.
     */
    public static final String QuickSquareStartPackage = "mobi.alriro.squarequick.activity.HomeActivity";

    public static final String CollageQuickPackage = "mobi.alriro.collagequick";//4
    public static final String CollageQuickStartPage = "mobi.alriro.collagequick.activity.HomeActivity";

    public static final String FunnyCollagePackage = "mobi.alriro.funcollage";//5

    public static final String MyMoviePackage = "mobi.alriro.mymovie";//6
    public static final String MyMovieStartPackage = "mobi.alriro.mymovie.activity.HomeActivity";

    public static final String VideoCutPackage = "mobi.alriro.videomaster";//7
    public static final String VideoCutStartPackage = "mobi.alriro.videomaster.activity.HomeActivity";

    public static final String BananaCam = "club.magicphoto.bananacam";//8
    public static final String BananaCamStartPage = "club.magicphoto.bananacam.activity.CameraActivity";

    public static final String SquareQuickPackage = "club.magicphoto.squarequicknew";//9
    public static final String SquareQuickStartPage = "mobi.alriro.squarequick.activity.LoadingActivity";

    /**
     * No branch of getAppName matches this id, so passing it yields the fallback key.
     */
    public static final String SquareQuickNoPro = "com.cmstudio.squarequick";

    public static final String PixelArtPackage = "mobi.alriro.pixelart";//10
    public static final String PixelArtStartPage  = "mobi.alriro.pixelart.ui.LoadingActivity";

    public static final String PicCollagePackage = "mobi.alriro.piccollage";//11
    public static final String PicCollageStartPage = "mobi.alriro.piccollage.activity.HomeActivity";

    public static final String QuickSquareNewPackage = "mobi.alriro.quicksquarenew";//12
    public static final String FotoCollagePackage = "mobi.alriro.fotocollage";//13
    public static final String CameraGoPackage="mobi.alriro.bluevcr"; //14
    public static final String CameraGoStartPackage = "mobi.alriro.bluevcr.activity.LoadingActivity";
    public static final String FotoCollageStartPage = "mobi.alriro.fotocollage.activity.HomeActivity";
    public static final String FoodCameraPackage = "mobi.alriro.foodcamera";//15
    public static final String FoodCameraStartPackage = "mobi.alriro.foodcamera.activity.LoadingActivity";
    public  static final String MagoVideoPackage = "com.elletor.video.filmmaker.maker";//16
    public static final String MagoVideoStartPackage = "com.elletor.video.filmmaker.maker.activity.HomeActivity";
    //the app package name
     public static String getAppName(String packageString){
        // Exact, case-sensitive equals on the argument: a null id throws NullPointerException, and
        // an id with different letter case or surrounding whitespace falls through to the
        // fallback.
        if (packageString.equals("mobi.alriro.collagequick")){
            return "quickgrid";
        }
        else if (packageString.equals("club.magicphoto.squarequicknew")){
            return "squarequick";
        }
        else if (packageString.equals("club.magicphoto.bananacam")){
            return "lookme";
        }
        else if (packageString.equals("mobi.alriro.fotocollage")){
            return "photocollage";
        }
        else if (packageString.equals("mobi.alriro.videomaster")){
            // Keys mix lowercase and capitalised forms, so any code comparing them must match case
            // exactly; for example, VideoCutPackage yields a capitalised key while
            // CollageQuickPackage yields an all-lowercase one.
            return "VideoCut";
        }
        else if (packageString.equals("club.magicphoto.quicksquare")){
            return "quicksquare";
        }
        else if (packageString.equals("mobi.alriro.collagemaker")){
            return "collagemaker";
        }
         else if (packageString.equals("mobi.alriro.quicksquarenew")){
            return "quicksquarenew";
        }
        else if (packageString.equals("mobi.alriro.piccollage")){
            return "photomixer";
        }
        else if (packageString.equals("mobi.alriro.pixelart")){
            return "pixelart";
        }else if (packageString.equals("mobi.alriro.bluevcr")){
             return "CameraGo";
         }
        else if (packageString.equals("mobi.alriro.mymovie")){
            return "MyMovie";
        }
        else if (packageString.equals("mobi.alriro.foodcamera")){
            return "FoodCam";
        }
        else if (packageString.equals("mobi.alriro.mycollage")){
            return "MyCollage";
        }
        else if (packageString.equals("mobi.alriro.funcollage")){
            return "FunnyCollage";
        }else if (packageString.equals("com.elletor.video.filmmaker.maker")){
            return "MagoVideo";
         }
        // Reached for every id not listed above, such as SquareQuickNoPro or an empty string.
        return "charmingapps";
    }
}
