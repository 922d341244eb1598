/*
 * Disables the system keyguard for as long as the service lives and routes screen and phone
 * broadcasts to helper receivers that are handed this service. onCreate builds LockManager and
 * ReenableHandler before registering the receivers, so both exist before any broadcast can arrive.
 * onDestroy undoes the setup: it unregisters both receivers, re-enables the keyguard and removes
 * the lock view through unlock.
 */
package com.ixlelio.emme.water;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

/**
 * Runs while the lock is on: the system keyguard is disabled and LockManager lays the lock view
 * over the screen when it turns off. inCall is true while a call is in progress.
 */
public class KeyguardService extends Service {
    /**
     * Package-visible; the tests read inCall and keyguardDisabled directly.
     */
    boolean inCall = false;
    boolean keyguardDisabled = false;
    LockManager screenLocker;
    ReenableHandler handler;
    private ScreenReceiver screenReceiver;
    private PhoneStateReceiver phoneStateReceiver;
    private KeyguardManager.KeyguardLock keyguardLock;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenLocker = new LockManager(this);
        handler = new ReenableHandler(this);
        screenReceiver = new ScreenReceiver(this);
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);
        phoneStateReceiver = new PhoneStateReceiver(this);
        // Outgoing calls are listened for as well as phone state changes, so a call placed from
        // this device also keeps the lock away.
        IntentFilter phoneFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        phoneFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        registerReceiver(phoneStateReceiver, phoneFilter);
        // Keyguard lock tagged "water"; the keyguard stays disabled until reenableKeyguard runs in
        // onDestroy.
        keyguardLock = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).newKeyguardLock("water");
        keyguardLock.disableKeyguard();
        keyguardDisabled = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if its process is killed, so the
        // lock returns without reopening the app.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        unregisterReceiver(phoneStateReceiver);
        keyguardLock.reenableKeyguard();
        keyguardDisabled = false;
        // unlock removes any lock view still on screen, so turning the switch off never leaves the
        // overlay behind.
        screenLocker.unlock();
        super.onDestroy();
    }
}
