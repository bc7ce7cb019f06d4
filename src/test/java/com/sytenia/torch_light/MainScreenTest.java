package com.sytenia.torch_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
    public void permissionResultEnablesOnlyWhenCameraIsGranted() {
        main m = launch();
        m.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {-1});
        m.onRequestPermissionsResult(1, new String[] {Manifest.permission.INTERNET}, new int[] {0});
        idle(10);
        assertFalse(m._button3.getObject().isEnabled());
        assertFalse(m._btn_scrn_torch.getObject().isEnabled());
        m.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        idle(10);
        assertTrue(m._button3.getObject().isEnabled());
        assertTrue(m._btn_scrn_torch.getObject().isEnabled());
    }
}
