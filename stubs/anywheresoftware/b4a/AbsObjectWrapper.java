// Replacement for the B4A runtime, written for this project: a wrapper around one object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public boolean IsInitialized() {
        return object != null;
    }
}
