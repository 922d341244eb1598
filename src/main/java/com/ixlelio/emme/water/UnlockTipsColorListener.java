package com.ixlelio.emme.water;

import com.young.youngutil.view.OnColorChangedListener;

/**
 * Handles a newly picked unlock-tips colour. It paints the preview swatch in SettingActivity and
 * saves the colour through AppSettings, so both stay in step.
 */
class UnlockTipsColorListener implements OnColorChangedListener {
    final SettingActivity activity;

    UnlockTipsColorListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onColorChanged(int newColor) {
        this.activity.findViewById(R.id.curr_unlock_tips_color).setBackgroundColor(newColor);
        AppSettings.getInstance().setUnlockTipsColor(newColor);
    }
}
