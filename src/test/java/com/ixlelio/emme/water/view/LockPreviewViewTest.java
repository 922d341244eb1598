/*
 * Tests LockPreviewView, the slide-to-unlock overlay raised by lockScreen, and its use inside
 * LockActivity. The number of views in the window manager tells locked from unlocked. The tests
 * also watch receivers, Handler messages, tones and vibration to check that an unlock releases
 * what the view started. Slides, key taps and pattern paths are fed in as synthetic events, and
 * idle moves the looper clock for delayed work.
 */
package com.ixlelio.emme.water.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixlelio.emme.water.LockActivity;
import com.ixlelio.emme.water.R;
import com.ixlelio.emme.water.RobolectricCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.TimeZone;

public class LockPreviewViewTest extends RobolectricCase {

    private static void slide(LockPreviewView lock, float distance) {
        // A slide is a down at x = 0 on the block image, a move by the given distance and an up
        // there. 40 px falls short and snaps back to scrollX 0, while 1000 px always reaches the
        // end.
        touch(lock.unlockBlockImage, MotionEvent.ACTION_DOWN, 0, 10);
        touch(lock.unlockBlockImage, MotionEvent.ACTION_MOVE, distance, 10);
        touch(lock.unlockBlockImage, MotionEvent.ACTION_UP, distance, 10);
        idle(0);
    }

    private static void tapKeys(LockPreviewView lock, int... positions) {
        for (int position : positions) {
            // Keys are clicked as child views, so each key's own click listener does the work.
            lock.keyboardGrid.getChildAt(position).performClick();
        }
    }

    private void battery(int status, int level) {
        // A sticky broadcast stays with the app, so a receiver registered later still gets it.
        // With a scale of 100, a level of 45 reads as 45%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle(0);
    }

    @Test
    public void slideToTheEndUnlocksWithFeedbackPerTheSettings() {
        settings.setUnlockSound(false);
        settings.setUnlockVibrate(false);
        LockPreviewView lock = (LockPreviewView) lockScreen();
        // A pending message 0 on the wallpaper preview's handler shows its animation is running;
        // after the unlock it must be gone.
        assertTrue(lock.wallpaperPreview.handler.hasMessages(0));
        slide(lock, 40);
        assertEquals(1, overlayViews().size());
        assertEquals(0, lock.unlockBlockLayout.getScrollX());
        slide(lock, 1000);
        assertTrue(overlayViews().isEmpty());
        assertFalse(lock.wallpaperPreview.handler.hasMessages(0));
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Zero milliseconds means vibrate was never called.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // the service's screen and phone receivers stay, the view's two are gone
        assertEquals(2, shadowOf(app).getRegisteredReceivers().size());

        settings.setUnlockSound(true);
        settings.setUnlockVibrate(true);
        // Turning the screen off again makes the service lay a new lock view over the screen,
        // which is why the view is fetched anew below.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        slide((LockPreviewView) overlayViews().get(0), 1000);
        assertTrue(overlayViews().isEmpty());
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        // Once enabled, an unlock plays one tone and vibrates for 30 ms.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void chargingShowsTheLevelAndAnimatesTheIcon() {
        LockPreviewView lock = (LockPreviewView) lockScreen();
        assertEquals(View.GONE, lock.batteryText.getVisibility());
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 45);
        assertEquals("Charging(45%)", lock.batteryText.getText().toString());
        assertEquals(View.VISIBLE, lock.energyImage.getVisibility());
        // At 45% the icon starts on battery_8 and moves to battery_9 after a second of looper
        // time.
        assertEquals(R.drawable.battery_8, shadowOf(lock.energyImage.getDrawable()).getCreatedFromResId());
        idle(1000);
        assertEquals(R.drawable.battery_9, shadowOf(lock.energyImage.getDrawable()).getCreatedFromResId());

