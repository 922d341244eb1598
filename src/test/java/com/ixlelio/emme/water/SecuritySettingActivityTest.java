/*
 * Tests SecuritySettingActivity, which is opened with an int extra "type" (1 for a passcode, 2 for
 * a pattern here) and stores a secret only after the same entry is made twice. Each test first
 * stores the other kind of secret. It then checks that saving the new one clears the old, sets the
 * security type and finishes the activity.
 */
package com.ixlelio.emme.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SecuritySettingActivityTest extends RobolectricCase {

    private static SecuritySettingActivity start(int type) {
        // setup() takes the activity through create, start and resume. idle(0) then runs anything
        // it posted while starting.
        SecuritySettingActivity activity = Robolectric.buildActivity(SecuritySettingActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        idle(0);
        return activity;
    }

    private static void enter(GridView keys, int... positions) {
        for (int position : positions) {
            // The keys are a GridView driven through its item click listener, with the position
            // also passed as the id. Positions 0 to 3 give the digits 1 to 4, so entering 0, 1, 2,
            // 3 yields "1234".
            keys.performItemClick(keys.getChildAt(position), position, position);
        }
    }

    @Test
    public void passcodeIsStoredOnlyWhenEnteredTwiceAlike() {
        settings.setSecurityPattern("048");
        SecuritySettingActivity activity = start(1);
        assertEquals(View.GONE, activity.findViewById(R.id.page_code_emergency).getVisibility());
        GridView keys = (GridView) activity.findViewById(R.id.page_code_keyboard);
        TextView tips = (TextView) activity.findViewById(R.id.page_code_input_tips);
        enter(keys, 0, 1, 2, 3);
        assertEquals("Enter the passcode again", tips.getText().toString());
        // A second entry that differs ("1235") drops back to the first prompt and stores nothing.
        enter(keys, 0, 1, 2, 4);
        assertEquals("Enter a new passcode", tips.getText().toString());
        assertNull(settings.getSecurityPasscode());

        // Eight taps make a new first entry "1234" and then a matching second one, which is what
        // finally saves.
        enter(keys, 0, 1, 2, 3, 0, 1, 2, 3);
        assertEquals("1234", settings.getSecurityPasscode());
        assertNull(settings.getSecurityPattern());
        assertEquals(1, settings.getSecurityType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void patternIsStoredOnlyWhenDrawnTwiceAlike() {
        settings.setSecurityPasscode("1234");
        SecuritySettingActivity activity = start(2);
        assertEquals(View.GONE, activity.findViewById(R.id.page_pattern_cancel).getVisibility());
        View pad = activity.findViewById(R.id.page_pattern_view);
        // A path that differs on the second draw stores nothing. The point numbers become the
        // stored string, so 0, 4, 8 is kept as "048".
        drawPattern(pad, 0, 4, 8);
        drawPattern(pad, 2, 4, 6);
        assertNull(settings.getSecurityPattern());

        drawPattern(pad, 0, 4, 8);
        drawPattern(pad, 0, 4, 8);
        assertEquals("048", settings.getSecurityPattern());
        assertNull(settings.getSecurityPasscode());
        assertEquals(2, settings.getSecurityType());
        assertTrue(activity.isFinishing());
    }
}
