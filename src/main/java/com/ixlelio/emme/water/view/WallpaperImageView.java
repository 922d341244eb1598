/*
 * Full-screen view that hands drawing and touch to a LiveWallpaperRenderer sized to the display.
 * Continuous redrawing runs between startFrames and stopFrames through WallpaperHandler's 25 ms
 * loop. Touches arrive both directly and through handleTouch, which LockView's pager forwards to.
 */
package com.ixlelio.emme.water.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.ixlelio.emme.water.lwp.LiveWallpaperRenderer;
import com.ixlelio.emme.water.lwp.WallpaperRenderer;

public class WallpaperImageView extends View {
	Handler handler = new WallpaperHandler(this);
	private boolean active = false;
	WallpaperRenderer renderer;
	int screenWidth, screenHeight;

	public WallpaperImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		renderer = new LiveWallpaperRenderer(screenWidth, screenHeight);
		renderer.init();
	}

	private void applyTouch(MotionEvent e, float level) {
	}

	private void recordTouch(MotionEvent e) {
		applyTouch(e, 0.0F);
	}

	public void startFrames() {
		handler.sendEmptyMessage(0);
	}
	public void handleTouch(MotionEvent e){
		recordTouch(e);
		renderer.onTouch(e);
	}
	public void stopFrames() {
		// Removing the pending message ends the loop, because each message schedules the next.
		handler.removeMessages(0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// save and restore keep any transform the renderer applies from leaking past this draw.
		canvas.save();
		renderer.draw(canvas);
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		recordTouch(event);
		renderer.onTouch(event);
		// Returning true consumes the gesture, so this view keeps receiving its move and up
		// events.
		return true;
	}

	public void setWallpaper(int resId) {
		renderer.reloadWallpaper();
	}
}
