/*
 * Handles a newly picked date and time colour. It paints the preview swatch in SettingActivity and
 * saves the colour through AppSettings, so the swatch and the stored value match.
 */
package com.ixlelio.emme.water;

import com.young.youngutil.view.OnColorChangedListener;

class DateTimeColorListener implements OnColorChangedListener {
    final SettingActivity activity;

    DateTimeColorListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onColorChanged(int newColor) {
        this.activity.findViewById(R.id.curr_date_and_time_color).setBackgroundColor(newColor);
        AppSettings.getInstance().setDateTimeColor(newColor);
    }
}
