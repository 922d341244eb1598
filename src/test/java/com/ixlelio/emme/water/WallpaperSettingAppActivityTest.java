/*
 * Tests WallpaperSettingAppActivity, a horizontal list of WallpaperItemView children, one per
 * wallpaper. The stored index is highlighted and scrolled into view. A tap stores the new index,
 * moves the highlight and broadcasts an update, but only when the choice changes.
 */
package com.ixlelio.emme.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class WallpaperSettingAppActivityTest extends RobolectricCase {

    private WallpaperSettingAppActivity start(int index) {
        settings.setWallpaperIndex(index);
        // Running each AsyncTask on the calling thread makes thumbnail loading finish inside
        // setup, so item 9 already has a drawable when the test looks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WallpaperSettingAppActivity activity = Robolectric.buildActivity(WallpaperSettingAppActivity.class).setup().get();
        idle(0);
        return activity;
    }

    private static WallpaperItemView item(WallpaperSettingAppActivity activity, int index) {
        return (WallpaperItemView) ((ViewGroup) activity.findViewById(R.id.wallpaper_list)).getChildAt(index);
    }

    @Test
    public void tapChoosesAWallpaperAndMovesTheHighlight() {
        WallpaperSettingAppActivity activity = start(0);
        assertNotNull(item(activity, 9).image.getDrawable());
        assertEquals(View.VISIBLE, item(activity, 0).selectedImage.getVisibility());
        item(activity, 4).performClick();
        assertEquals(4, settings.getWallpaperIndex());
        assertEquals(4, activity.selectedIndex);
        assertEquals(View.VISIBLE, item(activity, 4).selectedImage.getVisibility());
        assertEquals(View.GONE, item(activity, 0).selectedImage.getVisibility());
        // The broadcast list is read from the start, so this is the only broadcast so far.
        assertEquals("com.young.action.update_live_wallpaper", shadowOf(app).getBroadcastIntents().get(0).getAction());
        // Tapping the item already chosen sends no second broadcast, so the count stays at 1.
        item(activity, 4).performClick();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void listScrollsSoTheChosenOneShows() {
        assertEquals(0, start(2).scrollView.getScrollX());
        // Index 2 gives no scroll, index 5 gives four steps of 90 and index 9 gives nine steps of
        // 90. A change to the item width or to the scroll rule shows up here.
        assertEquals(90 * 4, start(5).scrollView.getScrollX());
        assertEquals(90 * 9, start(9).scrollView.getScrollX());
    }
}
