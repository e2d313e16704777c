// Stand-in for a phone maker's advertising-id service (a device service this build does not talk to).
package com.kuaishou.romid.providers.asus;

import android.content.Context;

import com.kuaishou.romid.providers.ProviderListener;
import com.kuaishou.romid.providers.UnsupportedIdSupplier;

/**
 * Stand-in for the Asus id supplier, whose system service this build does not talk to: it
 * reports unsupported at once.
 */
public final class AsusIdSupplier extends UnsupportedIdSupplier {

    public AsusIdSupplier(Context context, ProviderListener listener) {
    }
}
