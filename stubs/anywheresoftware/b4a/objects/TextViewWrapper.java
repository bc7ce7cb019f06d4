// Replacement for the B4A runtime, written for this project: the text members of labels, buttons and edit texts.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }
}
