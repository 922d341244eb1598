/*
 * Handles the exit dialog's buttons, logging every position first. Position 1 finishes
 * MainActivity, and position 2 opens the "ellemmeapps" listing through MarketUtil.showMoreApps.
 * Any other position is only logged.
 */
package com.ixlelio.emme.water;

import com.stats.agent.EventTracker;
import com.young.youngutil.util.Callback;
import com.young.youngutil.util.MarketUtil;

class ExitDialogButtonCallback implements Callback<Integer, Void> {
    final MainActivity activity;

    ExitDialogButtonCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public Void call(Integer pos) {
        EventTracker.onEvent(this.activity, "exit_dialog_btn_click", String.valueOf(pos));
        // pos must not be null, because comparing it with 1 unboxes the Integer.
        if (pos == 1) {
            this.activity.finish();
        } else if (pos == 2) {
            MarketUtil.showMoreApps(this.activity, "ellemmeapps");
        }
        return null;
    }
}
