/*
 * Reports whether the device currently has a connected active network, as told by the
 * ConnectivityManager.
 */
package mobi.alriro.lib.sysutillib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SysInfoUtil {

    /**
     * Whether the active network is connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected instead of
        // causing a null dereference.
        return info != null && info.isConnected();
    }
}
