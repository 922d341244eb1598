/*
 * Drives KeyguardService through broadcasts and checks which views it lays over the screen. The
 * screen helper sends a broadcast to the app and then calls idle(0) before the caller asserts. The
 * tests cover repeated screen-off, teardown on destroy, the lock style setting and the guard
 * during calls. They use the app, settings, idle and overlayViews members of RobolectricCase.
 */
package com.ixlelio.emme.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ixlelio.emme.water.view.LockPreviewView;
import com.ixlelio.emme.water.view.LockView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class KeyguardServiceTest extends RobolectricCase {

    private void screen(String action) {
        app.sendBroadcast(new Intent(action));
        idle(0);
    }

    @Test
    public void screenOffLaysTheLockOverTheScreenUntilTheServiceStops() {
        ServiceController<KeyguardService> controller = Robolectric.buildService(KeyguardService.class).create();
        KeyguardService service = controller.get();
        assertTrue(service.keyguardDisabled);
        screen(Intent.ACTION_SCREEN_OFF);
        assertEquals(1, overlayViews().size());
        assertTrue(overlayViews().get(0) instanceof LockPreviewView);
        // A second screen-off while the lock is already showing must not add another view.
        screen(Intent.ACTION_SCREEN_OFF);
        assertEquals(1, overlayViews().size());
        screen(Intent.ACTION_SCREEN_ON);

        // Destroying the service must re-enable the keyguard, remove the overlay and unregister
        // both receivers.
        controller.destroy();
        assertFalse(service.keyguardDisabled);
        assertTrue(overlayViews().isEmpty());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void lockStyleOneLaysThePagedLock() {
        // The style is set before the service is created and the screen turns off, so the lock
        // laid down is LockView rather than the default LockPreviewView.
        settings.setLockStyle(1);
        Robolectric.buildService(KeyguardService.class).create();
        screen(Intent.ACTION_SCREEN_OFF);
        assertTrue(overlayViews().get(0) instanceof LockView);
    }

    @Test
    public void nothingLocksDuringACall() {
        KeyguardService service = Robolectric.buildService(KeyguardService.class).create().get();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing state followed by the phone state broadcast marks a call in progress, so the
        // screen-off that follows lays nothing.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        screen(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        screen(Intent.ACTION_SCREEN_OFF);
        assertTrue(overlayViews().isEmpty());

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        screen(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // An outgoing call broadcast also blocks locking, even though the call state is now idle.
        screen(Intent.ACTION_NEW_OUTGOING_CALL);
        screen(Intent.ACTION_SCREEN_OFF);
        assertTrue(overlayViews().isEmpty());

        // After idle(5000), inCall has cleared and screen-off locks as usual.
        idle(5000);
        assertFalse(service.inCall);
        screen(Intent.ACTION_SCREEN_OFF);
        assertEquals(1, overlayViews().size());
    }
}
