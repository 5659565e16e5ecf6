/*
 * Shows the app's saved videos in a two-column grid, lets the user play, share or delete each one,
 * and inserts one native ad after the first video. onCreate builds the grid, then a background
 * thread fetches the list from StudioInfoProvider and posts the runnable to the main thread. The
 * runnable fills objectList, wires the adapter's button callbacks and only then requests an ad.
 * objectList is shared by the runnable, the delete callback and both ad paths: each video entry is
 * a VideoItemInfo, and the ad slot is the Integer 1 kept at index 1. Facebook is tried first
 * unless SysConfig.isChina is set, and AdMob is the fallback when Facebook reports an error.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.next.finish.event.Monitor;
import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.application.RightVideoApplication;
import com.elletor.video.filmmaker.maker.utils.StudioInfoProvider;
import com.elletor.video.filmmaker.maker.widgets.adapters.StudioAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.alriro.ffplayerlib.core.VideoItemInfo;
import mobi.alriro.ffplayerlib.utils.VideoIconPool;
import mobi.alriro.lib.activity.FragmentActivityTemplate;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;
import mobi.alriro.lib.sysutillib.SysInfoUtil;

public class StudioActivity extends FragmentActivityTemplate {

	private int iconSize;
	private StudioInfoProvider studioInfoProvider;
	/**
	 * Created during construction on the main thread, so runnables posted to it run where views
	 * may be touched.
	 */
	private Handler handler=new Handler();
	/**
	 * Written by the loader thread in onCreate and afterwards read only from the posted runnable
	 * and callShowAd.
	 */
	private List<VideoItemInfo> infoList;
	private TextView noFileText;
	private RecyclerView recyclerView;
	private GridLayoutManager layoutManager;

	/**
	 * Package-visible so the static ad listeners can insert the ad marker, which sits among the
	 * VideoItemInfo rows.
	 */
	List<Object> objectList=new ArrayList<Object>();
	StudioAdapter studioAdapter;

	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			// An empty list shows the no-files text and skips creating the adapter, so
			// studioAdapter stays null and no ad is requested.
			if(infoList.size()<1){
				noFileText.setVisibility(View.VISIBLE);
			}else{
				noFileText.setVisibility(View.GONE);

				for(int i=0;i<infoList.size();i++){
					objectList.add(infoList.get(i));
				}

				studioAdapter=new StudioAdapter(StudioActivity.this,objectList);
				studioAdapter.setListener(new StudioAdapter.StudioAdapterListener() {

					@Override
					public void onShareBtnClick(VideoItemInfo itemInfo) {
						try {
							File f=new File(itemInfo.getPath());
							// The package name is passed as the authority, so it has to match the
							// FileProvider declared for the app; a path outside that provider's
							// roots throws and lands in the catch below.
							Uri uri = FileProvider.getUriForFile(StudioActivity.this, getPackageName(),f);
							Intent shareIntent = new Intent(Intent.ACTION_SEND);
							shareIntent.setType("video/*");
							// Lets the receiving app read the content Uri without holding storage
							// permission itself.
							shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
							startActivity(shareIntent);
						}catch (Exception e){
							e.printStackTrace();
						}
					}

					@Override
					public void onPlayBtnClick(VideoItemInfo itemInfo) {
						if(itemInfo.isVideo()){
						Intent mIntent = new Intent();
						mIntent.setAction(Intent.ACTION_VIEW);
						if(itemInfo!=null){
							File file = new File(itemInfo.getPath());
							try {
								Uri uri = FileProvider.getUriForFile(StudioActivity.this,getPackageName(),file);
								// Before Android 6.0 a plain file Uri replaces the content Uri
								// built above.
								if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
									uri=Uri.fromFile(file);
								}
								mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								mIntent.setDataAndType(uri, "video/*");
								startActivity(mIntent);
							}catch (Exception e){
								e.printStackTrace();
							}
						}
						}
					}

					@Override
					public void onDelBtnClick(VideoItemInfo itemInfo, int position) {
						if(objectList.size()>position&&itemInfo!=null){
							studioInfoProvider.deleteVideoItemInfo(itemInfo);
							// Deleting the first video needs care because the ad marker at index 1
							// must keep following the first remaining video, e.g. [A, ad, B, C]
							// becomes [A, B, C], then [B, C], then [B, ad, C].
							if(position==0){
								if(objectList.size()>1){
									if(objectList.get(1) instanceof  VideoItemInfo){
										objectList.remove(position);
									}else{
										if(objectList.size()>2){
											objectList.remove(1);
											objectList.remove(position);
											objectList.add(1,1);
										}else{
											// Here the list is just [A, ad], so dropping both
											// leaves it empty.
											objectList.remove(1);
											objectList.remove(position);
											noFileText.setVisibility(View.VISIBLE);
										}
									}
								}else{
									objectList.remove(position);
									noFileText.setVisibility(View.VISIBLE);
								}
							}else{
								// Removing a later entry leaves everything before it, including a
								// marker at index 1, in place.
								objectList.remove(position);
							}
							studioAdapter.notifyDataSetChanged();
						}
					}
				});
				recyclerView.setAdapter(studioAdapter);

				// Requested only after the adapter exists, because both ad callbacks call
				// studioAdapter.setAdView.
				callShowAd();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Monitor.loadAndShow("StudioActivity", this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mystudio);
		((TextView)findViewById(R.id.studio_logo_text)).setTypeface(RightVideoApplication.TextFont);
		// Half the screen width after the three 10dp gaps the decoration adds (two edges plus the
		// middle), e.g. 1080px at density 3 gives (1080-90)/2 = 495px per tile.
		iconSize=(ScreenInfoUtil.screenWidth(this)-ScreenInfoUtil.dip2px(this, 30))/2;
		noFileText=findViewById(R.id.studio_no_file_text);
		findViewById(R.id.studio_back_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StudioActivity.this.finish();
			}
		});
		recyclerView=findViewById(R.id.recycler_view);
		layoutManager = new GridLayoutManager(this, 2);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenInfoUtil.dip2px(this,10)));
		studioInfoProvider=new StudioInfoProvider(this);

		// StudioInfoProvider.getList runs off the main thread, and its result reaches the views
		// only through handler.post.
		new Thread(){
			@Override
			public void run() {
				infoList=studioInfoProvider.getList();
				handler.post(runnable);
			}
		}.start();

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter exists only when videos were listed, so the shared icon pool is cleared only
		// in that case.
		if(studioAdapter!=null){
			VideoIconPool pool = VideoIconPool.getSingleton();
			pool.clear();
		}
	}



	public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

		private int spanCount;
		private int spacing;

		public GridSpacingItemDecoration(int spanCount, int spacing) {
			this.spanCount = spanCount;
			this.spacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view,
								   RecyclerView parent, RecyclerView.State state) {
			int position = parent.getChildAdapterPosition(view); // item position
			int column = position % spanCount; // item column

			// Splits the spacing so the outer edges get the full amount and the two halves between
			// columns add up to one spacing; with spanCount 2 and spacing 10, column 0 gets left
			// 10 and right 5, and column 1 gets left 5 and right 10.
			outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
			outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

			// Only the first row gets top spacing, while every row gets bottom spacing, so
			// adjacent rows are exactly one spacing apart; the ad marker also occupies a cell
			// here.
			if (position < spanCount) { // top edge
				outRect.top = spacing;
			}
			outRect.bottom = spacing; // item bottom
		}
	}



	private void callShowAd(){
		// Ads are requested only when at least one video is listed and a connection is reported.
		if(infoList!=null&&infoList.size()>0&&SysInfoUtil.isConnectingToInternet(this)){
			if(SysConfig.isChina){
				loadAdmobNormalAd();
			}else{
				loadFacebookNativeAd();
			}
		}
	}

	private void loadFacebookNativeAd() {
		NativeAd nativeAd = new NativeAd(this, SysConfig.FACEBOOK_STUDIO);
		nativeAd.setAdListener(new FacebookAdListener(this));
		nativeAd.loadAd();
	}

	/**
	 * Puts the loaded ad into the slot after the first video, as AdmobAdListener does for AdMob's.
	 */
	void showNativeAd(NativeAd nativeAd) {
		// add(1, …) needs at least one entry; with a single video, the marker becomes the last
		// element.
		if(objectList.size()>0){
			studioAdapter.setAdView(NativeAdView.render(this, nativeAd));
			objectList.add(1,1);
			studioAdapter.notifyDataSetChanged();
		}
	}

	final void loadAdmobNormalAd() {
		NativeContentAdView adView = new NativeContentAdView(this);
		AdLoader adLoader = new AdLoader.Builder(this, SysConfig.ADMOIB_STUDIO)
				.withAdListener(new AdmobAdListener(this, adView)).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}

	static class FacebookAdListener extends AbstractAdListener {

		final StudioActivity activity;

		FacebookAdListener(StudioActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onAdLoaded(Ad ad) {
			activity.showNativeAd((NativeAd)ad);
		}

		@Override
		public void onError(Ad ad, AdError error) {
			// A Facebook load error falls back to AdMob, whereas an AdMob failure ends the
			// attempt.
			activity.loadAdmobNormalAd();
		}

		@Override
		public void onLoggingImpression(Ad ad) {
			super.onLoggingImpression(ad);
		}

	}

	static class AdmobAdListener extends AdListener {

		final StudioActivity activity;
		final NativeContentAdView adView;

		AdmobAdListener(StudioActivity activity, NativeContentAdView adView) {
			this.activity = activity;
			this.adView = adView;
		}

		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			// Same guard and insertion as showNativeAd, using the view handed over in
			// loadAdmobNormalAd.
			if(activity.objectList.size()>0){
				activity.studioAdapter.setAdView(adView);
				activity.objectList.add(1,1);
				activity.studioAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			super.onAdFailedToLoad(errorCode);
		}

	}

	static class ActivityReference {

		StudioActivity activity;

	}
}