        // A full status shows "Charged" once the next second has run.
        battery(BatteryManager.BATTERY_STATUS_FULL, 100);
        idle(1000);
        assertEquals("Charged", lock.batteryText.getText().toString());

        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 40);
        // Discharging hides both the text and the icon.
        assertEquals(View.GONE, lock.batteryText.getVisibility());
        assertEquals(View.GONE, lock.energyImage.getVisibility());

        // unlocking while charging ends the animation with the lock view
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 40);
        // onSlideUnlock is called directly to skip the slide, and the battery runnable must no
        // longer be queued afterwards.
        lock.onSlideUnlock();
        assertTrue(overlayViews().isEmpty());
        assertFalse(lock.batteryHandler.hasCallbacks(lock.batteryRunnable));
    }

    @Test
    public void clockFollowsTheTimeFormatOnEachTick() {
        TimeZone zone = TimeZone.getDefault();
        // Hours since the epoch modulo 24 give the current UTC hour. An offset of (15 - hour)
        // hours then puts local time at 15:xx; for UTC 9 the offset is +6 h. The offset stays
        // between -8 h and +15 h.
        long utcHour = System.currentTimeMillis() / 3600000 % 24;
        // Setting the JVM default time zone affects every later test, so the finally block
        // restores it.
        TimeZone.setDefault(new java.util.SimpleTimeZone((int) ((15 - utcHour) * 3600000), "afternoon"));
        try {
            settings.setTimeFormat(1);
            LockPreviewView lock = (LockPreviewView) lockScreen();
            // Format 1 shows the 24-hour clock. The pattern allows 13 to 19 in case the hour turns
            // while the test runs.
            assertTrue(lock.timeText.getText().toString().matches("1[3-9]:\\d\\d"));
            assertTrue(lock.weekText.getText().toString().endsWith("day"));
            settings.setTimeFormat(0);
            // The tick makes the clock read the format again, so 15:xx is shown as 3:xx under
            // format 0.
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            idle(0);
            assertTrue(lock.timeText.getText().toString().matches("[1-7]:\\d\\d"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void passcodeKeypadUnlocksOnTheRightFourDigits() {
        settings.setSecurityPasscode("1234");
        LockPreviewView lock = (LockPreviewView) lockScreen();
        slide(lock, 1000);
        assertEquals(View.VISIBLE, lock.keyboardGrid.getVisibility());
        // The bottom-right key reads "Cancel" while the input is empty and "Del" once a digit is
        // in. Pressed with input, it deletes; pressed with none, it closes the keypad and shows
        // the slide layout again.
        TextView cancel = (TextView) lock.keyboardGrid.getChildAt(11);
        tapKeys(lock, 0);
        assertEquals("Del", cancel.getText().toString());
        tapKeys(lock, 11);
        assertEquals("Cancel", cancel.getText().toString());
        tapKeys(lock, 11);
        assertEquals(View.GONE, lock.keyboardGrid.getVisibility());
        assertEquals(View.VISIBLE, lock.unlockBlockLayout.getVisibility());

        slide(lock, 1000);
        // A wrong code keeps the overlay. After 2000 ms of looper time the input is cleared to
        // null, ready for a new try.
        tapKeys(lock, 0, 1, 2, 4);
        assertEquals(1, overlayViews().size());
        idle(2000);
        assertNull(lock.inputPasscode);
        // Positions 0 to 3 are the digits 1 to 4, which matches the stored "1234".
        tapKeys(lock, 0, 1, 2, 3);
        assertTrue(overlayViews().isEmpty());
    }

    @Test
    public void patternPadUnlocksOnTheRightPattern() {
        settings.setSecurityPattern("012");
        LockPreviewView lock = (LockPreviewView) lockScreen();
        slide(lock, 1000);
        assertEquals(View.VISIBLE, lock.patternLayout.getVisibility());
        // The left column 0, 3, 6 does not match the stored top row "012", so the lock stays.
        drawPattern(lock.patternView, 0, 3, 6);
        assertEquals(1, overlayViews().size());
        lock.cancelButton.performClick();
        assertEquals(View.VISIBLE, lock.unlockMainLayout.getVisibility());
        assertEquals(View.GONE, lock.patternLayout.getVisibility());

        slide(lock, 1000);
        drawPattern(lock.patternView, 0, 1, 2);
        assertTrue(overlayViews().isEmpty());
    }

    @Test
    public void previewActivityShowsTheLockFullScreenAndAnUnlockFinishesIt() {
        ActivityController<LockActivity> controller = Robolectric.buildActivity(LockActivity.class).setup();
        LockActivity activity = controller.get();
        // The preview window must carry FLAG_FULLSCREEN.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // In the activity the lock view is the content's only child, not a window overlay.
        LockPreviewView lock = (LockPreviewView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        slide(lock, 1000);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity must leave no receiver from the view registered.
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }
}
