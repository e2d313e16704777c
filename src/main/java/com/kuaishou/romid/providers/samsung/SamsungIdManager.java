/*
 * Holds the process-wide state shared with SamsungIdSupplier: the binder interface set by the
 * connection callback, the latch the supplier waits on, the caller to notify and the app context.
 * The supplier sets link and context, binds with connection, and calls notifyResult. The three
 * getters then query the bound service, returning null when it is absent or a remote call fails.
 */
package com.kuaishou.romid.providers.samsung;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.kuaishou.dfp.common.log.Logger;
import com.kuaishou.romid.providers.IdProvider;

import java.util.concurrent.CountDownLatch;

public final class SamsungIdManager {

    IdProvider link;
    Context context;
    public DeviceIdInterface service = null;
    public String packageName = null;
    /**
     * One count, released by the first onServiceConnected; it is never recreated, so a later await
     * returns immediately.
     */
    CountDownLatch connectLatch = new CountDownLatch(1);
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // Assigned before countDown, so the thread waking from await in initialize finds
                // the interface set.
                SamsungIdManager.this.service = DeviceIdInterface.Stub.asInterface(binder);
                if (connectLatch != null) {
                    connectLatch.countDown();
                }
            } catch (Throwable th) {
            }
        }


        @Override
        public final void onServiceDisconnected(ComponentName name) {
            SamsungIdManager.this.service = null;
        }
    };

    public final String getAaid() {
        try {
            // The app's own package name is the only argument sent; an empty name skips the call
            // and returns null.
            String  packageName = context.getPackageName();
            if (!TextUtils.isEmpty(packageName) && service != null) {
                return service.getAaid(packageName);
            }
        } catch (RemoteException e) {
        }
        // null means no value; SamsungIdSupplier converts it to "".
        return null;
    }

    public final String getOaid() {
        try {
            if (service != null) {
                return service.getOaid();
            }
        } catch (RemoteException e) {
        }
        return null;
    }

    public final String getVaid() {
        try {
            String packageName = context.getPackageName();
            if (!TextUtils.isEmpty(packageName) && service != null) {
                return service.getVaid(packageName);
            }
        } catch (RemoteException e) {
        }
        return null;
    }


    /**
     * Passes the bound service to onConnected on success; link must already be set by initialize,
     * otherwise the exception is only logged.
     */
    void notifyResult(boolean hasService) {
        try {
            if (hasService) {
                link.onConnected(service);
            } else {
                link.onFailure();
            }
        } catch (Throwable e) {
            Logger.log(e);
        }
    }

    public static SamsungIdManager getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static SamsungIdManager instance = new SamsungIdManager();
    }
}
