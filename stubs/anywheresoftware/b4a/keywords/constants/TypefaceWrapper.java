// Replacement for the B4A runtime, written for this project: the typeface constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
    public static final Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD, SERIF = Typeface.SERIF;
}
