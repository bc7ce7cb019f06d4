// Replacement for the B4A runtime, written for this project: a panel of views.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    /** Every view inside the panel, inner panels' views included. */
    public BA.IterableList GetAllViewsRecursive() {
        List views = new List();
        views.Initialize();
        addAll(getObject(), views);
        return views;
    }

    private static void addAll(ViewGroup parent, List views) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            views.Add(v);
            if (v instanceof ViewGroup)
                addAll((ViewGroup) v, views);
        }
    }
}
