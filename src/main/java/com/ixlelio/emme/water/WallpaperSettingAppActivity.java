/*
 * Builds one thumbnail cell for each entry of DeviceUtils.wallpapers, and each cell loads its
 * image in the background. The stored choice is highlighted, and a WallpaperScrollRunnable is
 * posted to the scroll view. selectWallpaper moves the highlight, saves the index and updates the
 * preview. The preview's frames run only between onResume and onPause.
 */
package com.ixlelio.emme.water;

import android.app.Activity;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ixlelio.emme.water.view.WallpaperImageView;

/**
 * A live preview of the chosen wallpaper over a row of thumbnails; a tap on one chooses it.
 */
public class WallpaperSettingAppActivity extends Activity {
    int selectedIndex;
    HorizontalScrollView scrollView;
    private WallpaperImageView preview;
    private WallpaperItemView[] items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_setting);
        preview = (WallpaperImageView) findViewById(R.id.wallpaper_preview);
        scrollView = (HorizontalScrollView) findViewById(R.id.wallpaper_scroll);
        LinearLayout list = (LinearLayout) findViewById(R.id.wallpaper_list);
        // A stored index outside the wallpaper array makes items[selectedIndex] below throw.
        selectedIndex = AppSettings.getInstance().getWallpaperIndex();
        items = new WallpaperItemView[DeviceUtils.wallpapers.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new WallpaperItemView(this, this);
            items[i].loadImage(i);
            // Each listener is given its own cell index i.
            items[i].setOnClickListener(new WallpaperClickListener(this, i));
            list.addView(items[i]);
        }
        items[selectedIndex].setHighlighted(true);
        // post defers the runnable until the scroll view is attached, when its layout and scroll
        // range are known.
        scrollView.post(new WallpaperScrollRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.startFrames();
    }

    @Override
    protected void onPause() {
        preview.stopFrames();
        super.onPause();
    }

    void selectWallpaper(int index) {
        // The old highlight is cleared before selectedIndex changes, so exactly one cell stays
        // highlighted; tapping the current cell just highlights it again.
        items[selectedIndex].setHighlighted(false);
        selectedIndex = index;
        items[index].setHighlighted(true);
        AppSettings.getInstance().setWallpaperIndex(index);
        preview.setWallpaper(DeviceUtils.wallpapers[index]);
    }
}
