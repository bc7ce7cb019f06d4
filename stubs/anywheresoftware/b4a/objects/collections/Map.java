// Replacement for the B4A runtime, written for this project: a map that keeps its keys' order.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        Object value = getObject().get(key);
        return value == null ? defaultValue : value;
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }
}
