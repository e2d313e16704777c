/*
 * Looks up hidden framework classes and their private fields by name, once, during class
 * initialization, and makes each field accessible. A lookup that fails gives null instead of an
 * exception, and every field of a class that wasn't found is null too, so callers must check each
 * constant before use.
 */
package kuaishou.perf.util.reflect;

import java.lang.reflect.Field;

/** Hidden framework classes and fields the window hooks read; null where the system lacks one. */
public final class ReflectCommon {

    public static final Class<?> sCLASS_VIEW_ROOT_IMPL = findClass("android.view.ViewRootImpl");
    public static final Class<?> sCLASS_VIEW_ROOT_IMPL$TRAVERSAL_RUNNABLE =
            findClass("android.view.ViewRootImpl$TraversalRunnable");
    /**
     * DecorContext lives in an internal package; where it is absent, this constant and the
     * mPhoneWindow field below are both null.
     */
    public static final Class<?> sCLASS_DECOR_CONTEXT = findClass("com.android.internal.policy.DecorContext");
    public static final Class<?> sCLASS_WINDOW_MANAGER_GLOBAL = findClass("android.view.WindowManagerGlobal");

    public static final Field sFIELD_mContext_CLASS_VIEW_ROOT_IMPL = findField(sCLASS_VIEW_ROOT_IMPL, "mContext");
    public static final Field sFIELD_mTraversalRunnable_CLASS_VIEW_ROOT_IMPL =
            findField(sCLASS_VIEW_ROOT_IMPL, "mTraversalRunnable");
    public static final Field sFIELD_mPhoneWindow_CLASS_DECOR_CONTEXT = findField(sCLASS_DECOR_CONTEXT, "mPhoneWindow");
    public static final Field sFIELD_mRoots_CLASS_WINDOW_MANAGER_GLOBAL = findField(sCLASS_WINDOW_MANAGER_GLOBAL, "mRoots");

    private ReflectCommon() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The owner check comes first because getDeclaredField would throw on a null class, and only
     * NoSuchFieldException is caught below.
     */
    private static Field findField(Class<?> owner, String name) {
        if (owner == null) {
            return null;
        }
        try {
            Field field = owner.getDeclaredField(name);
            // Done once here, so callers can read the private field directly with Field.get.
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
