/*
 * Refreshes the clock when a registered broadcast arrives, for whichever owner built it. Each
 * constructor sets exactly one of lockView and clockPage, and lockView is checked first.
 */
package com.ixlelio.emme.water.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TimeTickReceiver extends BroadcastReceiver {

	public TimeTickReceiver(LockPreviewView lockView) {
		this.lockView = lockView;
		this.clockPage = null;
	}

	public TimeTickReceiver(ClockPageView clockPage) {
		this.lockView = null;
		this.clockPage = clockPage;
	}
	
	final LockPreviewView lockView;
	final ClockPageView clockPage;

	@Override
	public void onReceive(Context context, Intent intent) {
		// refresh the time
		if (lockView != null)
			lockView.updateTimeViews();
		else
			clockPage.updateTime();
	}
}
