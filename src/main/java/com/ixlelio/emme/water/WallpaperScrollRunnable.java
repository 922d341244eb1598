/*
 * Scrolls the wallpaper strip so that the saved wallpaper index is in view.
 */
package com.ixlelio.emme.water;

import android.util.TypedValue;

import com.young.youngutil.util.DimenUtil;

class WallpaperScrollRunnable implements Runnable {
    final WallpaperSettingAppActivity activity;

    WallpaperScrollRunnable(WallpaperSettingAppActivity wallpaperSettingAppActivity) {
        activity = wallpaperSettingAppActivity;
    }

    @Override
    public void run() {
        // Step per item used for scrolling, derived from 90 by DimenUtil.
        int itemWidth = (int) DimenUtil.applyDimension(this.activity.getApplicationContext(), TypedValue.COMPLEX_UNIT_DIP, 90.0f);
        int curIndex = AppSettings.getInstance().getWallpaperIndex();
        // Checks run in order: an index above length - 3 scrolls to index steps, 3 up to that
        // bound scrolls index - 1 steps, and 0 to 2 leave the position alone; with 10 wallpapers,
        // index 8 scrolls 8 steps and index 4 scrolls 3.
        if (curIndex > DeviceUtils.wallpapers.length - 3) {
            this.activity.scrollView.scrollTo(itemWidth * curIndex, 0);
        } else if (curIndex > 2) {
            this.activity.scrollView.scrollTo(itemWidth * (curIndex - 1), 0);
        }
    }
}
