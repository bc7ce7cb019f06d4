// Replacement for the B4A runtime, written for this project: a view placed at an absolute position.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private AbsoluteLayout.LayoutParams params() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    private void place(AbsoluteLayout.LayoutParams p) {
        getObject().setLayoutParams(p);
    }

    public int getLeft() {
        return params().x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams p = params();
        p.x = left;
        place(p);
    }

    public int getTop() {
        return params().y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams p = params();
        p.y = top;
        place(p);
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        AbsoluteLayout.LayoutParams p = params();
        p.width = width;
        place(p);
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        AbsoluteLayout.LayoutParams p = params();
        p.height = height;
        place(p);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
