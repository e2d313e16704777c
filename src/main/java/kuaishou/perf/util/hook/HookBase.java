/*
 * Base class for a hook set bound to a proxy host. At construction it reads the subclass's
 * HookTarget annotation, scans the nested classes of the named target class, and registers an
 * instance of each concrete HookCallback subtype not marked SkipHook. The scan runs inside the
 * base constructor, so fields declared in subclasses are not yet initialized while hooks are being
 * built.
 */
package kuaishou.perf.util.hook;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public abstract class HookBase<T extends HookableProxy> {
    protected T host;

    public HookBase(T host) {
        this.host = host;
        addAnnotatedHooks();
    }

    private void addAnnotatedHooks() {
        // With no host, the annotation is not read and nothing is registered.
        if (host == null) {
            return;
        }
        HookTarget hookTarget = getClass().getAnnotation(HookTarget.class);
        if (hookTarget != null) {
            for (Class<?> cls : hookTarget.targetClass().getDeclaredClasses()) {
                if (!Modifier.isAbstract(cls.getModifiers()) && HookCallback.class.isAssignableFrom(cls) && cls.getAnnotation(SkipHook.class)==null) {
                    try {
                        // Only the first declared constructor is used. A zero-argument constructor
                        // is called directly; otherwise this object is passed as the only
                        // argument, as an inner class's enclosing instance.
                        Constructor constructor = cls.getDeclaredConstructors()[0];
                        if (!constructor.isAccessible()) {
                            constructor.setAccessible(true);
                        }
                        HookCallback hookCallback = constructor.getParameterTypes().length == 0 ? (HookCallback) constructor.newInstance() : (HookCallback) constructor.newInstance(this);
                        host.addHook(hookCallback);
                    } catch (Throwable th) {
                        // Any failure, including a constructor that wants other arguments, aborts
                        // construction with a RuntimeException naming the class.
                        throw new RuntimeException("Unable to instance Hook : " + cls + " : " + th.getMessage());
                    }
                }
            }
        }
    }

    public final T getHost() {
        return host;
    }
}
