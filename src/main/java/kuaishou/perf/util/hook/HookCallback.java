package kuaishou.perf.util.hook;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A hook on the methods of one name of a proxied object, run around each call. */
public abstract class HookCallback {

    /** Name of the methods this hook is attached to. */
    public abstract String getMethodName();

    /** Runs before the call; true when it did its work. */
    public boolean beforeCall(Object instance, Method method, Object... args) {
        return true;
    }

    /** Makes the call in place of the proxy: by default the target's own method. */
    public Object call(Object instance, Method method, Object... args)
            throws InvocationTargetException, IllegalAccessException {
        return method.invoke(instance, args);
    }

    /** Runs after the call with its result. */
    public void afterCall(Object instance, Method method, Object[] args, Object result) {
    }
}
