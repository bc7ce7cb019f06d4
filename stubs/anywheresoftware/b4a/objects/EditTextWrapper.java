// Replacement for the B4A runtime, written for this project: an edit text.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public String getHint() {
        CharSequence hint = getObject().getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }
}
