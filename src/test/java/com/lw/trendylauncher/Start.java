/*
 * Sets up Launcher, runs the main looper one second forward, then draws the decor view into a
 * bitmap that the native graphics mode fills with real pixels, and saves it as a PNG.
 */
package com.lw.trendylauncher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The README's start command: runs the Launcher in Robolectric, lets its first refresh run and
 * writes a PNG of its screen to the path in the system property "screenshot".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Robolectric's paused main looper runs delayed tasks only as its clock advances, so this
        // runs everything posted for up to one second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // With no property set the PNG goes to target/home.png under the working directory, and
        // that folder must already exist.
        File file = new File(System.getProperty("screenshot", "target/home.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen written to " + file.getAbsolutePath());
    }
}
