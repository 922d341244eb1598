/*
 * Drives LiveWallpaperRenderer on a 100x100 bitmap. NATIVE graphics mode makes Robolectric really
 * rasterise, so pixels can be read back. One test follows a tap's ripple from its start to its
 * removal; the other checks that reloadWallpaper picks up a newly stored wallpaper index.
 */
package com.ixlelio.emme.water.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.ixlelio.emme.water.RobolectricCase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperRendererTest extends RobolectricCase {
    /**
     * Colour of wallpaper index 0 at pixel (0, 0); index 3 is expected to give rgb(70, 30, 100).
     */
    private static final int FIRST_WALLPAPER = Color.rgb(20, 60, 120);

    @Test
    public void aTouchStartsARippleThatGrowsFadesAndGoes() {
        LiveWallpaperRenderer renderer = new LiveWallpaperRenderer(100, 100);
        renderer.init();
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        renderer.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // A down and an up at the centre (50, 50) add exactly one ripple.
        renderer.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(1, renderer.ripples.size());
        renderer.draw(canvas);
        renderer.draw(canvas);
        // After two frames the ring has reached 6 px right of the tap and is strongly red, while
        // the far corner still shows plain wallpaper.
        assertTrue(Color.red(frame.getPixel(56, 50)) > 200);
        assertEquals(FIRST_WALLPAPER, frame.getPixel(5, 5));
        // Thirty more frames are enough for the ripple to fade out and leave the list. The pixel
        // it crossed then shows plain wallpaper again.
        for (int i = 0; i < 30; i++) {
            renderer.draw(canvas);
        }
        assertTrue(renderer.ripples.isEmpty());
        assertEquals(FIRST_WALLPAPER, frame.getPixel(56, 50));
    }

    @Test
    public void reloadShowsTheChosenWallpaper() {
        LiveWallpaperRenderer renderer = new LiveWallpaperRenderer(100, 100);
        renderer.init();
        assertEquals(FIRST_WALLPAPER, renderer.wallpaper.getPixel(0, 0));
        settings.setWallpaperIndex(3);
        renderer.reloadWallpaper();
        assertEquals(Color.rgb(70, 30, 100), renderer.wallpaper.getPixel(0, 0));
    }
}
