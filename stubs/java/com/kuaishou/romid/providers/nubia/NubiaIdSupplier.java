// Stand-in for a phone maker's advertising-id service (a device service this build does not talk to).
package com.kuaishou.romid.providers.nubia;

import android.content.Context;

import com.kuaishou.romid.providers.UnsupportedIdSupplier;

/**
 * Stand-in for the Nubia id supplier, whose system service this build does not talk to: it
 * reports unsupported at once.
 */
public final class NubiaIdSupplier extends UnsupportedIdSupplier {

    public NubiaIdSupplier(Context context) {
    }
}
