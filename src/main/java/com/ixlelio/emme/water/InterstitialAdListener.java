/*
 * Shows MainActivity's interstitial ad as soon as it loads and records progress in shared flags.
 * On load it sets adShown and calls show(), and on open it sets adOpened. Load success, load
 * failure and open are each logged to EventTracker through the application context.
 */
package com.ixlelio.emme.water;

import com.google.android.gms.ads.AdListener;
import com.stats.agent.EventTracker;
import com.young.youngutil.util.LogUtil;

class InterstitialAdListener extends AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        LogUtil.log("onAdLoaded");
        // adShown is set before show() is called, so it only marks that a show was requested;
        // adOpened, set in onAdOpened, confirms that the ad actually appeared.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.adShown = true;
            this.activity.interstitialAd.show();
        }
        EventTracker.onEvent(this.activity.getApplicationContext(), "ad_load_success");
    }

    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        EventTracker.onEvent(this.activity.getApplicationContext(), "ad_load_failed");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        this.activity.adOpened = true;
        EventTracker.onEvent(this.activity.getApplicationContext(), "ad_show");
    }
}
