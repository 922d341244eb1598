/*
 * Tests the main screen with Robolectric. start builds and sets up a fresh MainActivity.
 * nextStarted returns the class name of the next started activity or, when the intent has no
 * component, its data string. The tests cover the lock switch and its service, the three buttons,
 * the rate popup shown on back until the app is rated, the exit dialog once rated, and the
 * interstitial after the lock is turned on once rated.
 */
package com.ixlelio.emme.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class MainActivityTest extends RobolectricCase {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    /**
     * The exit dialog's rows: the two promoted apps, then Cancel, Exit and More apps.
     */
    private static View exitDialogRow(int row) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Uses the dialog shown most recently and reaches into its first content child; rows count
        // from 0 in the order listed above, so 3 is Exit and 4 is More apps.
        ViewGroup content = (ViewGroup) shown.get(shown.size() - 1).findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(row);
    }

    @Test
    public void lockSwitchStartsAndStopsTheService() {
        MainActivity activity = start();
        // Setup already starts the service, so the lock is enabled at the start of this test and
        // the first click turns it off.
        assertEquals(KeyguardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        View toggle = activity.findViewById(R.id.main_lock_switch);
        toggle.performClick();
        assertFalse(settings.isLockEnabled());
        assertEquals(KeyguardService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Turning the lock back on starts the service again and schedules the delayed callback.
        toggle.performClick();
        assertTrue(settings.isLockEnabled());
        assertEquals(KeyguardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // One second later, with no rating yet, the rate popup is showing and pendingExit is set.
        idle(1000);
        assertTrue(activity.pendingExit);
        assertEquals(View.VISIBLE, activity.exitAdView.getVisibility());
    }

    @Test
    public void buttonsOpenThePreviewSettingsAndWallpapers() {
        MainActivity activity = start();
        activity.findViewById(R.id.main_preview).performClick();
        assertEquals(LockActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.main_settings).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted());
        activity.findViewById(R.id.main_wallpaper).performClick();
        assertEquals(WallpaperSettingAppActivity.class.getName(), nextStarted());
    }

    @Test
    public void backAsksForARatingFirst() {
        MainActivity activity = start();
        assertEquals(View.GONE, activity.exitAdView.getVisibility());
        activity.onBackPressed();
        // "Later" closes the popup without rating and, because back opened it, finishes the
        // activity.
        activity.findViewById(R.id.main_rate_later).performClick();
        assertEquals(View.GONE, activity.exitAdView.getVisibility());
        assertFalse(settings.isRated());
        assertTrue(activity.isFinishing());

        activity = start();
        activity.onBackPressed();
        // "Yes" stores the rating, opens the store page for this app and also finishes the
        // activity.
        activity.findViewById(R.id.main_rate_yes).performClick();
        assertTrue(settings.isRated());
        assertEquals("market://details?id=com.ixlelio.emme.water", nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onceRatedBackShowsTheExitDialog() {
        settings.setRated();
        MainActivity activity = start();
        activity.onBackPressed();
        exitDialogRow(0).performClick();
        // The first promoted-app row and the More apps row each open a store page, and neither
        // finishes the activity.
        assertEquals("market://details?id=com.example.promoted.one", nextStarted());
        exitDialogRow(4).performClick();
        assertEquals("market://search?q=pub:ellemmeapps", nextStarted());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Row 3, Exit, finishes the activity.
        exitDialogRow(3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onceRatedTurningTheLockOnShowsTheInterstitial() {
        settings.setRated();
        MainActivity activity = start();
        // Two clicks turn the lock off and then on, so the delayed callback follows the turn-on.
        activity.findViewById(R.id.main_lock_switch).performClick();
        activity.findViewById(R.id.main_lock_switch).performClick();
        // Because the app is rated, the callback loads the interstitial instead of showing the
        // popup, and the ad is expected to be shown and opened.
        idle(1000);
        assertTrue(activity.adShown);
        assertTrue(activity.adOpened);
        assertEquals(View.GONE, activity.exitAdView.getVisibility());
    }
}
