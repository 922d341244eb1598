/*
 * Tests LockView, the paged lock style, which is set to 1 before every test. The pager opens on
 * page 1, the clock. Moving to page 0 with no secret unlocks at once; with a stored secret, page 0
 * holds the passcode or pattern page, whose input decides. The page's cancel returns the pager to
 * page 1.
 */
package com.ixlelio.emme.water.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelio.emme.water.LockActivity;
import com.ixlelio.emme.water.R;
import com.ixlelio.emme.water.RobolectricCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LockViewTest extends RobolectricCase {

    @Before
    public void pagedStyle() {
        settings.setLockStyle(1);
    }

    private static void tapKeys(ISevenPageCode page, int... positions) {
        for (int position : positions) {
            // The keypad is a GridView driven through its item click listener, with the position
            // passed as the id too.
            page.keyboard.performItemClick(page.keyboard.getChildAt(position), position, position);
        }
    }

    @Test
    public void opensOnTheClockAndSwipingLeftUnlocks() {
        LockView lock = (LockView) lockScreen();
        assertEquals(1, lock.pager.getCurrentItem());
        // Clearing the time text makes the refresh on TIME_TICK visible.
        lock.clockPage.timeView.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertTrue(lock.clockPage.timeView.getText().length() > 0);
        SlideTextView tips = (SlideTextView) lock.clockPage.getChildAt(0);
        // A pending message 0 on the tips view's handler shows it is still redrawing.
        assertTrue(tips.handler.hasMessages(0));
        lock.setPage(0);
        assertTrue(overlayViews().isEmpty());
        // the tips stop redrawing once the lock view is gone
        idle(0);
        assertFalse(tips.handler.hasMessages(0));
    }

    @Test
    public void passcodePageUnlocksOnTheRightCode() {
        settings.setSecurityPasscode("2580");
        LockView lock = (LockView) lockScreen();
        lock.setPage(0);
        idle(0);
        ISevenPageCode page = lock.pageCode;
        // Position 8 breaks the code. The correct path for "2580" is 1, 4, 7, 10, as the last step
        // shows. A wrong code keeps the lock and empties the input to "".
        tapKeys(page, 1, 4, 7, 8);
        assertEquals(1, overlayViews().size());
        assertEquals("", page.input);
        // With empty input, cancel leaves the page and goes back to the clock.
        findCancel(page).performClick();
        assertEquals(1, lock.pager.getCurrentItem());

        lock.setPage(0);
        idle(0);
        // Positions 1 and 3 enter two digits. Cancel with input removes only the last one, leaving
        // "2".
        tapKeys(page, 1, 3);
        findCancel(page).performClick();
        assertEquals("2", page.input);
        page.findViewById(R.id.page_code_emergency).performClick();
        // The emergency button starts an activity with the CALL_BUTTON action and keeps the typed
        // input.
        assertEquals("android.intent.action.CALL_BUTTON", shadowOf(app).getNextStartedActivity().getAction());
        // Positions 4, 7 and 10 complete "2580" after the remaining "2", which unlocks.
        tapKeys(page, 4, 7, 10);
        assertTrue(overlayViews().isEmpty());
    }

    private static View findCancel(ISevenPageCode page) {
        return page.findViewById(R.id.page_code_cancel);
    }

    @Test
    public void patternPageUnlocksOnTheRightPattern() {
        settings.setSecurityPattern("048");
        LockView lock = (LockView) lockScreen();
        lock.setPage(0);
        idle(0);
        PatternPageView page = lock.patternPage;
        // The top row is not the stored "048", so the lock stays and the tips view is shown.
        drawPattern(page.patternView, 0, 1, 2);
        assertEquals(1, overlayViews().size());
        assertEquals(View.VISIBLE, page.tipsView.getVisibility());
        page.findViewById(R.id.page_pattern_cancel).performClick();
        assertEquals(1, lock.pager.getCurrentItem());

        lock.setPage(0);
        idle(0);
        drawPattern(page.patternView, 0, 4, 8);
        assertTrue(overlayViews().isEmpty());
    }

    @Test
    public void previewActivityFinishesOnTheSwipe() {
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        LockView lock = (LockView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // With no secret stored, reaching page 0 finishes the preview activity instead of removing
        // an overlay.
        lock.setPage(0);
        assertTrue(activity.isFinishing());
    }
}
