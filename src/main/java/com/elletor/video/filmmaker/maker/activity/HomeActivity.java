/*
 * Home screen that routes to the video gallery, picture gallery and studio screens and to the
 * app's store page. onCreate sets fonts, wires the buttons and banner, starts the permission
 * request on API 23 and up, and covers the screen with an overlay that is hidden two seconds after
 * the first onResume. onStart loads the background and banner bitmaps, and onStop recycles them,
 * so each visible period has its own pair. Each onResume rechecks permissions until they pass and
 * copies the bundled music assets to dir.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.next.finish.event.Monitor;
import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.application.RightVideoApplication;
import com.elletor.video.filmmaker.maker.utils.FileUtils;
import com.elletor.video.filmmaker.maker.utils.PermissionsHelper;
import com.elletor.video.filmmaker.maker.widgets.RecommendDialog;

import mobi.alriro.ffplayerlib.core.VideoProject;
import mobi.alriro.lib.activity.FabricLogListener;
import mobi.alriro.lib.activity.FragmentActivityTemplate;
import mobi.alriro.lib.bitmap.BitmapUtil;
import mobi.alriro.lib.otherapp.OtherApp;
import mobi.alriro.lib.packages.AppPackages;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;
import mobi.alriro.lib.view.image.IgnoreRecycleImageView;

public class HomeActivity extends FragmentActivityTemplate
        implements PermissionsHelper.PermissionsListener
{
    /**
     * Evaluated once when the class loads; the music assets are copied here on each onResume.
     */
    public static final String dir = Environment.getExternalStorageDirectory().getPath()+"/magovideo/.music/";

    private PermissionsHelper mPermissionsHelper;
    /**
     * Stays false until a permission check passes, so onResume keeps checking.
     */
    private boolean mPermissionsSatisfied = false;
    /**
     * True until the first onResume, so the overlay removal is scheduled only once per instance.
     */
    private boolean isCreate = true;


    private ImageView topAdImage;
    private ImageView homeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Monitor.startSDK(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        setTextFace(R.id.txt_home_video);
        setTextFace(R.id.txt_home_gallery);
        setTextFace(R.id.txt_home_my_studio);
        setTextFace(R.id.txt_home_follow_me);
        setTextFace(R.id.txt_home_logo);

        homeImage = findViewById(R.id.img_home_bj);
        topAdImage = findViewById(R.id.img_home_top_ad);

        findViewById(R.id.btn_home_video).setOnClickListener(videoListener());
        findViewById(R.id.btn_home_pic).setOnClickListener(picListener());
        findViewById(R.id.btn_home_studio).setOnClickListener(studioListener());
        findViewById(R.id.btn_home_follow_me).setOnClickListener(followListener());

        // The banner's action depends on whether the other app is installed: it launches the app
        // when present and shows a recommendation dialog otherwise.
        topAdImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (OtherApp.isInstalled(HomeActivity.this, AppPackages.MyCollagePackage))
                {
                    OtherApp.openIntentOrInMarket(HomeActivity.this, AppPackages.MyCollagePackage, AppPackages.MyCollageStartPackage);
                } else
                {
                    RecommendDialog recommendDialog = new RecommendDialog(HomeActivity.this, 1);
                    recommendDialog.show();
                }
            }
        });
        //check permission api >= 23
        if (PermissionsHelper.isMorHigher())
        {
            setupPermissions();
        }

        // Replaces the static listener on VideoProject with one whose logCustom discards every
        // call.
        VideoProject.fabricLogListener = new FabricLogListener()
        {
            @Override
            public void logCustom(String name, String key, String value)
            {
            }
        };

        // Must run after setContentView because it looks up the overlay layout.
        loadXiaomi();

    }

    private void setTextFace(int idTextView)
    {
        TextView txt = findViewById(idTextView);
        txt.setTypeface(RightVideoApplication.TextFont);
    }


    private View.OnClickListener videoListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(HomeActivity.this, GalleryVideoActivity.class);
                startActivity(intent);
            }
        };
    }

    private View.OnClickListener picListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(HomeActivity.this, GalleryPicActivity.class);
                startActivity(intent);
            }
        };
    }

    private View.OnClickListener studioListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(HomeActivity.this, StudioActivity.class);
                startActivity(intent);
            }
        };
    }

    private View.OnClickListener followListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogFollow();
            }
        };
    }

    private void dialogFollow()
    {
        // Opens the store details page through the market scheme; if no app handles it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elletor.video.filmmaker.maker")));
    }

    /**
     * Called by HomeInsFollowListener; the body is empty, so that listener's click only dismisses
     * its dialog.
     */
    final void clickFollow()
    {
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Screens 640 px wide or narrower load each asset through the overload that takes an extra
        // argument of 2; wider screens use the plain overload.
        boolean islow = ScreenInfoUtil.screenWidth(HomeActivity.this) <= 640;

        Bitmap homeBjBitmap;
        if (islow)
        {
            homeBjBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_bj.webp", 2);
        } else
        {
            homeBjBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_bj.webp");
        }

        Bitmap topAdBitmap;

        // Uses the same installed check as the banner's click handler, so the picture matches what
        // a tap does.
        if (OtherApp.isInstalled(HomeActivity.this, AppPackages.MyCollagePackage))
        {
            if (islow)
            {
                topAdBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_mycollage.webp", 2);
            } else
            {
                topAdBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_mycollage.webp");
            }

        } else
        {
            if (islow)
            {
                topAdBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_mycollage_ad.webp", 2);
            } else
            {
                topAdBitmap = BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_mycollage_ad.webp");
            }

        }

        homeImage.setImageBitmap(homeBjBitmap);
        topAdImage.setImageBitmap(topAdBitmap);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // Pairs with onStart, which loads fresh bitmaps; any exception while recycling is logged
        // and ignored so stopping continues.
        try
        {
            BitmapUtil.RecycleImageView(homeImage);
            BitmapUtil.RecycleImageView(topAdImage);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        //check permission
        if (PermissionsHelper.isMorHigher() && !mPermissionsSatisfied)
        {
            if (mPermissionsHelper != null)
            {
                if (mPermissionsHelper.checkPermissions())
                {
                    mPermissionsSatisfied = true;
                }
            } else
            {
                mPermissionsSatisfied = true;
            }
        }
        // Runs on every resume, not only the first.
        FileUtils.getInstance(getApplicationContext()).copyAssetsToSD("music",dir);

        if (isCreate)
        {
            isCreate = false;

            // Posts the overlay removal about 2000 ms after the first resume.
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    delxiaomi();
                }
            }, 2000);
        }
    }

    private ImageView bgImage;

    private void loadXiaomi()
    {
        final RelativeLayout bgLayout = findViewById(R.id.xiaomi_layout);
        // An empty click handler makes the overlay consume taps, so the buttons underneath stay
        // unreachable while it shows.
        bgLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        bgImage = new IgnoreRecycleImageView(this);
        // FIT_XY stretches the image to fill the whole overlay regardless of aspect ratio.
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bgImage.setImageBitmap(BitmapUtil.getImageFromAssetsFile(getResources(), "home/img_start_bj.png"));
        FrameLayout.LayoutParams lprl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bgLayout.addView(bgImage, lprl);
    }

    /**
     * Created with no looper argument, so it binds to the thread that constructs the activity, and
     * the delayed overlay removal runs on that thread.
     */
    private Handler handler = new Handler();

    private void delxiaomi()
    {
        // The overlay's bitmap is recycled before the layout is hidden, so bgImage must not be
        // drawn again afterwards.
        BitmapUtil.RecycleImageView(bgImage);

        findViewById(R.id.xiaomi_layout).setVisibility(View.GONE);
    }

    private void setupPermissions()
    {
        // Requests wake lock and external storage write; the results arrive through the two
        // callbacks below.
        mPermissionsHelper = PermissionsHelper.attach(this);
        mPermissionsHelper.setRequestedPermissions(
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    @Override
    public void onPermissionsSatisfied()
    {
        mPermissionsSatisfied = true;
    }

    @Override
    public void onPermissionsFailed(String[] failedPermissions)
    {
        mPermissionsSatisfied = false;
        // Any denied permission ends the activity after the toast.
        Toast.makeText(this, "shadercam needs all permissions to function, please try again.", Toast.LENGTH_LONG).show();
        finish();
    }


}
