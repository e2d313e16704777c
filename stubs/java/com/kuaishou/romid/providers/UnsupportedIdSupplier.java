// Stand-in for a phone maker's advertising-id service (a device service this build does not talk to).
package com.kuaishou.romid.providers;

import android.os.IBinder;

/**
 * Stand-in base for the vendor id suppliers whose system services this build does not talk to:
 * each is ready at once, unsupported, and gives no ids.
 */
public abstract class UnsupportedIdSupplier implements KIdSupplier {

    @Override
    public void initialize(ProviderListener listener) {
        if (listener != null) {
            listener.OnSupport(false, this);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getUDID() {
        return "";
    }

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public String getVAID() {
        return "";
    }

    @Override
    public String getAAID() {
        return "";
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public void releaseService() {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
