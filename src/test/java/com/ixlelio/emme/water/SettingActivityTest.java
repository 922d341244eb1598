/*
 * Tests SettingActivity's rows. Each click opens a dialog, which the test finds through
 * Robolectric's dialog shadows and answers; it then checks both AppSettings and the row's summary
 * text. Choice rows are answered through the latest AlertDialog's list items, the tips row through
 * its EditText and positive button, and the colour rows through the palette view of
 * ColorPickerDialog.
 */
package com.ixlelio.emme.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SettingActivityTest extends RobolectricCase {

    private SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void choose(SettingActivity activity, int row, int item) {
        activity.findViewById(row).performClick();
        // getLatestAlertDialog returns the most recently created AlertDialog. clickOnItem fires
        // its list listener with the given index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lockStyleAndTimeFormatRowsStoreAndShowTheChoice() {
        SettingActivity activity = start();
        // A fresh settings object gives lock style 0, shown as "Slide". Choosing item 1 stores 1
        // and shows "Pages".
        assertEquals("Slide", text(activity, R.id.setting_lock_style_summary));
        choose(activity, R.id.setting_lock_style, 1);
        assertEquals(1, settings.getLockStyle());
        assertEquals("Pages", text(activity, R.id.setting_lock_style_summary));
        choose(activity, R.id.setting_time_format, 1);
        assertEquals(1, settings.getTimeFormat());
        assertEquals("24-hour", text(activity, R.id.setting_time_format_summary));
    }

    @Test
    public void unlockTipsAreCappedAtTwentyAndStored() {
        SettingActivity activity = start();
        activity.findViewById(R.id.setting_unlock_tips).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        // The 24-character text is cut to its first 20 characters as it is set, and a toast
        // explains why. The dialog title carries the cap.
        input.setText("swipe here to get in now");
        assertEquals("swipe here to get in", input.getText().toString());
        assertEquals("Must less than 20 characters!", ShadowToast.getTextOfLatestToast());
        assertEquals("Unlock Tips (20)", shadowOf(dialog).getTitle().toString());
        // The value is stored only when the positive button is pressed. idle(0) runs what that
        // click posts before the summary is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("swipe here to get in", settings.getUnlockTips());
        assertEquals("swipe here to get in", text(activity, R.id.setting_unlock_tips_summary));
    }

    @Test
    public void colourPickerSetsTheSwatchAndTheSetting() {
        SettingActivity activity = start();
        activity.findViewById(R.id.setting_date_time_color).performClick();
        // In ColorPickerDialog.colorAt, x = 0 gives hue 0. y = 0.5 gives saturation min(1, 1) = 1
        // and value min(1, 2 - 1) = 1, which is pure red. The later y = 1 gives value min(1, 0) =
        // 0, which is black.
        pickAtLeftEdge(0.5f);
        assertEquals(Color.RED, settings.getDateTimeColor());
        View swatch = activity.findViewById(R.id.curr_date_and_time_color);
        assertEquals(Color.RED, ((ColorDrawable) swatch.getBackground()).getColor());

        activity.findViewById(R.id.setting_unlock_tips_color).performClick();
        pickAtLeftEdge(1);
        assertEquals(Color.BLACK, settings.getUnlockTipsColor());
    }

    /**
     * Both swatch rows open the same kind of picker, so the latest shown dialog is always the one
     * just opened.
     */
    private static void pickAtLeftEdge(float down) {
        idle(0);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // setContentView places the palette as the only child of android.R.id.content, so child 0
        // is the palette view.
        View palette = ((ViewGroup) shown.get(shown.size() - 1).findViewById(android.R.id.content)).getChildAt(0);
        // Only an ACTION_UP is sent, because the palette picks a colour and dismisses itself on
        // the up event alone.
        touch(palette, MotionEvent.ACTION_UP, 0, palette.getHeight() * down);
    }

    @Test
    public void soundAndVibrateRowsSwitchTheSettings() {
        SettingActivity activity = start();
        // Both settings start true on a fresh instance, and one click each turns them off.
        activity.findViewById(R.id.setting_unlock_sound).performClick();
        activity.findViewById(R.id.setting_unlock_vibrate).performClick();
        assertFalse(settings.isUnlockSound());
        assertFalse(settings.isUnlockVibrate());
    }

    @Test
    public void securityNoneClearsAndTheOthersOpenTheirSetup() {
        settings.setSecurityPasscode("1234");
        settings.setSecurityType(1);
        SettingActivity activity = start();
        assertEquals("Passcode", text(activity, R.id.setting_security_summary));
        // Item 2 (pattern) stores nothing at once; it starts SecuritySettingActivity with type 2.
        // getNextStartedActivity takes that intent off the queue.
        choose(activity, R.id.setting_security, 2);
        Intent setup = shadowOf(app).getNextStartedActivity();
        assertEquals(SecuritySettingActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(2, setup.getIntExtra("type", 0));
        // Item 0 (None) clears the stored passcode directly and shows "None" with no setup screen.
        choose(activity, R.id.setting_security, 0);
        assertNull(settings.getSecurityPasscode());
        assertEquals("None", text(activity, R.id.setting_security_summary));
    }
}
