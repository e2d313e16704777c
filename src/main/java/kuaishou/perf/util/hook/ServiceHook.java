/*
 * Wraps a system service, looked up by name through ServiceManager, in a BinderProxy. installHooks
 * then puts that proxy into ServiceManager's cache under the same name. Nothing is cached when the
 * service binder is null.
 */
package kuaishou.perf.util.hook;

import android.os.IInterface;

import kuaishou.perf.util.reflect.RefStaticMethod;
import kuaishou.perf.util.reflect.os.ServiceManager;

public abstract class ServiceHook extends HookBase<BinderProxy> {
    protected String serviceName;

    public ServiceHook(RefStaticMethod<IInterface> refStaticMethod, String serviceName) {
        this(new BinderProxy(refStaticMethod, ServiceManager.getService.call(serviceName)), serviceName);
    }

    private ServiceHook(BinderProxy binderProxy, String serviceName) {
        super(binderProxy);
        this.serviceName = serviceName;
    }

    public final void installHooks() {
        BinderProxy binderProxy = getHost();
        String name = serviceName;
        if (binderProxy.binder != null) {
            ServiceManager.sCache.get().put(name, binderProxy);
        }
    }
}
