/*
 * Initializes process-wide state at startup: the static application context, the player library's
 * context and save folder name, the language-based ad choice in SysConfig, a shared font and a
 * low-screen flag. Other classes read these statics, so they are valid only after onCreate has
 * run.
 */
package com.elletor.video.filmmaker.maker.application;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.activity.SysConfig;

import java.util.Locale;

import mobi.alriro.ffplayerlib.player.AppContext;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;

public class RightVideoApplication extends MultiDexApplication {
	public static Context context;
	public static boolean isLowPhone;
	public static Typeface TextFont;
	@Override
	public void onCreate() {
		super.onCreate();
		context=getApplicationContext();
		AppContext.context=context;
		AppContext.save_folder_name=context.getString(R.string.app_name);

		String lang= Locale.getDefault().getLanguage();
		if("zh".equals(lang)){
			SysConfig.isChina=true;
		}
		TextFont=Typeface.createFromAsset(getAssets(), "home/Gotham_Medium.otf");
		isLowPhone=ScreenInfoUtil.screenWidth(context)<=480;

	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}
	public static int PhoneWidth(){
		return ScreenInfoUtil.screenWidth(context);
	}
	public static float HWScale(){
		// Multiplying by 1f forces float division, e.g. 1920/1080 gives about 1.78 rather than 1.
		return 1f*ScreenInfoUtil.screenHeight(context)/ScreenInfoUtil.screenWidth(context);
	}
	
}
