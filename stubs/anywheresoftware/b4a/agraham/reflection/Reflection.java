/* Replacement for the Reflection library (not the maker's code): calls methods of Target by name. */
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return BA.applicationContext;
    }

    public Object RunMethod(String name) throws Exception {
        return JavaObject.invoke(Target, name, new Object[0]);
    }

    public Object RunMethod2(String name, String arg, String type) throws Exception {
        return Target.getClass().getMethod(name, Class.forName(type)).invoke(Target, arg);
    }
}
