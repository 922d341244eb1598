/*
 * Shows a full-screen lock view above other windows through WindowManager and removes it again on
 * unlock. lock() builds a view based on the AppSettings lock style, gives the view this manager,
 * and adds it. unlock() tells the view to hide and finish, removes it, and drops the reference, so
 * the next lock() builds a fresh view. Both methods are synchronized and share the locked flag,
 * which stops the view from being added twice. The screen on and off hooks forward to the current
 * view, if there is one.
 */
package com.ixlelio.emme.water;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.ixlelio.emme.water.view.BaseLockView;
import com.ixlelio.emme.water.view.LockPreviewView;
import com.ixlelio.emme.water.view.LockView;
import com.young.youngutil.util.LogUtil;

public class LockManager {
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private BaseLockView lockView;
    private boolean locked;

    public LockManager(Context context) {
        this.context = context;
        initialize(context);
    }

    private void initialize(Context context) {
        locked = false;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Full-width, full-height window of TYPE_SYSTEM_ALERT so it draws over other apps, with
        // translucent pixels; the focus flag passed here is overwritten just below.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Plain assignment replaces FLAG_NOT_FOCUSABLE, so the lock window can take focus and key
        // input, lays out over the whole screen and hides the status bar.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }


    public synchronized void unlock() {
        // When not locked, this only resets the flag, so repeated unlock calls do nothing; onHide
        // and onFinish run while the view is still attached, before removeView.
        if (windowManager != null && locked) {
            LogUtil.log("unlock");
            lockView.onHide();
            lockView.onFinish();
            windowManager.removeView(lockView);
            lockView = null;
        }
        locked = false;
    }

    /**
     * The lock style is read only when a new view is built, so a style change takes effect at the
     * next lock after an unlock.
     */
    public synchronized void lock(Context context) {
        if (!locked) {
            if (lockView == null) {
                LogUtil.log("lock");
                if (AppSettings.getInstance().getLockStyle() == 0) {
                    lockView = new LockPreviewView(context);
                } else {
                    lockView = new LockView(context);
                }
                lockView.setLockMgr(this);
            }
            windowManager.addView(lockView, layoutParams);
        }
        locked = true;
    }

    public void onScreenOn() {
        LogUtil.log("screenOn");
        if (lockView != null) {
            lockView.onShow();
        }
    }

    public void onScreenOff() {
        LogUtil.log("screenOnff");
        if (lockView != null) {
            lockView.onHide();
        }
    }
}
