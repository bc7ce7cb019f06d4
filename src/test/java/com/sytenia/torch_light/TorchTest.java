/*
 * Checks the torch against the shadow camera service. button1 toggles the selected camera's torch
 * and an ongoing notification, and the camera choice decides which id is lit. A phone without
 * flash cameras lists none and does not fail, and below API 23 the camera flash is used instead.
 * Blink flips the torch every second until stopped, and closing main turns the light off. A pause
 * that is not a close keeps the light on and skips blink ticks. services grants the camera
 * permission and turns both torches off before each test.
 */
package com.sytenia.torch_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.util.ReflectionHelpers;

public class TorchTest extends TorchApp {
    private ShadowCameraManager cameras;
    private NotificationManager notifications;

    @Before
    public void services() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        manager.setTorchMode("0", false);
        manager.setTorchMode("1", false);
        cameras = shadowOf(manager);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification notification() {
        // Looks up notification id 2, giving null when no notification with that id is showing.
        return shadowOf(notifications).getNotification(2);
    }

    @Test
    public void button1TurnsTheBackTorchOnAndOff() {
        main m = launch();
        click(m._button1.getObject());
        assertTrue(cameras.getTorchMode("0"));
        assertFalse(cameras.getTorchMode("1"));
        assertEquals("Turn Off", m._button1.getText());
        // The camera list stays locked while the torch is on.
        assertFalse(m._camids.getObject().isEnabled());
        Notification n = notification();
        assertEquals("Torch Light", shadowOf(n).getContentTitle().toString());
        assertEquals("Click to control Torch Light", shadowOf(n).getContentText().toString());
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away while the light is on.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        click(m._button1.getObject());
        assertFalse(cameras.getTorchMode("0"));
        assertEquals("Turn On", m._button1.getText());
        assertTrue(m._camids.getObject().isEnabled());
        assertNull(notification());
    }

    @Test
    public void theChosenCameraIsLit() {
        main m = launch();
        // Position 1 is the front camera, id "1".
        m._camids.getObject().setSelection(1);
        click(m._button1.getObject());
        assertTrue(cameras.getTorchMode("1"));
        assertFalse(cameras.getTorchMode("0"));
    }

    @Test
    public void aPhoneWithoutAFlashListsNoCameraAndDoesNotFail() {
        // Both cameras are removed after TorchApp added them but before launch builds the camera
        // list.
        cameras.removeCamera("0");
        cameras.removeCamera("1");
        main m = launch();
        assertEquals(0, m._camids.getObject().getCount());
        click(m._button1.getObject());
        click(m._button1.getObject());
        assertEquals("Turn On", m._button1.getText());
    }

    @Test
    public void belowApi23TheCameraFlashIsUsed() {
        main m = launch();
        // SDK_INT is lowered only after launch, so only the toggles take the pre-23 path; the
        // finally block restores 35 so later tests do not run at 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            click(m._button1.getObject());
            assertEquals("torch", m.FlashStatus());
            assertEquals("Turn Off", m._button1.getText());
            click(m._button1.getObject());
            assertEquals("off", m.FlashStatus());
            assertEquals("Turn On", m._button1.getText());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void blinkFlipsTheTorchEverySecondUntilStopped() {
        main m = launch();
        click(m._button3.getObject());
        assertEquals("Blinking", m._button3.getText());
        assertTrue(notification() != null);
        boolean lit = false;
        // Starting from off, each 1000 ms step flips the torch: on, off, on.
        for (int second = 0; second < 3; second++) {
            idle(1000);
            lit = !lit;
            assertEquals(lit, cameras.getTorchMode("0"));
        }
        click(m._button3.getObject());
        assertFalse(cameras.getTorchMode("0"));
        assertEquals("Turn On", m._button1.getText());
        assertEquals("Blink", m._button3.getText());
        assertNull(notification());
        // Three more seconds without a flip show that the blink timer stopped.
        idle(3000);
        assertFalse(cameras.getTorchMode("0"));
        click(m._button1.getObject());
        assertTrue(cameras.getTorchMode("0"));
        assertEquals("Turn Off", m._button1.getText());
    }

    @Test
    public void closingTheAppTurnsTheTorchOff() {
        main m = launch();
        click(m._button1.getObject());
        m.finish();
        controller.pause();
        assertFalse(cameras.getTorchMode("0"));
        assertNull(notification());
    }

    @Test
    public void aPauseThatIsNotACloseKeepsTheLightAndSkipsTicks() {
        main m = launch();
        click(m._button1.getObject());
        click(m._button3.getObject());
        // Pausing without finishing: three unskipped ticks from on would leave the torch off (off,
        // on, off), so finding it still on shows they were skipped.
        controller.pause();
        idle(3000);
        assertTrue(cameras.getTorchMode("0"));
        // The list is emptied while paused, so resume has to rebuild it with both cameras.
        m._camids.Clear();
        controller.resume();
        idle(10);
        assertEquals("Blinking", m._button3.getText());
        assertEquals(2, m._camids.getObject().getCount());
        // One second after resume the next tick turns the lit torch off, showing that ticks run
        // again.
        idle(1000);
        assertFalse(cameras.getTorchMode("0"));
    }
}
