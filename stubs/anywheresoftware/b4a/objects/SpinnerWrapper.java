// Replacement for the B4A runtime, written for this project: a spinner of texts.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @SuppressWarnings("unchecked")
    private ArrayAdapter<Object> adapter() {
        Spinner spinner = getObject();
        if (spinner.getAdapter() == null)
            spinner.setAdapter(new ArrayAdapter<Object>(spinner.getContext(), android.R.layout.simple_spinner_item, new ArrayList<Object>()));
        return (ArrayAdapter<Object>) spinner.getAdapter();
    }

    public void Clear() {
        adapter().clear();
    }

    public void AddAll(List items) {
        adapter().addAll(items.getObject());
    }

    /** The selected text, or "" when nothing is selected. */
    public String getSelectedItem() {
        Object item = getObject().getSelectedItem();
        return item == null ? "" : String.valueOf(item);
    }
}
