/*
 * Picks the lock view from the stored style, 0 giving LockPreviewView and any other value
 * LockView, and hands it this activity. The activity lifecycle is forwarded to the view: onShow on
 * resume, onHide on pause and onFinish on destroy.
 */
package com.ixlelio.emme.water;

import android.app.Activity;
import android.os.Bundle;

import com.ixlelio.emme.water.view.BaseLockView;
import com.ixlelio.emme.water.view.LockPreviewView;
import com.ixlelio.emme.water.view.LockView;

/**
 * Shows the lock view of the current style full screen; an unlock finishes the activity.
 */
public class LockActivity extends Activity {
    private BaseLockView lockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppSettings.getInstance().getLockStyle() == 0) {
            lockView = new LockPreviewView(this);
        } else {
            lockView = new LockView(this);
        }
        lockView.setActivityInstance(this);
        setContentView(lockView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lockView.onShow();
    }

    @Override
    protected void onPause() {
        // The view's hooks run before the super calls, so onHide and onFinish see the activity
        // while it is still resumed or alive.
        lockView.onHide();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        lockView.onFinish();
        super.onDestroy();
    }
}
