/*
 * Base class for the app's Robolectric tests. Before each test it clears the static AppSettings
 * instance, so that getInstance builds a fresh one for the new application. It also offers helpers
 * that advance the main looper's clock, send synthetic touches and trace a path over a 3x3 pad.
 * Further helpers raise the lock overlay through KeyguardService and list the views in the window
 * manager. Subclasses read app and settings, which freshApp fills before each test body runs.
 */
package com.ixlelio.emme.water;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Runs each test in a fresh app: Robolectric builds a new application per test, so the settings
 * singleton, which the real process builds once, is dropped first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricCase {
    protected KeyguardApplication app;
    protected AppSettings settings;

    @Before
    public void freshApp() throws Exception {
        // The static field is looked up by its name, so renaming it makes getDeclaredField throw
        // and every test fail in setup.
        Field instance = AppSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field takes null as its target object. This must run before getInstance below,
        // or the instance built for the previous test's application would be returned again.
        instance.set(null, null);
        app = (KeyguardApplication) RuntimeEnvironment.getApplication();
        settings = AppSettings.getInstance();
    }

    /**
     * idleFor moves the main looper's clock forward and runs every task due by then, so idle(0)
     * runs only what is already due, such as posted broadcasts and Handler posts.
     */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Down time and event time are both the current uptime and the meta state is 0, so every event
     * reads as freshly started.
     */
    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Draws a path over the 3x3 pad through the given points, numbered row by row.
     */
    protected static void drawPattern(View pad, int... points) {
        // The first point goes as ACTION_DOWN and every later point as ACTION_MOVE.
        int action = MotionEvent.ACTION_DOWN;
        for (int point : points) {
            // Each point lands in the centre of its cell. For point 5, the column is 5 % 3 = 2,
            // giving x = width * 5/6, and the row is 5 / 3 = 1, giving y = height * 3/6.
            touch(pad, action, pad.getWidth() * (point % 3 * 2 + 1) / 6f, pad.getHeight() * (point / 3 * 2 + 1) / 6f);
            action = MotionEvent.ACTION_MOVE;
        }
        // The up event goes to (0, 0) rather than to the last point, so the path is fixed by the
        // down and move events alone.
        touch(pad, MotionEvent.ACTION_UP, 0, 0);
    }

    /**
     * Starts the lock service as the app does, turns the screen off and on, and returns the lock
     * view laid over the screen.
     */
    protected View lockScreen() {
        // create() runs the service's onCreate. The two broadcasts then reach the screen receivers
        // it registered, and idle(0) delivers them.
        Robolectric.buildService(KeyguardService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(0);
        // get(0) throws IndexOutOfBoundsException when the screen-off handling added no overlay.
        return overlayViews().get(0);
    }

    protected List<View> overlayViews() {
        // getViews lists the views added to the window manager and not yet removed. Tests read its
        // size to tell locked (one view) from unlocked (empty).
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }
}
