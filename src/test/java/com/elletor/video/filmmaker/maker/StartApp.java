/*
 * Boots the app under Robolectric the way the launcher would. It grants the two permissions,
 * resolves the launch activity from the package manager, runs that activity through setup and
 * advances the main looper. It then draws the window's decor view into a bitmap and writes it as a
 * PNG under target, printing the absolute path.
 */
package com.elletor.video.filmmaker.maker;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the app as Android does, under Robolectric, lets the start
 * overlay go and writes a picture of the home screen to target/home.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted up front, so setup does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so the picture follows whichever
        // activity is declared as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Two seconds of main-looper time let delayed posts run, such as the overlay that
        // HomeActivityTest expects to be gone at 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes draw produce real pixels. The bitmap takes the decor view's
        // laid-out size, which follows from the 360x640 dp xhdpi qualifiers.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/home.png").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Home screen: " + file);
    }
}
