package com.next.finish.event;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for an ad SDK that no registry serves. The app starts it and asks it to show an ad;
 * this stand-in does nothing.
 */
public class Monitor {

    public static void startSDK(Context context) {
    }

    public static void loadAndShow(String place, Activity activity) {
    }
}
