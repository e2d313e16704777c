// Stand-in for a phone maker's advertising-id service (a device service this build does not talk to).
package com.kuaishou.romid.providers.motorola;

import android.content.Context;

import com.kuaishou.romid.providers.ProviderListener;
import com.kuaishou.romid.providers.UnsupportedIdSupplier;

/**
 * Stand-in for the Motorola id supplier, whose system service this build does not talk to: it
 * reports unsupported at once.
 */
public final class MotorolaIdSupplier extends UnsupportedIdSupplier {

    public MotorolaIdSupplier(Context context, ProviderListener listener) {
    }
}
