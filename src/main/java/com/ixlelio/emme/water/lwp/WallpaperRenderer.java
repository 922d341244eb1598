/*
 * Contract for a live wallpaper: init once before the first draw, draw once per frame, onTouch for
 * each touch event, and reloadWallpaper to pick up a newly chosen image.
 */
package com.ixlelio.emme.water.lwp;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Draws a wallpaper frame by frame and reacts to touches.
 */
public interface WallpaperRenderer {
    void init();

    void draw(Canvas canvas);

    void onTouch(MotionEvent event);

    void reloadWallpaper();
}
