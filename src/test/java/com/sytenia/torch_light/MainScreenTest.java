/*
 * Checks main's first screen in English: the title, the menu item and the button texts, a camera
 * list with the back camera first and selected, and an ad banner along the bottom of the layout.
 * The two permission tests show that blink and screen torch are enabled when the camera permission
 * is already granted. Otherwise these buttons are enabled only once a permission result grants
 * CAMERA.
 */
package com.sytenia.torch_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class MainScreenTest extends TorchApp {
    @Test
    public void opensWithTitleMenuTextsCamerasAndBanner() {
        main m = launch();
        assertEquals("Torch Light+", m.getTitle().toString());
        assertEquals("Choose Language", shadowOf(m).getOptionsMenu().getItem(0).getTitle().toString());
        assertEquals("Turn On", m._button1.getText());
        assertEquals("Blink", m._button3.getText());
        assertEquals("Screen Torch", m._btn_scrn_torch.getText());
        assertEquals("Back/ Rear", m._camids.getObject().getItemAtPosition(0));
        assertEquals("Front", m._camids.getObject().getItemAtPosition(1));
        assertEquals("Back/ Rear", m._camids.getSelectedItem());
        View banner = m._adview1.getObject();
        // The banner's bottom edge equals the layout height, so it sits flush with the bottom of
        // the screen.
        assertEquals(m.layout.getHeight(), banner.getTop() + banner.getHeight());
    }

    @Test
    public void cameraAlreadyGrantedEnablesBlinkAndScreenTorch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main m = launch();
        assertTrue(m._button3.getObject().isEnabled());
        assertTrue(m._btn_scrn_torch.getObject().isEnabled());
    }

    @Test
    public void cameraIsAskedAndOnlyItsGrantEnablesBlinkAndScreenTorch() {
        main m = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(m).getLastRequestedPermission();
        // A single request asks for all three permissions, in this order.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.INTERNET), Arrays.asList(asked.requestedPermissions));
        // Results pair with the permissions by index, and 0 means granted and -1 denied, so {0,
        // -1, 0} grants storage and internet but denies the camera.
        m.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, -1, 0});
        idle(10);
        assertFalse(m._button3.getObject().isEnabled());
        assertFalse(m._btn_scrn_torch.getObject().isEnabled());
        // A later result that grants only CAMERA is enough by itself.
        m.onRequestPermissionsResult(asked.requestCode, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        idle(10);
        assertTrue(m._button3.getObject().isEnabled());
        assertTrue(m._btn_scrn_torch.getObject().isEnabled());
    }
}
