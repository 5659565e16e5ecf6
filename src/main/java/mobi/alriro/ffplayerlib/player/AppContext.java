package mobi.alriro.ffplayerlib.player;

import android.content.Context;

/**
 * Set by the application: its context and the name of the folder on external storage that holds
 * the saved videos.
 */
public class AppContext {
    public static Context context;
    public static String save_folder_name;
}
