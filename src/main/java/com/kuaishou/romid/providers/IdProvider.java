package com.kuaishou.romid.providers;

import android.os.IInterface;

/**
 * Told by a vendor id manager whether its identifier service bound.
 */
public interface IdProvider {

    void onConnected(IInterface service);

    void onFailure();
}
