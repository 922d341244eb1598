package com.ixlelio.emme.water.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the clock on minute ticks and on time, timezone or locale changes.
 */
final class TimeTickReceiver extends BroadcastReceiver {

	public TimeTickReceiver(LockPreviewView lockView) {
		this.lockView = lockView;
	}
	
	final LockPreviewView lockView;

	@Override
	public void onReceive(Context context, Intent intent) {
		// refresh the time
		lockView.updateTimeViews();
	}
}
