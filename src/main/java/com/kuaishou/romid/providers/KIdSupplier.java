package com.kuaishou.romid.providers;

import android.os.IInterface;

/**
 * A vendor's anonymous device identifiers (OAID, VAID, AAID, UDID).
 */
public interface KIdSupplier extends IInterface {

    void initialize(ProviderListener listener);

    String getUDID();

    String getOAID();

    String getVAID();

    String getAAID();

    boolean isSupported();

    boolean isLimited();

    void releaseService();

    /**
     * True when the supplier already knows whether it is supported, so no initialize is needed.
     * Suppliers that bind a vendor service know it only once bound.
     */
    default boolean isReady() {
        return false;
    }
}
