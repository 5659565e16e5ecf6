package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network ad service (not rebuilt): the view of a loaded ad,
 * here a plain blank one.
 */
public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        return new FrameLayout(context);
    }
}
