/*
 * Asks the PackageManager whether another app is installed. Depending on the answer, it either
 * starts a named activity of that app or opens the app's market page.
 */
package mobi.alriro.lib.otherapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class OtherApp {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details. Only whether this lookup throws decides the
            // answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens activityClassName of the app when it is installed, else the app's store page.
     */
    public static void openIntentOrInMarket(Context context, String packageName, String activityClassName) {
        Intent intent;
        if (isInstalled(context, packageName)) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName(packageName, activityClassName);
        } else {
            // The market: scheme is handed to whatever activity handles it; if none does, the
            // catch below absorbs the failure.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        // Needed because the context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
