/*
 * An outgoing-call broadcast sets inCall at once. Any other broadcast reads the current call state
 * from TelephonyManager instead of reading the intent's extras. When the state is idle, inCall is
 * cleared and message 0 is also posted to the service handler with a 5000 ms delay.
 */
package com.ixlelio.emme.water;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.young.youngutil.util.LogUtil;

/**
 * Keeps inCall true while a call is dialled, ringing or active, which blocks ScreenReceiver from
 * locking.
 */
class PhoneStateReceiver extends BroadcastReceiver {
    final KeyguardService service;

    PhoneStateReceiver(KeyguardService keyguardService) {
        service = keyguardService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() must be non-null here, because equals is called on it.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            LogUtil.log("ACTION_NEW_OUTGOING_CALL");
            this.service.inCall = true;
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtil.log("CALL_STATE_IDLE");
                    this.service.inCall = false;
                    // inCall is cleared at once and the delayed message follows later; a call
                    // ending at t = 0 s delivers message 0 at about t = 5 s.
                    this.service.handler.sendEmptyMessageDelayed(0, 5000);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtil.log("CALL_STATE_OFFHOOK");
                    this.service.inCall = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtil.log("CALL_STATE_RINGING");
                    this.service.inCall = true;
                    break;
                // Any other state leaves inCall unchanged.
                default:
                    break;
            }
        }
    }
}
