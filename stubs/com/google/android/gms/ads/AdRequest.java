package com.google.android.gms.ads;

/**
 * Stand-in for the Google AdMob ad service (not rebuilt): a request for an ad.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
