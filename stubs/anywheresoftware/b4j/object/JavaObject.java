// Replacement for the B4A runtime, written for this project: calls Java methods by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Targets the current activity. */
    public void InitializeContext(BA ba) {
        setObject(ba.sharedProcessBA.activityBA.get().activity);
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
    }

    /** Calls the public method of that name and argument count. */
    public Object RunMethod(String method, Object[] params) throws Exception {
        Object target = getObject();
        int count = params == null ? 0 : params.length;
        for (Method m : (target instanceof Class ? (Class<?>) target : target.getClass()).getMethods())
            if (m.getName().equals(method) && m.getParameterCount() == count)
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, params);
        throw new RuntimeException("Method not found: " + method);
    }
}
