/*
 * Handles "yes" in the rating popup. It logs the choice, hides exitAdView, stores the rated flag,
 * then opens the rating page through MarketUtil. It finishes MainActivity afterwards only when
 * built with isExit true.
 */
package com.ixlelio.emme.water;

import android.view.View;

import com.stats.agent.EventTracker;
import com.young.youngutil.util.MarketUtil;

class RateYesClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final boolean finishAfter;

    RateYesClickListener(MainActivity mainActivity, boolean isExit) {
        this.activity = mainActivity;
        this.finishAfter = isExit;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(this.activity.getApplicationContext(), "popup_rate_click_result", "yes");
        this.activity.exitAdView.setVisibility(View.GONE);
        // The flag is saved before the market is opened, so it is stored even if that call fails.
        AppSettings.getInstance().setRated();
        MarketUtil.rateApp(this.activity);

        if (this.finishAfter) {
            this.activity.finish();
        }
    }
}
