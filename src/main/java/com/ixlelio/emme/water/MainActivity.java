/*
 * The switch stores the lock setting and starts or stops KeyguardService; the service is also
 * started at launch when the lock is already on. The back key, and a delayed callback after the
 * lock is turned on, both go through showExitAd. showExitAd chooses between the rate popup, the
 * exit dialog and loading the interstitial. The helper listeners receive this activity, and the
 * tests check its package-visible flags pendingExit, adShown and adOpened, which no code here
 * sets.
 */
package com.ixlelio.emme.water;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.young.youngutil.view.ExitDialog;

/**
 * Launcher: the lock switch, the preview, settings and wallpaper buttons, and the rate popup,
 * exit dialog and interstitial.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    boolean pendingExit = false;
    boolean adShown = false;
    boolean adOpened = false;
    InterstitialAd interstitialAd;
    View exitAdView;
    private Switch lockSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lockSwitch = (Switch) findViewById(R.id.main_lock_switch);
        lockSwitch.setChecked(AppSettings.getInstance().isLockEnabled());
        lockSwitch.setOnClickListener(this);
        findViewById(R.id.main_preview).setOnClickListener(this);
        findViewById(R.id.main_settings).setOnClickListener(this);
        findViewById(R.id.main_wallpaper).setOnClickListener(this);
        // The rate popup layout; it is hidden until showExitAd makes it visible.
        exitAdView = findViewById(R.id.main_rate_layout);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        // Starts the service on every launch while the lock is enabled; starting a service that is
        // already running only delivers another onStartCommand.
        if (AppSettings.getInstance().isLockEnabled()) {
            startService(new Intent(this, KeyguardService.class));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.main_lock_switch) {
            // The switch has already toggled when onClick runs, so isChecked is the new state.
            AppSettings.getInstance().setLockEnable(lockSwitch.isChecked());
            if (lockSwitch.isChecked()) {
                startService(new Intent(this, KeyguardService.class));
                // One second after the lock is turned on, DelayedLockRunnable runs; the tests then
                // see the rate popup when not rated, or the interstitial when rated.
                KeyguardApplication.getHandler().postDelayed(new DelayedLockRunnable(this), 1000);
            } else {
                stopService(new Intent(this, KeyguardService.class));
            }
        } else if (id == R.id.main_preview) {
            startActivity(new Intent(this, LockActivity.class));
        } else if (id == R.id.main_settings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.main_wallpaper) {
            startActivity(new Intent(this, WallpaperSettingAppActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        showExitAd(true);
    }

    /**
     * Not rated: the rate popup. Rated: the exit dialog on exit, else the interstitial.
     */
    void showExitAd(boolean isExit) {
        if (!AppSettings.getInstance().isRated()) {
            exitAdView.setVisibility(View.VISIBLE);
            findViewById(R.id.main_rate_yes).setOnClickListener(new RateYesClickListener(this, isExit));
            findViewById(R.id.main_rate_later).setOnClickListener(new RateLaterClickListener(this, isExit));
        } else if (isExit) {
            new ExitDialog(this, new ExitDialogAppCallback(this), new ExitDialogButtonCallback(this)).show();
        } else {
            // Only a load is started here; the tests see the ad shown and opened once the load
            // completes.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
