package com.ixlelio.emme.water;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.young.youngutil.util.LogUtil;

/**
 * Reacts to screen on/off broadcasts for KeyguardService. Screen on shows an existing lock view.
 * Screen off may attach one.
 */
class ScreenReceiver extends BroadcastReceiver {
    final KeyguardService service;

    ScreenReceiver(KeyguardService keyguardService) {
        service = keyguardService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("DEBUG", "mScreenChanged: " + intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            this.service.screenLocker.onScreenOn();
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            LogUtil.log("enable: " + service.keyguardDisabled);
            // Locks only when inCall is false (no call in progress) and keyguardDisabled is true.
            // The view is added before it is told the screen is off.
            if (!service.inCall && service.keyguardDisabled) {
                this.service.screenLocker.lock(this.service.getApplicationContext());
                this.service.screenLocker.onScreenOff();
            }
        }
    }
}
