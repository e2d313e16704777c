// Stand-in for a phone maker's advertising-id service (a device service this build does not talk to).
package com.kuaishou.romid.providers.huawei;

import android.content.Context;

import com.kuaishou.romid.providers.ProviderListener;
import com.kuaishou.romid.providers.UnsupportedIdSupplier;

/**
 * Stand-in for the Huawei id supplier, whose system service this build does not talk to: it
 * reports unsupported at once.
 */
public final class HuaweiIdSupplier extends UnsupportedIdSupplier {

    public HuaweiIdSupplier(Context context, ProviderListener listener) {
    }
}
