// Replacement for the B4A runtime, written for this project: the helpers that designer scripts call.
// Scaling rule of this replacement: layouts are drawn for a 320 x 480 dip screen; on a screen whose
// diagonal is d times that one, each view's position and size are multiplied by 1 + rate * (d - 1).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static boolean isPortrait() {
        DisplayMetrics m = BA.applicationContext.getResources().getDisplayMetrics();
        return m.heightPixels >= m.widthPixels;
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics m = BA.applicationContext.getResources().getDisplayMetrics();
        double diagonal = Math.hypot(m.widthPixels, m.heightPixels) / m.density / Math.hypot(320, 480);
        double factor = 1 + scaleRate * (diagonal - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) Math.round(v.vw.getLeft() * factor));
            v.vw.setTop((int) Math.round(v.vw.getTop() * factor));
            v.vw.setWidth((int) Math.round(v.vw.getWidth() * factor));
            v.vw.setHeight((int) Math.round(v.vw.getHeight() * factor));
        }
    }
}
