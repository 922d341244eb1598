/*
 * When run, sets MainActivity.pendingExit first and then calls showExitAd(false), so the flag is
 * already set when the ad code runs.
 */
package com.ixlelio.emme.water;

class DelayedLockRunnable implements Runnable {
    final MainActivity activity;

    DelayedLockRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.pendingExit = true;
        this.activity.showExitAd(false);
    }
}
