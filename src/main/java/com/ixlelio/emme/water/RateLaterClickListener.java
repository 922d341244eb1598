/*
 * Handles "later" in the rating popup. It logs the choice, hides MainActivity's exitAdView, and
 * finishes the activity only when built with isExit true. Unlike the yes handler, it does not
 * store the rated flag.
 */
package com.ixlelio.emme.water;

import android.view.View;

import com.stats.agent.EventTracker;

class RateLaterClickListener implements View.OnClickListener {

    final MainActivity activity;
    private final boolean finishAfter;

    RateLaterClickListener(MainActivity mainActivity, boolean isExit) {
        this.activity = mainActivity;
        this.finishAfter = isExit;
    }

    @Override
    public void onClick(View v) {
        EventTracker.onEvent(this.activity.getApplicationContext(), "popup_rate_click_result", "later");
        this.activity.exitAdView.setVisibility(View.GONE);

        if (this.finishAfter) {
            this.activity.finish();
        }
    }
}
