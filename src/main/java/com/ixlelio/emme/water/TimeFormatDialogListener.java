/*
 * Closes the dialog, stores the chosen list index as the time format, then calls
 * SettingActivity.refreshTimeFormat so the screen reflects the new choice.
 */
package com.ixlelio.emme.water;

import android.content.DialogInterface;

class TimeFormatDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    TimeFormatDialogListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.appSettings.setTimeFormat(which);
        this.activity.refreshTimeFormat();
    }
}
