package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad service (not rebuilt): what a load reports.
 */
public abstract class AbstractAdListener {

    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
