/*
 * Checks the screens that main opens. The screen torch comes up white at full brightness, and rate
 * opens the store listing. The about screen shows translated text, centres its image, stretches
 * its last view across the bottom, places the close button in landscape and finishes when that
 * button is pressed. clicked presses a view on main and returns the intent main asked to start;
 * the tests then either replay that intent with Robolectric or inspect it.
 */
package com.sytenia.torch_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class ScreensTest extends TorchApp {
    private Intent clicked(main m, View button) {
        click(button);
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void screenTorchIsAWhiteScreenAtFullBrightness() {
        // The permission is granted first because main enables the screen torch button only when
        // it has camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main m = launch();
        Intent intent = clicked(m, m._btn_scrn_torch.getObject());
        assertEquals(scnr_light.class.getName(), intent.getComponent().getClassName());
        scnr_light s = Robolectric.buildActivity(scnr_light.class, intent).setup().get();
        idle(100);
        assertEquals(1f, s.getWindow().getAttributes().screenBrightness, 0);
        // 0xFFFFFFFF is opaque white, the colour set by activity_create.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) s.layout.getBackground()).getColor());
    }

    @Test
    public void aboutShowsItsTextsPlacedAndCloses() throws Exception {
        main m = launch();
        // The locale is switched before the click so the about screen is built in ur.
        galaxy._localizer.setLocale("ur");
        Intent intent = clicked(m, m._button2.getObject());
        about_frm a = Robolectric.buildActivity(about_frm.class, intent).setup().get();
        idle(100);
        View image = a.layout.findViewWithTag("imageview1");
        // The image's centre may differ by 1 pixel from the layout's centre, because both are
        // halved with integer division.
        assertEquals(a.layout.getWidth() / 2, image.getLeft() + image.getWidth() / 2, 1);
        View bottom = a.layout.getChildAt(a.layout.getChildCount() - 1);
        assertEquals(a.layout.getHeight(), bottom.getBottom());
        assertEquals(a.layout.getWidth(), bottom.getWidth());
        assertEquals("ورژن 1.0", ((TextView) a.layout.findViewWithTag("label3")).getText().toString());
        click(a.layout.findViewWithTag("button1"));
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void aboutIsPlacedInLandscape() {
        launch();
        about_frm a = Robolectric.buildActivity(about_frm.class).setup().get();
        idle(100);
        View close = a.layout.findViewWithTag("button1");
        // The close button ends 20 dp from the right edge; density converts dp to pixels, for
        // example 40 px at density 2.
        assertEquals(a.layout.getWidth(), close.getRight() + (int) (20 * a.getResources().getDisplayMetrics().density));
    }

    @Test
    public void rateOpensTheStoreListing() {
        main m = launch();
        Intent intent = clicked(m, m._button4.getObject());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.sytenia.torch_light", intent.getDataString());
    }
}
