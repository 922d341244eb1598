/*
 * Starts and stops the charging animation on message codes sent by LockPreviewView.updateBattery.
 * Code 100 shows the battery views and posts the animation runnable; 200 cancels it, hides the
 * views and resets both icon indices to zero.
 */
package com.ixlelio.emme.water.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class BatteryHandler extends Handler {
	
	public BatteryHandler(LockPreviewView lockView) {
		this.lockView = lockView;
	}
	
	final LockPreviewView lockView;
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 100 :{
				// start charge animation
				if (!lockView.charging) {
					lockView.charging = true;
					lockView.energyImage.setVisibility(View.VISIBLE);
					lockView.batteryText.setVisibility(View.VISIBLE);
					lockView.batteryHandler.post(lockView.batteryRunnable);
				}
				break;
			}
			case 200 :{
				// stop the message
				lockView.batteryHandler.removeCallbacks(lockView.batteryRunnable);
				lockView.charging = false;
				lockView.energyImage.setVisibility(View.GONE);
				lockView.batteryText.setVisibility(View.GONE);
				lockView.batteryLevelTarget = 0;
				lockView.batteryLevelCurrent = 0;
				break;
			}
			default :
				break;
		}
	}
}
