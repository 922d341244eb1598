/*
 * Handles a tap on an app listed in the exit dialog. It logs an "exit_dialog_app_click" event with
 * the package name, then opens that package through MarketUtil. A null AppInfo is ignored, and the
 * callback always returns null.
 */
package com.ixlelio.emme.water;

import com.stats.agent.EventTracker;
import com.young.youngutil.model.AppInfo;
import com.young.youngutil.util.Callback;
import com.young.youngutil.util.MarketUtil;

class ExitDialogAppCallback implements Callback<AppInfo, Void> {
    final MainActivity activity;

    ExitDialogAppCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public Void call(AppInfo appInfo) {
        if (appInfo != null) {
            EventTracker.onEvent(this.activity, "exit_dialog_app_click", appInfo.packageName);
            MarketUtil.openApp(this.activity, appInfo.packageName);
        }
        return null;
    }
}
