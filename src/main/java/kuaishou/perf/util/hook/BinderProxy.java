/*
 * Wraps a service interface so that every IBinder call is forwarded to the service's real binder,
 * while queryLocalInterface hands back the hooking dynamic proxy instead of the service. An
 * asBinder hook, whose call returns this wrapper, is registered on that proxy's hook map.
 * ServiceHook builds this wrapper and decides whether to install it.
 */
package kuaishou.perf.util.hook;

import android.annotation.TargetApi;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.FileDescriptor;
import java.lang.reflect.Method;

import kuaishou.perf.util.reflect.RefStaticMethod;

public final class BinderProxy extends HookableProxy<IInterface> implements IBinder {
    /**
     * The real binder of the wrapped service. It must be non-null before any forwarding method
     * runs; ServiceHook checks it before caching this wrapper.
     */
    IBinder binder;

    public BinderProxy(RefStaticMethod<IInterface> interfaceRefStaticMethod, IBinder iBinder) {
        // Converts the raw binder into its interface through the given static method. A missing
        // method or binder gives a null target, so no proxy is built.
        this((interfaceRefStaticMethod == null || iBinder == null) ? null : interfaceRefStaticMethod.call(iBinder));
    }

    public BinderProxy(IInterface service) {
        super(service);
        this.binder = getTarget() != null ? getTarget().asBinder() : null;
        // Registered even when the target is null; in that case there is no proxy to consult the
        // hook.
        addHook(new AsBinderHook());
    }

    @Override
    public final String getInterfaceDescriptor() throws RemoteException {
        return binder.getInterfaceDescriptor();
    }

    @Override
    public final boolean pingBinder() {
        return binder.pingBinder();
    }

    @Override
    public final boolean isBinderAlive() {
        return binder.isBinderAlive();
    }

    @Override
    public final IInterface queryLocalInterface(String s) {
        // Ignores the descriptor and returns the hook proxy, which is null when there is no
        // target.
        return getProxy();
    }

    @Override
    public final void dump(FileDescriptor fileDescriptor, String[] args) throws RemoteException {
        binder.dump(fileDescriptor, args);
    }

    @Override
    @TargetApi(13)
    public final void dumpAsync(FileDescriptor fileDescriptor, String[] args) throws RemoteException {
        binder.dumpAsync(fileDescriptor, args);
    }

    @Override
    public final void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args,
            android.os.ShellCallback shellCallback, android.os.ResultReceiver resultReceiver) throws RemoteException {
        binder.shellCommand(in, out, err, args, shellCallback, resultReceiver);
    }

    @Override
    public final boolean transact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return binder.transact(code, data, reply, flags);
    }

    @Override
    public final void linkToDeath(IBinder.DeathRecipient deathRecipient, int flags) throws RemoteException {
        binder.linkToDeath(deathRecipient, flags);
    }

    @Override
    public final boolean unlinkToDeath(IBinder.DeathRecipient deathRecipient, int flags) {
        return binder.unlinkToDeath(deathRecipient, flags);
    }

    /**
     * Registered under the name "asBinder". Its call ignores the instance, method and arguments
     * and returns the enclosing wrapper.
     */
    private final class AsBinderHook extends HookCallback {

        AsBinderHook() {
        }

        @Override
        public final Object call(Object instance, Method method, Object... args) {
            return BinderProxy.this;
        }

        @Override
        public final String getMethodName() {
            return "asBinder";
        }
    }
}
