/*
 * Launches main and prints its title, its menu items, each child view of the layout (tag, text,
 * spinner entries, enabled state, position and size) and then the layout size, giving a readable
 * picture of the first screen.
 */
package com.sytenia.torch_light;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;

/** README's start command: launches main and prints what the screen shows. */
public class Start extends TorchApp {
    @Test
    public void start() {
        main m = launch();
        System.out.println("title: " + m.getTitle());
        Menu menu = shadowOf(m).getOptionsMenu();
        // The menu can be null, so the loop checks it before reading the size.
        for (int i = 0; menu != null && i < menu.size(); i++)
            System.out.println("menu item: " + menu.getItem(i).getTitle());
        for (int i = 0; i < m.layout.getChildCount(); i++) {
            View v = m.layout.getChildAt(i);
            // A view without a tag is printed as the ad banner, because it is the only untagged
            // child.
            String what = v.getTag() == null ? "ad banner (stand-in)" : v.getTag().toString();
            if (v instanceof TextView)
                what += " \"" + ((TextView) v).getText() + "\"";
            if (v instanceof Spinner)
                for (int j = 0; j < ((Spinner) v).getCount(); j++)
                    what += " [" + ((Spinner) v).getItemAtPosition(j) + "]";
            System.out.println(what + (v.isEnabled() ? " enabled" : " disabled") + " at " + v.getLeft() + "," + v.getTop()
                    + " size " + v.getWidth() + "x" + v.getHeight());
        }
        System.out.println("screen: " + m.layout.getWidth() + "x" + m.layout.getHeight());
    }
}
