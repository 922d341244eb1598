/*
 * When tapped, selects the wallpaper at this listener's index and broadcasts the
 * "com.young.action.update_live_wallpaper" action; tapping the item that is already selected does
 * nothing.
 */
package com.ixlelio.emme.water;

import android.content.Intent;
import android.view.View;

class WallpaperClickListener implements View.OnClickListener {

    final WallpaperSettingAppActivity activity;
    private final int index;

    WallpaperClickListener(WallpaperSettingAppActivity wallpaperSettingAppActivity, int index) {
        activity = wallpaperSettingAppActivity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.selectedIndex != this.index) {
            this.activity.selectWallpaper(this.index);
            this.activity.sendBroadcast(new Intent("com.young.action.update_live_wallpaper"));
        }
    }
}
