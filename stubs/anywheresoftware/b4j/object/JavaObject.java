/* Replacement for the JavaObject library (not the maker's code): calls methods and reads fields by name through reflection. */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    public void InitializeContext(BA ba) {
        // Wraps the current activity, or the application context when there is none. The library's
        // InitializeContext wraps the current Activity or Service context instead, so code running
        // in a service gets the application context here rather than the service itself.
        setObject(ba.activity() != null ? ba.activity() : BA.applicationContext);
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        return invoke(getObject(), name, args == null ? new Object[0] : args);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
    }

    public Object GetField(String name) throws Exception {
        return getObject().getClass().getField(name).get(getObject());
    }

    /** Calls the public method of that name whose parameters take args, primitives through their boxes. */
    public static Object invoke(Object target, String name, Object[] args) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? box(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> p) {
        return p == int.class ? Integer.class : p == boolean.class ? Boolean.class : p == long.class ? Long.class
                : p == float.class ? Float.class : p == double.class ? Double.class : p == short.class ? Short.class
                : p == byte.class ? Byte.class : Character.class;
    }
}
