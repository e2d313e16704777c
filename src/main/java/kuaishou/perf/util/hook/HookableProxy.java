/*
 * Wraps a target object in a JDK dynamic proxy that implements every interface found for the
 * target's class, and keeps a map from method name to callback lists. Each proxy call looks up
 * callbacks by method name only, so overloads share hooks. When callbacks exist, every beforeCall
 * runs, then the real method on the target, then every afterCall with the result. The handler
 * reads the map on each call, so hooks added after the proxy exists still apply.
 */
package kuaishou.perf.util.hook;

import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kuaishou.perf.util.tool.MethodParameterUtils;

public class HookableProxy<T> {
    private static final String TAG = "f";
    /**
     * Keyed by method name. Each list holds a given callback at most once, compared with equals,
     * and keeps insertion order.
     */
    public Map<String, List<HookCallback>> hooks = new HashMap<>();
    private T hostInstance;
    private T proxy;

    /**
     * With a null target no proxy is built, and getProxy returns null.
     */
    private HookableProxy(T target, Class<?>... classes) {
        hostInstance = target;
        if (hostInstance != null) {
            Class[] interfaceClasses = MethodParameterUtils.getAllInterface(hostInstance.getClass());
            // The proxy is defined in the target's class loader, so every listed interface must be
            // visible from that loader.
            proxy = (T) Proxy.newProxyInstance(hostInstance.getClass().getClassLoader(), interfaceClasses, new ProxyInvocationHandler());
        }
    }

    public HookableProxy(T target) {
        this(target, null);
    }

    public final void addHook(HookCallback hookCallback) {
        // Callbacks that are null or have an empty method name are dropped without notice.
        if (hookCallback == null || TextUtils.isEmpty(hookCallback.getMethodName())) {
            return;
        }
        if (hooks.containsKey(hookCallback.getMethodName())) {
            if (!hooks.get(hookCallback.getMethodName()).contains(hookCallback)) {
                hooks.get(hookCallback.getMethodName()).add(hookCallback);
            }
        } else {
            ArrayList<HookCallback> arrayList = new ArrayList<>();
            arrayList.add(hookCallback);
            hooks.put(hookCallback.getMethodName(), arrayList);
        }
    }

    public final T getProxy() {
        return proxy;
    }

    public final T getTarget() {
        return hostInstance;
    }

    /**
     * Unwraps InvocationTargetException so that a runtime exception, or a checked exception the
     * interface declares, reaches the proxy's caller unchanged rather than wrapped in
     * UndeclaredThrowableException.
     */
    private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws IllegalAccessException {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw HookableProxy.<RuntimeException>rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }

    private final class ProxyInvocationHandler implements InvocationHandler {

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
            List<HookCallback> hookCallbacks = hooks.get(method.getName());
            Object result;
            // With no callbacks for this name, the call goes straight to the target.
            if (hookCallbacks == null || hookCallbacks.isEmpty()) {
                result = invokeUnwrapped(method, getTarget(), args);
            } else {
                for (HookCallback hookCallback : hookCallbacks) {
                    // Each beforeCall gets the same args array that is then passed to the target,
                    // so element changes made here reach the real call.
                    hookCallback.beforeCall(hostInstance, method, args);
                }
                // Exceptions from the target are rethrown as thrown by the target and the
                // afterCall callbacks are skipped.
                result = invokeUnwrapped(method, getTarget(), args);
                for (HookCallback hookCallback : hookCallbacks) {
                    hookCallback.afterCall(hostInstance, method, args, result);
                }
            }
            return result;
        }
    }
}
