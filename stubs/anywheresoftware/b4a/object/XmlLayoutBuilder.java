// Replacement for the B4A runtime, written for this project: reads the app's resources by name.
package anywheresoftware.b4a.object;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public Drawable GetDrawable(String name) {
        Context c = BA.applicationContext;
        return c.getDrawable(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
    }
}
