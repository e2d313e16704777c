/*
 * Forwards every call on the proxied window manager object to the real target unchanged and
 * returns its result. After an addView that returns normally, it reads the target's mRoots array
 * and passes the last element to the listener as the root just added.
 */
package kuaishou.perf.activity.hook;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kuaishou.perf.util.reflect.ReflectCommon;

public final class WindowManagerHandler implements InvocationHandler {

    private final Object target;
    private final HookArrayList.ViewRootListener listener;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        final Object resultObj;
        try {
            resultObj = method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // If the real addView throws, the listener is never called; a null or empty roots array
        // also skips it.
        if ("addView".equals(method.getName())) {
            final Object[] roots =
                    (Object[]) ReflectCommon.sFIELD_mRoots_CLASS_WINDOW_MANAGER_GLOBAL.get
                            (target);
            if (roots != null && roots.length > 0) {
                listener.onViewRootAdded(roots[roots.length - 1]);
            }
        }
        return resultObj;
    }

    public WindowManagerHandler(Object target, HookArrayList.ViewRootListener listener) {
        this.target = target;
        this.listener = listener;
    }
}
