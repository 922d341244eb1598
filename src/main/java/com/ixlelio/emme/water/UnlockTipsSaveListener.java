/*
 * Saves the edited unlock tips when the dialog button is pressed. The input is trimmed first. Text
 * of up to 20 characters is logged, stored and shown in refreshed summaries. Longer text is
 * rejected with a toast and nothing is saved.
 */
package com.ixlelio.emme.water;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.stats.agent.EventTracker;

class UnlockTipsSaveListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    private final EditText input;

    UnlockTipsSaveListener(SettingActivity settingActivity, EditText editText) {
        activity = settingActivity;
        input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newTips = this.input.getText().toString().trim();
        // The limit is inclusive: a trimmed length of 20 is saved and 21 is rejected; for example
        // "  hello  " becomes "hello" (5 characters) and is saved.
        if (newTips.length() <= 20) {
            EventTracker.onEvent(this.activity.getApplicationContext(), "unlock_tips", newTips);
            this.activity.appSettings.setUnlockTips(newTips);
            this.activity.refreshSummaries();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Set Failed, must less than 20 characters!", Toast.LENGTH_LONG).show();
    }
}
