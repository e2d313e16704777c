package com.kuaishou.romid.providers;

/**
 * Receives whether a vendor id supplier is supported, with the supplier (null when none).
 */
public interface ProviderListener {

    void OnSupport(boolean isSupport, KIdSupplier supplier);
}
