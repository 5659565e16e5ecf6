/*
 * Tests the home screen under Robolectric with native graphics, so banner pixels can be read. The
 * start helper optionally grants the two permissions and runs HomeActivity through setup.
 * installMyCollage makes the package manager report the package in AppPackages.MyCollagePackage as
 * installed, and banner reads the bitmap of the top banner view. The tests cover setup of the
 * shared AppContext and the locale flag, the permission answers, copying of the music assets, the
 * buttons, the banner and dialogs, and the lookup tables.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.application.RightVideoApplication;
import com.elletor.video.filmmaker.maker.widgets.HomeInsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

import mobi.alriro.ffplayerlib.player.AppContext;
import mobi.alriro.lib.instatextview.textview.AppNames;
import mobi.alriro.lib.packages.AppPackages;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    /**
     * The order matters, because grantedPermissionsGoOn compares the requested array with this one
     * element by element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeActivity start(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        // Without the grant, the activity asks for the permissions during setup, and the two
        // permission tests read that request back.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void installMyCollage() {
        PackageInfo info = new PackageInfo();
        info.packageName = AppPackages.MyCollagePackage;
        // A PackageInfo that carries only the package name is enough for a getPackageInfo lookup
        // by that name to succeed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static Bitmap banner(HomeActivity home) {
        // Assumes the banner view holds a BitmapDrawable; any other drawable would make this cast
        // throw.
        return ((BitmapDrawable) ((ImageView) home.findViewById(R.id.img_home_top_ad)).getDrawable()).getBitmap();
    }

    @Test
    public void startSetsUpTheAppAndDropsTheOverlayAfterTwoSeconds() {
        HomeActivity home = start(true);
        assertSame(app, AppContext.context);
        assertEquals("Video Maker", AppContext.save_folder_name);
        assertSame(RightVideoApplication.TextFont, ((TextView) home.findViewById(R.id.txt_home_video)).getTypeface());
        assertNotNull(((ImageView) home.findViewById(R.id.img_home_bj)).getDrawable());
        View overlay = home.findViewById(R.id.xiaomi_layout);
        // At 1900 ms the overlay must still be visible, and after another 100 ms it must be gone.
        // This pins the hide time to the window ending at 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void onlyAChineseLocaleSetsIsChina() {
        // isChina is static and outlives a single test, so it is cleared here before the check and
        // again at the end.
        SysConfig.isChina = false;
        app.onCreate();
        assertFalse(SysConfig.isChina);
        // Locale.TAIWAN is a Chinese locale, and a fresh onCreate is expected to read the new
        // default locale.
        Locale.setDefault(Locale.TAIWAN);
        app.onCreate();
        assertTrue(SysConfig.isChina);
        SysConfig.isChina = false;
    }

    @Test
    public void narrowScreenShowsTheAdBannerAtHalfSize() {
        Bitmap banner = banner(start(true));
        // Without the package installed and on the default screen, the banner is identified by its
        // first pixel and by its 180 px width.
        assertEquals(0xFF3CA05A, banner.getPixel(0, 0));
        assertEquals(180, banner.getWidth());
    }

    @Test
    @Config(qualifiers = "w360dp-xhdpi")
    public void wideScreenWithMyCollageShowsItsBannerAtFullSize() {
        installMyCollage();
        Bitmap banner = banner(start(true));
        assertEquals(0xFFF08C28, banner.getPixel(0, 0));
        assertEquals(360, banner.getWidth());
    }

    @Test
    public void grantedPermissionsGoOn() {
        HomeActivity home = start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Calls the result callback directly with the request's own code and permissions, as the
        // system would after the user answers.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(home.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aRefusedPermissionShowsTheToastAndLeaves() {
        HomeActivity home = start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // A single denial among the two answers is enough to reach the refusal path, where the
        // screen shows a toast and finishes.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("shadercam needs all permissions to function, please try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void resumeCopiesTheMusicAndLeavesAFileAlreadyThere() throws Exception {
        // A Calm.wav written beforehand with four bytes must survive start unchanged. Bright.wav
        // must be copied in full, so its length is compared with what the asset stream reports as
        // available.
        File dir = new File(HomeActivity.dir);
        dir.mkdirs();
        File calm = new File(dir, "Calm.wav");
        FileOutputStream out = new FileOutputStream(calm);
        out.write("mine".getBytes());
        out.close();
        start(true);
        assertEquals(app.getAssets().open("music/Bright.wav").available(), new File(dir, "Bright.wav").length());
        assertEquals("mine", new String(Files.readAllBytes(calm.toPath())));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeActivity home = start(true);
        int[] buttons = {R.id.btn_home_video, R.id.btn_home_pic, R.id.btn_home_studio};
        Class<?>[] screens = {GalleryVideoActivity.class, GalleryPicActivity.class, StudioActivity.class};
        // getNextStartedActivity removes each started intent as it returns it, so each click is
        // checked against its own screen in order.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.btn_home_follow_me).performClick();
        Intent follow = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        // The follow button opens the market page for this app's own package id.
        assertEquals("market://details?id=com.elletor.video.filmmaker.maker", follow.getDataString());
    }

    @Test
    public void bannerWithoutMyCollageRecommendsItsStorePage() {
        HomeActivity home = start(true);
        home.findViewById(R.id.img_home_top_ad).performClick();
        // The latest dialog is the recommendation. It should show the app name, and its open
        // button should start the market page and dismiss the dialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("MyCollage", ((TextView) dialog.findViewById(R.id.recommend_name)).getText().toString());
        dialog.findViewById(R.id.recommend_open).performClick();
        assertEquals("market://details?id=mobi.alriro.mycollage", shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerWithMyCollageOpensIt() {
        installMyCollage();
        HomeActivity home = start(true);
        home.findViewById(R.id.img_home_top_ad).performClick();
        // With the package installed, no dialog appears, and the click starts the class named by
        // AppPackages.MyCollageStartPackage directly.
        assertEquals(AppPackages.MyCollageStartPackage, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeInsDialogButtonsDismissIt() {
        HomeActivity home = start(true);
        int[] buttons = {R.id.txt_exit_ok, R.id.txt_exit_cancel};
        // A fresh dialog is built for each button, because each click dismisses the dialog it was
        // shown on.
        for (int button : buttons) {
            HomeInsDialog dialog = new HomeInsDialog(home);
            dialog.show();
            dialog.setExitTitle(R.string.app_name, RightVideoApplication.TextFont);
            dialog.setBtnOkListener(R.string.ok, RightVideoApplication.TextFont, new HomeInsFollowListener(home, dialog));
            dialog.setBtnCancelListener(R.string.cancel, RightVideoApplication.TextFont, new HomeInsDismissListener(home, dialog));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void lookups() {
        // AppNames and AppPackages give different strings for the same package, so the assertions
        // pin each table separately.
        assertEquals("Quick Grid", AppNames.getAppName("mobi.alriro.collagequick"));
        assertEquals("quickgrid", AppPackages.getAppName("mobi.alriro.collagequick"));
        assertEquals("VideoCut", AppPackages.getAppName("mobi.alriro.videomaster"));
        assertEquals("charmingapps", AppNames.getAppName("mobi.alriro.videomaster"));
        assertEquals("charmingapps", AppPackages.getAppName(AppPackages.SquareQuickNoPro));
        // These are boundary pairs: 480 dp gives quality 480, 481 and 540 give 540, and 541 gives
        // 800. Only 480 counts as a minimum screen. At mdpi one dp is one pixel, so PhoneWidth
        // equals the dp width.
        int[] widths = {480, 481, 540, 541};
        int[] qualities = {480, 540, 540, 800};
        for (int i = 0; i < widths.length; i++) {
            RuntimeEnvironment.setQualifiers("w" + widths[i] + "dp-h960dp-mdpi");
            assertEquals(qualities[i], SysConfig.getImageQuality());
            assertEquals(widths[i] == 480, SysConfig.isMinScreen());
            assertEquals(widths[i], RightVideoApplication.PhoneWidth());
        }
        // After the loop the qualifiers stay at 541x960 dp, so HWScale is 960/541.
        assertEquals(960f / 541, RightVideoApplication.HWScale(), 0.0001f);
    }
}
