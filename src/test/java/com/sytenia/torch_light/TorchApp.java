/*
 * Base of the Robolectric tests. Before each test it resets the module statics that would
 * otherwise carry over between tests and registers two cameras in the shadow camera service.
 * launch builds and sets up main, then advances the main looper so posted start-up work runs. idle
 * and click advance the looper the same way, so assertions see the effects of posted work.
 */
package com.sytenia.torch_light;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a phone with a back camera "0" and a front camera "1" that have a flash. */
@RunWith(RobolectricTestRunner.class)
public abstract class TorchApp {
    protected ActivityController<main> controller;

    @Before
    public void freshProcess() {
        // The modules' statics outlive a test in Robolectric's sandbox: each test starts a new process.
        main.isFirst = about_frm.isFirst = scnr_light.isFirst = true;
        main.mostCurrent = null;
        main.previousOne = null;
        // Set through reflection, which reaches the field whatever its access.
        ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
    }

    @Before
    public void cameras() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        for (String id : new String[] {"0", "1"}) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            ((ShadowCameraCharacteristics) Shadow.extract(c)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
            shadowOf(cameras).addCamera(id, c);
        }
    }

    protected main launch() {
        controller = Robolectric.buildActivity(main.class).setup();
        // 100 ms covers the 5 ms layout polls and the work posted after them.
        idle(100);
        return controller.get();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(View v) {
        v.performClick();
        idle(10);
    }
}
