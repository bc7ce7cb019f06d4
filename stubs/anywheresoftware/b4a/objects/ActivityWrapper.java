// Replacement for the B4A runtime, written for this project: an activity module's Activity object.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends PanelWrapper {
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /**
     * Inflates res/layout/name.xml into the activity. Each view's tag is its name: it is set into the
     * module's field _name and its click raises name_click. Then the layout's designer script runs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void LoadLayout(String name, BA ba) throws Exception {
        // Layouts come from Android XML resources here, unlike B4A, which loads the designer's
        // .bal files from the assets.
        int id = ba.context.getResources().getIdentifier(name, "layout", ba.packageName);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, getObject(), false);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            getObject().addView(v);
            final String tag = v.getTag() == null ? "" : v.getTag().toString().toLowerCase(BA.cul);
            ConcreteViewWrapper vw = new ConcreteViewWrapper();
            vw.setObject(v);
            views.put(tag, new LayoutBuilder.ViewWrapperAndAnchor(vw));
            if (tag.isEmpty())
                continue;
            try {
                Field f = ba.activity.getClass().getField("_" + tag);
                if (f.get(ba.activity) == null)
                    f.set(ba.activity, f.getType().getDeclaredConstructor().newInstance());
                ((ViewWrapper) f.get(ba.activity)).setObject(v);
            } catch (NoSuchFieldException e) {
                // a view that the module does not name in its globals
            }
            if (ba.subExists(tag + "_click"))
                v.setOnClickListener(view -> ba.raiseEventFromUI(view, tag + "_click"));
        }
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, getObject().getWidth(), getObject().getHeight(), Common.Density);
    }

    public void AddMenuItem3(CharSequence title, String eventName, Bitmap bitmap, boolean addToActionBar) {
        BitmapDrawable icon = bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), bitmap);
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, icon, eventName, addToActionBar));
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
