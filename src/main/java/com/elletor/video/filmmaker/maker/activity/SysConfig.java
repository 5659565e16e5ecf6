/*
 * Holds the AdMob unit and Facebook placement identifiers, a language flag that picks the ad
 * network, and screen-width helpers. isChina starts false and is set by RightVideoApplication when
 * the device language is Chinese, so it is meaningful only after the application has started.
 */
package com.elletor.video.filmmaker.maker.activity;

import com.elletor.video.filmmaker.maker.application.RightVideoApplication;

import mobi.alriro.lib.sysutillib.ScreenInfoUtil;

public class SysConfig {
	//是否是中国版本
	public static boolean isChina=false;
	public static final String ADMOIB_SHARE="YOUR_ADMOB_SHARE_UNIT_ID";
	public static final String ADMOIB_STUDIO="YOUR_ADMOB_STUDIO_UNIT_ID";
	public static final String ADMOIB_VIDEO_GALLERY="YOUR_ADMOB_VIDEO_GALLERY_UNIT_ID";
	public static final String ADMOIB_PHOTO_GALLERY="YOUR_ADMOB_PHOTO_GALLERY_UNIT_ID";
	public static final String ADMOIB_VIDEO_MAIN="YOUR_ADMOB_VIDEO_MAIN_UNIT_ID";
	public static final String ADMOIB_PHOTO_MAIN="YOUR_ADMOB_PHOTO_MAIN_UNIT_ID";
	public static final String ADMOIB_VIDEO_GALLERY_NATIVE="YOUR_ADMOB_VIDEO_GALLERY_NATIVE_UNIT_ID";
	
	
	public static final String FACEBOOK_SHARE="YOUR_FACEBOOK_SHARE_PLACEMENT_ID";
	public static final String FACEBOOK_STUDIO="YOUR_FACEBOOK_STUDIO_PLACEMENT_ID";
	public static final String FACEBOOK_VIDEO_GALLERY="YOUR_FACEBOOK_VIDEO_GALLERY_PLACEMENT_ID";
	public static final String FACEBOOK_PHOTO_GALLERY="YOUR_FACEBOOK_PHOTO_GALLERY_PLACEMENT_ID";
	public static final String FACEBOOK_VIDEO_MAIN="YOUR_FACEBOOK_VIDEO_MAIN_PLACEMENT_ID";
	public static final String FACEBOOK_PHOTO_MAIN="YOUR_FACEBOOK_PHOTO_MAIN_PLACEMENT_ID";


	public static int getImageQuality(){
		// The thresholds apply in order, and the later one wins: width 500 gives 540, width 480
		// gives 480, and width 720 keeps 800; this relies on RightVideoApplication.context already
		// being set.
		int imageQuality=800;
		if(ScreenInfoUtil.screenWidth(RightVideoApplication.context)<=540){
			imageQuality=540;
		}
		if(ScreenInfoUtil.screenWidth(RightVideoApplication.context)<=480){
			imageQuality=480;
		}
		return imageQuality;
	}
	
	public static boolean isMinScreen(){
		boolean isMinScreen=false;
		// Uses the same 480px cutoff as RightVideoApplication.isLowPhone.
		if(ScreenInfoUtil.screenWidth(RightVideoApplication.context)<=480){
			isMinScreen=true;
		}
		return isMinScreen;
	}
	
}
