package com.kuaishou.romid.inlet;

import com.kuaishou.romid.providers.ProviderListener;

/**
 * Told by OaHelper whether the device's id supplier is supported, with the supplier (null when
 * none).
 */
public interface IdCallBack extends ProviderListener {
}
