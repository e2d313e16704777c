/*
 * Exposes identifiers from an external open-ID service through the supplier interface, using the
 * shared OpenIdManager singleton for the binding and the queries. initialize must run first. It
 * points the manager back at this object, checks that the service package is installed, and binds
 * to it. It then waits up to two seconds for the connection and reports the outcome to the
 * listener through onConnected or onFailure. After that, each getter asks the manager for an
 * identifier by scope string, and releaseService unbinds the shared connection.
 */
package com.kuaishou.romid.providers.heytap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import com.kuaishou.dfp.common.log.Logger;
import com.kuaishou.romid.providers.IdProvider;
import com.kuaishou.romid.providers.KIdSupplier;
import com.kuaishou.romid.providers.ProviderListener;

import java.util.concurrent.TimeUnit;

public final class HeyTapIdSupplier implements KIdSupplier, IdProvider {

    /**
     * Receives the support result; when it is null, onFailure and onConnected report nothing.
     */
    private ProviderListener listener;

    private Context context;

    public HeyTapIdSupplier(Context context, ProviderListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Called back from OpenIdManager.notifyResult(false) in four cases: the package is missing,
     * binding fails, the wait ends with no service, or initialize throws.
     */
    @Override
    public final void onFailure() {
        if (listener != null) {
            Logger.log("failed here");
            listener.OnSupport(false, this);
        }
    }

    /**
     * The listener gets isSupported() rather than a fixed true, so the result reflects the
     * installed-package check stored in the manager.
     */
    @Override
    public final void onConnected(IInterface iInterface) {
        if (listener != null) {
            listener.OnSupport(isSupported(), this);
        }
    }


    @Override
    public final void initialize(ProviderListener appIdsUpdater) {
        OpenIdManager manager = OpenIdManager.getInstance();
        Context context = this.context;
        try {
            // link and context must be set before any notifyResult call, because notifyResult
            // calls back through link and getIdentifier later reads the package data.
            manager.link = this;
            manager.context = context;
            manager.supported = OpenIdManager.isServiceInstalled(context);
            if (!manager.supported) {
                manager.notifyResult(false);
                return;
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
            if (!context.bindService(intent, manager.connection, Context.BIND_AUTO_CREATE)) {
                manager.notifyResult(false);
            } else {
                // Waits at most 2000 ms for onServiceConnected to count the latch down; the
                // boolean result is ignored, so a timeout is detected only by service still being
                // null.
                manager.connectLatch.await(2000L, TimeUnit.MILLISECONDS);
                if (manager.service == null) {
                    manager.notifyResult(false);
                    return;
                }
                manager.notifyResult(true);
            }
        } catch (Throwable th) {
            Logger.log(th);
            manager.notifyResult(false);
        }
    }

    @Override
    public final String getUDID() {
        return "";
    }


    @Override
    public final String getAAID() {
        try {
            // Any null result or thrown error ends as ""; getIdentifier already maps its own
            // failures to "".
            String aguid = OpenIdManager.getInstance().getIdentifier(context, "AUID");
            if (aguid != null) {
                return aguid;
            }
        } catch (Throwable th) {
            Logger.log(th);
        }
        return "";
    }


    @Override
    public final String getVAID() {
        String str = "";
        try {
            str = OpenIdManager.getInstance().getIdentifier(context, "DUID");
            if (str != null) {
                return str;
            }
        } catch (Throwable th) {
            Logger.log(th);
        }
        return str;
    }

    @Override
    public final String getOAID() {
        String str = "";
        try {
            str = OpenIdManager.getInstance().getIdentifier(context, "OUID");
            if (str != null) {
                return str;
            }
        } catch (Throwable th) {
            Logger.log(th);
        }
        return str;
    }

    @Override
    public final boolean isSupported() {
        return OpenIdManager.getInstance().isSupported();
    }

    @Override
    public final void releaseService() {
        OpenIdManager manager = OpenIdManager.getInstance();
        Context context = this.context;
        // unbindService throws IllegalArgumentException when the connection is not registered, for
        // example when initialize never bound it; that case is logged rather than rethrown.
        if (manager.connection != null && context != null) {
            try {
                context.unbindService(manager.connection);
            } catch (IllegalArgumentException e) {
                Logger.log(e);
            }
        }
    }

    @Override
    public final boolean isLimited() {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }
}
