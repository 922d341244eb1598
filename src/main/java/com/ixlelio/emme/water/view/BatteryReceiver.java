/*
 * Passes the status, level and scale of each battery broadcast straight to
 * LockPreviewView.updateBattery. Any extra missing from the intent arrives as -1, so updateBattery
 * can receive -1 for any of the three values.
 */
package com.ixlelio.emme.water.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Hands each battery change to the lock view: status, level and scale.
 */
final class BatteryReceiver extends BroadcastReceiver {

	public BatteryReceiver(LockPreviewView lockView) {
		this.lockView = lockView;
	}

	final LockPreviewView lockView;

	@Override
	public void onReceive(Context context, Intent intent) {
		lockView.updateBattery(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1),
				intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1),
				intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
	}
}
