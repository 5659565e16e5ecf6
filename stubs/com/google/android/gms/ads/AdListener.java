package com.google.android.gms.ads;

/**
 * Stand-in for the Google AdMob ad service (not rebuilt): what a load reports.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
