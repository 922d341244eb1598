package com.ixlelio.emme.water;

import android.os.Handler;
import android.os.Message;

/**
 * Runs after a call ends and clears inCall, so screen-off locking resumes.
 */
class ReenableHandler extends Handler {
    final KeyguardService service;

    ReenableHandler(KeyguardService keyguardService) {
        service = keyguardService;
    }

    @Override
    public void handleMessage(Message msg) {
        this.service.inCall = false;
    }
}
