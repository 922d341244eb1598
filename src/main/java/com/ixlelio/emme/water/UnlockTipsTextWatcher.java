/*
 * Limits the unlock tips field to 20 characters while typing and shows the current length in the
 * dialog title. Only afterTextChanged does any work. When the text runs past 20 characters, the
 * field is replaced by its trimmed text cut to 20, the cursor moves to the end, and a short toast
 * warns the user.
 */
package com.ixlelio.emme.water;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

class UnlockTipsTextWatcher implements TextWatcher {
    final SettingActivity activity;
    private final EditText input;
    private final AlertDialog dialog;

    UnlockTipsTextWatcher(SettingActivity settingActivity, EditText editText, AlertDialog alertDialog) {
        activity = settingActivity;
        input = editText;
        dialog = alertDialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // The check uses the untrimmed length, but the replacement trims first; for example 21
        // characters with one leading space trim to 20 and are kept whole.
        if (text.length() > 20) {
            String trimmed = this.input.getText().toString().trim();
            // trimming may leave fewer than 20 characters
            String truncated = trimmed.substring(0, Math.min(20, trimmed.length()));
            // setText fires this watcher again with at most 20 characters, which takes the title
            // branch, so the recursion stops after one round.
            this.input.setText(truncated);
            this.input.setSelection(truncated.length());
            Toast.makeText(this.activity.getApplicationContext(), "Must less than 20 characters!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The title counts the untrimmed length, so leading and trailing spaces are included.
        this.dialog.setTitle("Unlock Tips (" + text.length() + ")");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
