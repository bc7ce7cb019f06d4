/*
 * Checks choosing a language end to end. The first options menu item opens a list, and picking an
 * entry saves the locale in galaxy's settings file and restarts main in that language. Cancelling
 * the list or pausing main leaves the activity, the locale and the settings file as they were. Two
 * tests set the device language with Robolectric qualifiers: one shows that an unsupported
 * language falls back to English, the other that a supported one is used directly. The last test
 * drives the localizator's translate, panel, list and format calls.
 */
package com.sytenia.torch_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

public class LanguageTest extends TorchApp {
    /** Clicks "Choose Language", then, while the list is up, runs the choice. */
    private void chooseLanguage(main m, Runnable choice) {
        Menu menu = shadowOf(m).getOptionsMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        new Handler(Looper.getMainLooper()).post(choice);
        idle(10);
    }

    @Test
    public void aPickedLanguageIsSavedAndMainRestartsInIt() throws Exception {
        main m = launch();
        // Item 1 is the entry that saves the locale as cn.
        chooseLanguage(m, () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1));
        assertEquals("cn", File.ReadMap(File.getDirInternal(), galaxy._settings_file).Get("locale"));
        Intent restart = shadowOf(m).getNextStartedActivity();
        assertEquals(main.class.getName(), restart.getComponent().getClassName());
        // Replays the restart intent as a new main, which has to come up entirely in the saved
        // language.
        main cn = Robolectric.buildActivity(main.class, restart).setup().get();
        idle(100);
        assertEquals("手电筒+", cn.getTitle().toString());
        assertEquals("打开", cn._button1.getText());
        assertEquals("选择语言", shadowOf(cn).getOptionsMenu().getItem(0).getTitle().toString());
        assertEquals("后置", cn._camids.getSelectedItem());

        // freshProcess resets the module statics, so this launch has to read the locale back from
        // the settings file as a new process would.
        freshProcess();
        assertEquals("屏幕手电筒", launch()._btn_scrn_torch.getText());
    }

    @Test
    public void aCancelledListChangesNothing() throws Exception {
        main m = launch();
        chooseLanguage(m, () -> ShadowAlertDialog.getLatestAlertDialog().cancel());
        assertUnchanged(m);
    }

    @Test
    public void pausingMainClosesTheList() throws Exception {
        main m = launch();
        chooseLanguage(m, () -> controller.pause());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertUnchanged(m);
    }

    private static void assertUnchanged(main m) throws Exception {
        assertFalse(m.isFinishing());
        assertEquals("en", galaxy._localizer.getLocale());
        // No settings file means nothing was saved.
        assertFalse(new java.io.File(File.getDirInternal(), galaxy._settings_file).exists());
    }

    @Test
    @Config(qualifiers = "de")
    public void anUnknownDeviceLanguageFallsBackToEnglish() throws Exception {
        assertEquals("Turn On", launch()._button1.getText());
        assertEquals("en", galaxy._localizer.getLocale());
    }

    @Test
    @Config(qualifiers = "ur")
    public void theDeviceLanguageIsUsedWhenTheDatabaseHasIt() {
        assertEquals("آن کریں", launch()._button1.getText());
    }

    @Test
    public void localizatorCalls() throws Exception {
        main m = launch();
        localizator l = galaxy._localizer;
        // A key missing from the database comes back unchanged.
        assertEquals("No such key", l.translate("No such key"));
        l.setLocale("sd");
        assertEquals("sd", l.getLocale());
        assertEquals("اڳيون", l.translate("FRONT"));
        EditText edit = new EditText(m);
        edit.setHint("Rate");
        m.layout.addView(edit);
        // The panel pass also reaches a view added after the layout loaded and translates its
        // hint.
        l._gettranslatedpanel(m._activity);
        assertEquals("درجو ڏيو", edit.getHint().toString());
        assertEquals("اسڪرين ٽارچ", m._btn_scrn_torch.getText());
        List keys = new List();
        keys.Initialize();
        keys.Add("Front");
        keys.Add("Back/ Rear");
        List translated = l._gettranslatedlist(keys);
        assertEquals("اڳيون", translated.Get(0));
        assertEquals("پويون", translated.Get(1));
        l.setLocale("en");
        List values = new List();
        values.Initialize();
        values.Add("a");
        values.Add("b");
        // Placeholders are 1-based indexes into values: {2} becomes b and {1} becomes a, while
        // {3}, past the end of the two values, stays as written.
        assertEquals("b then a then {3}", l._gettranslatedformat("{2} then {1} then {3}", values));
    }
}
