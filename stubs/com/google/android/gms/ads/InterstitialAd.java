package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad library's interstitial; ads are a service not rebuilt here. A load reports
 * loaded at once and show() reports opened; nothing is fetched or drawn.
 */
public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Reports loaded at once; the real library reports after an asynchronous fetch.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
        }
    }
}
