/*
 * Saves the chosen list index as the lock style, closes the dialog and refreshes SettingActivity's
 * summaries; index 0 later yields LockPreviewView and any other index yields LockView.
 */
package com.ixlelio.emme.water;

import android.content.DialogInterface;

class LockStyleDialogListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LockStyleDialogListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.appSettings.setLockStyle(which);
        dialog.dismiss();
        activity.refreshSummaries();
    }
}
