package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's listener; ads are a service not rebuilt here.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
