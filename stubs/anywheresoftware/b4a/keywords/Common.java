// Replacement for the B4A runtime, written for this project: the language's keywords.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static float Density = 1;

    public static class Colors {
        public static final int Blue = 0xFF0000FF, White = 0xFFFFFFFF;
    }

    public static class LayoutValues {
        private final DisplayMetrics metrics;

        LayoutValues(DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        /** The screen's diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.hypot(metrics.widthPixels, metrics.heightPixels) / (160 * metrics.density);
        }
    }

    public static void Log(String message) {
        BA.Log(message);
    }

    /**
     * The color is ignored and the message is logged plainly, unlike B4A, whose LogColor shows the
     * message in that color in the IDE's log.
     */
    public static void LogColor(String message, int color) {
        BA.Log(message);
    }

    /**
     * The format is ignored here, unlike B4A, which applies smart string options such as number
     * formatting; the value is only turned into text.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(ba.context.getResources().getDisplayMetrics());
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    /** Percent of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getWidth() * percent / 100);
    }

    /** Percent of the activity's height. */
    public static int PerYToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getHeight() * percent / 100);
    }

    /** Starts an activity given as a module's class, an intent, or a module's name. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, getComponent(ba, activity)));
    }

    public static Class<?> getComponent(BA ba, Object module) throws ClassNotFoundException {
        return module instanceof Class ? (Class<?>) module : Class.forName(ba.packageName + "." + module);
    }

    /** Modal: returns the index picked, or -3 when the list was cancelled. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(items.Get(i));
        final int[] result = {-3};
        Msgbox.showAndWait(new AlertDialog.Builder(ba.context).setTitle(title)
                .setSingleChoiceItems(texts, checkedItem, (dialog, which) -> {
                    result[0] = which;
                    dialog.dismiss();
                }).create());
        return result[0];
    }
}
