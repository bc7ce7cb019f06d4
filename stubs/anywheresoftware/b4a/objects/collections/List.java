// Replacement for the B4A runtime, written for this project: a list.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "rawtypes"})
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }
}
