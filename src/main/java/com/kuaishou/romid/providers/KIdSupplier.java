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
}
