/*
 * Each row either opens a chooser or toggles a checkbox, and every change is written straight to
 * AppSettings. The text summaries are rebuilt in onResume, so a security type set in
 * SecuritySettingActivity shows on return. This activity is itself the listener for the security
 * choice dialog, which is why it has both onClick forms.
 */
package com.ixlelio.emme.water;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.young.youngutil.view.ColorPickerDialog;

/**
 * One row per setting, each showing its current value.
 */
public class SettingActivity extends Activity implements View.OnClickListener, DialogInterface.OnClickListener {
    AppSettings appSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        appSettings = AppSettings.getInstance();
        // Every row here gets the same click listener; a new row must be added both to this array
        // and to onClick.
        int[] rows = {R.id.setting_lock_style, R.id.setting_time_format, R.id.setting_unlock_tips,
                R.id.setting_date_time_color, R.id.setting_unlock_tips_color, R.id.setting_unlock_sound,
                R.id.setting_unlock_vibrate, R.id.setting_security};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
        ((CheckBox) findViewById(R.id.setting_unlock_sound)).setChecked(appSettings.isUnlockSound());
        ((CheckBox) findViewById(R.id.setting_unlock_vibrate)).setChecked(appSettings.isUnlockVibrate());
        // The color swatches are read only here in onCreate; onResume does not refresh them.
        findViewById(R.id.curr_date_and_time_color).setBackgroundColor(appSettings.getDateTimeColor());
        findViewById(R.id.curr_unlock_tips_color).setBackgroundColor(appSettings.getUnlockTipsColor());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSummaries();
        refreshTimeFormat();
    }

    void refreshSummaries() {
        // Stored values are used directly as array indexes, so each string array must list its
        // entries in the order of the numbers the code stores. For security_types, index 0 is
        // none, 1 passcode and 2 pattern. A stored value past the end of an array throws.
        String[] styles = getResources().getStringArray(R.array.lock_styles);
        String[] security = getResources().getStringArray(R.array.security_types);
        ((TextView) findViewById(R.id.setting_lock_style_summary)).setText(styles[appSettings.getLockStyle()]);
        ((TextView) findViewById(R.id.setting_unlock_tips_summary)).setText(appSettings.getUnlockTips());
        ((TextView) findViewById(R.id.setting_security_summary)).setText(security[appSettings.getSecurityType()]);
    }

    /**
     * Kept separate from refreshSummaries; index 0 must be the 12-hour entry, matching
     * DeviceUtils.getTime.
     */
    void refreshTimeFormat() {
        String[] formats = getResources().getStringArray(R.array.time_formats);
        ((TextView) findViewById(R.id.setting_time_format_summary)).setText(formats[appSettings.getTimeFormat()]);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setting_lock_style) {
            new AlertDialog.Builder(this).setTitle(R.string.lock_style)
                    .setSingleChoiceItems(R.array.lock_styles, appSettings.getLockStyle(), new LockStyleDialogListener(this)).show();
        } else if (id == R.id.setting_time_format) {
            new AlertDialog.Builder(this).setTitle(R.string.time_format)
                    .setSingleChoiceItems(R.array.time_formats, appSettings.getTimeFormat(), new TimeFormatDialogListener(this)).show();
        } else if (id == R.id.setting_unlock_tips) {
            // The field starts with the current tips, and the title shows their length when the
            // dialog opens; for example, a 12-character text gives "Unlock Tips (12)".
            EditText input = new EditText(this);
            input.setText(appSettings.getUnlockTips());
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Unlock Tips (" + input.length() + ")").setView(input)
                    .setPositiveButton(android.R.string.ok, new UnlockTipsSaveListener(this, input))
                    .setNegativeButton(android.R.string.cancel, null).create();
            // The watcher is added after create so it can be given the dialog; setText above ran
            // before it was attached, so the initial text does not trigger it.
            input.addTextChangedListener(new UnlockTipsTextWatcher(this, input, dialog));
            dialog.show();
        } else if (id == R.id.setting_date_time_color) {
            new ColorPickerDialog(this, new DateTimeColorListener(this)).show();
        } else if (id == R.id.setting_unlock_tips_color) {
            new ColorPickerDialog(this, new UnlockTipsColorListener(this)).show();
        } else if (id == R.id.setting_unlock_sound) {
            // The CheckBox has already toggled when the click arrives, so isChecked is the new
            // value.
            appSettings.setUnlockSound(((CheckBox) v).isChecked());
        } else if (id == R.id.setting_unlock_vibrate) {
            appSettings.setUnlockVibrate(((CheckBox) v).isChecked());
        } else if (id == R.id.setting_security) {
            // This activity is the list listener, handled by onClick(DialogInterface, int) below,
            // and the current type is preselected.
            new AlertDialog.Builder(this).setTitle(R.string.security)
                    .setSingleChoiceItems(R.array.security_types, appSettings.getSecurityType(), this).show();
        }
    }

    /**
     * Security choice: 0 clears the passcode and pattern, 1 and 2 set one in SecuritySettingActivity.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed explicitly because a single-choice list does not close on its own when an item
        // is picked.
        dialog.dismiss();
        if (which == 0) {
            appSettings.setSecurityPasscode(null);
            appSettings.setSecurityPattern(null);
            appSettings.setSecurityType(0);
            refreshSummaries();
        } else {
            // which becomes the "type" extra: 1 opens the passcode page and 2 the pattern page.
            // Settings change only if that activity stores a secret, and onResume then refreshes
            // the summary.
            startActivity(new Intent(this, SecuritySettingActivity.class).putExtra("type", which));
        }
    }
}
