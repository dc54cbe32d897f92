/*
 * Follows the manifest's launch path under Robolectric, from the splash activity to the home
 * screen. The launcher class is looked up from the package manager, not hard-coded. The splash
 * content appears only after main-looper time advances, and the start button moves to
 * Editor_Slash. Each stage is drawn to a PNG by screenshot().
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does and walks into the home screen; also the README's way to
 * start the app: each screen is written as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherOpensSplashThenHomeScreen() throws Exception {
        // The test resolves whatever activity the manifest marks as launcher, so a change of
        // launcher class is still covered.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        View start = splash.findViewById(R.id.btnStart);
        View content = splash.findViewById(R.id.splashContent);
        assertEquals(View.GONE, content.getVisibility());
        screenshot(splash, "1-splash-loading");

        // The main looper is paused, so idleFor moves its clock two seconds forward and runs the
        // delayed posts that reveal the content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, content.getVisibility());
        screenshot(splash, "2-splash-content");

        start.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Editor_Slash.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home activity is built from the intent the splash actually sent.
        Activity home = Robolectric.buildActivity(Editor_Slash.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(home, "3-home");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, which setup() ensures. A zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the test's working directory. mkdirs creates the
        // folder on first use and does nothing if it exists.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
