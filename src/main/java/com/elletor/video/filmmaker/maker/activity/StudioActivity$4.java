package com.elletor.video.filmmaker.maker.activity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;

/**
 * A Facebook ad that loads is handed to showNativeAd. A load error falls back to the AdMob
 * request.
 */
class StudioActivity$4 extends AbstractAdListener {

	final StudioActivity activity;

	StudioActivity$4(StudioActivity studioactivity) {
		super();
		activity = studioactivity;
	}

		@Override
		public void onAdLoaded(Ad ad) {
			activity.showNativeAd((NativeAd)ad);
		}

		@Override
		public void onError(Ad ad, AdError error) {
			activity.loadAdmobNormalAd();
		}

		@Override
		public void onLoggingImpression(Ad ad) {
			super.onLoggingImpression(ad);
		}
	
}
