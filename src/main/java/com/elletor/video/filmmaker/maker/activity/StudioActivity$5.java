package com.elletor.video.filmmaker.maker.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeContentAdView;

class StudioActivity$5 extends AdListener {

    final StudioActivity activity;
    final NativeContentAdView adView;

    StudioActivity$5(StudioActivity studioactivity, NativeContentAdView nativecontentadview) {
        super();
        activity = studioactivity;
        adView = nativecontentadview;
    }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Inserts Integer 1 at index 1, so the ad takes the slot after the first video.
            // Nothing is inserted when the list is empty.
            if(activity.objectList.size()>0){
                activity.studioAdapter.setAdView(adView);
                activity.objectList.add(1,Integer.valueOf(1));
                activity.studioAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
        }
    
}
