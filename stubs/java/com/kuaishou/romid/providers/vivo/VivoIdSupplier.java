// Stand-in for a phone maker's advertising-id service (a device service this build does not talk to).
package com.kuaishou.romid.providers.vivo;

import android.content.Context;

import com.kuaishou.romid.providers.UnsupportedIdSupplier;

/**
 * Stand-in for the Vivo id supplier, whose system service this build does not talk to: it
 * reports unsupported at once.
 */
public final class VivoIdSupplier extends UnsupportedIdSupplier {

    private String appId;

    public VivoIdSupplier(Context context) {
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
