package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google AdMob ad service (not rebuilt): the view of a native content ad, here a
 * plain blank one.
 */
public class NativeContentAdView extends FrameLayout {

    public NativeContentAdView(Context context) {
        super(context);
    }
}
