/*
 * Mirror of the hidden ServiceManager class: getService is bound by its single String parameter,
 * and sCache to the static map field of that name.
 */
package kuaishou.perf.util.reflect.os;

import android.os.IBinder;

import java.util.Map;

import kuaishou.perf.util.reflect.MethodParams;
import kuaishou.perf.util.reflect.RefClass;
import kuaishou.perf.util.reflect.RefStaticMethod;
import kuaishou.perf.util.reflect.RefStaticObject;

/** Mirror of android.os.ServiceManager. */
public final class ServiceManager {
    public static final Class<?> TYPE = RefClass.load(ServiceManager.class, "android.os.ServiceManager");

    /**
     * The annotation selects this overload exactly; without it RefClass would take the first
     * declared method named getService.
     */
    @MethodParams(String.class)
    public static RefStaticMethod<IBinder> getService;
    public static RefStaticObject<Map<String, IBinder>> sCache;
}
