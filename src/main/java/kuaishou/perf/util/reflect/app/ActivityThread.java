/*
 * Loading TYPE binds the accessors below by name through RefClass; an accessor stays null when the
 * system lacks that member, and TYPE itself is null when the class is missing.
 */
package kuaishou.perf.util.reflect.app;

import android.app.Application;
import android.os.Handler;

import kuaishou.perf.util.reflect.RefClass;
import kuaishou.perf.util.reflect.RefObject;
import kuaishou.perf.util.reflect.RefStaticMethod;

/** Mirror of android.app.ActivityThread. */
public final class ActivityThread {
    public static final Class<?> TYPE = RefClass.load(ActivityThread.class, "android.app.ActivityThread");

    public static RefStaticMethod<Object> currentActivityThread;
    /**
     * PerfContext checks this for null and calls it when no application was set.
     */
    public static RefStaticMethod<Application> currentApplication;
    public static RefObject<Handler> mH;
}
