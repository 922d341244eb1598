/*
 * A Robolectric test that finds the activity the manifest marks as MAIN and LAUNCHER and drives it
 * through setup. It then draws the activity's decor view into an ARGB_8888 bitmap and writes it
 * out as a PNG. Native graphics mode is set so the drawing produces real pixels.
 */
package com.ixlelio.emme.water;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: opens the app as the launcher does, from its manifest, and saves the screen to
 * target/main-screen.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        KeyguardApplication app = (KeyguardApplication) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null when no activity matches the launcher intent, which would
        // throw here and fail the test.
        String activityName = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Class<? extends Activity> launcher = Class.forName(activityName).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible, so the decor view is
        // measured; createBitmap below throws if its width or height is zero.
        View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws; the target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activityName + "; screen saved to target/main-screen.png");
    }
}
