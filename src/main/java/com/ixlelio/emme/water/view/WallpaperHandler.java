/*
 * Frame loop for WallpaperImageView. Each message invalidates the view and schedules the next one
 * 25 ms later, about 40 frames a second, until stopFrames removes it.
 */
package com.ixlelio.emme.water.view;

import android.os.Handler;
import android.os.Message;

class WallpaperHandler extends Handler {
	final WallpaperImageView view;
	WallpaperHandler(WallpaperImageView view) {
		super();
		this.view = view;
	}
	 @Override
	 public void handleMessage(Message msg){
		 view.invalidate();
		 view.handler.sendEmptyMessageDelayed(0,25);
	 }
}
