/*
 * init must run before draw, because it sets up the stroke paint and builds the scaled wallpaper
 * bitmap. Touches append ripples, and each draw call paints the ripples and then advances them, so
 * they move only as fast as frames are drawn. reloadWallpaper can be called again later to pick up
 * a newly stored index.
 */
package com.ixlelio.emme.water.lwp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.ixlelio.emme.water.AppSettings;
import com.ixlelio.emme.water.DeviceUtils;
import com.ixlelio.emme.water.KeyguardApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The chosen wallpaper scaled to the screen, with water ripples: each touch down or move starts a
 * ring at its point, {x, y, radius, alpha}, that grows and fades on every frame and is dropped once
 * faded.
 */
public class LiveWallpaperRenderer implements WallpaperRenderer {
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final List<float[]> ripples = new ArrayList<float[]>();
    Bitmap wallpaper;

    public LiveWallpaperRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        reloadWallpaper();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(wallpaper, 0, 0, null);
        Iterator<float[]> iter = ripples.iterator();
        while (iter.hasNext()) {
            float[] ripple = iter.next();
            // Alpha starts at 255 and drops by 10 each frame: 255, 245, ... 15, 5, then -5 removes
            // the ripple. So a ripple is drawn 26 times, and its radius reaches 150 on the last
            // drawn frame.
            paint.setAlpha((int) ripple[3]);
            canvas.drawCircle(ripple[0], ripple[1], ripple[2], paint);
            ripple[2] += 6;
            ripple[3] -= 10;
            // Checked after the update, so the last alpha ever drawn is 5, and a ripple never
            // draws at 0 or below.
            if (ripple[3] <= 0) {
                iter.remove();
            }
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        // Every move report adds a new ring, so a drag leaves a trail of rings; getX and getY
        // without an index read only the first pointer.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            ripples.add(new float[] {event.getX(), event.getY(), 0, 255});
        }
    }

    @Override
    public void reloadWallpaper() {
        int resId = DeviceUtils.wallpapers[AppSettings.getInstance().getWallpaperIndex()];
        Bitmap source = BitmapFactory.decodeResource(KeyguardApplication.getAppContext().getResources(), resId);
        // Scaled to exactly the size given to the constructor, ignoring aspect ratio; the filter
        // flag smooths the result, and the unscaled source is not kept.
        wallpaper = Bitmap.createScaledBitmap(source, width, height, true);
    }
}
