/*
 * Passes every touch on the pager to the wallpaper view, and returns false so the pager still
 * handles the swipe.
 */
package com.ixlelio.emme.water.view;

import android.view.MotionEvent;
import android.view.View;

class PageTouchListener implements View.OnTouchListener {
	final LockView lockView;
	PageTouchListener(LockView lockView){
		this.lockView = lockView;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		lockView.wallpaperPreview.handleTouch(event);
		return false;
	}
}
