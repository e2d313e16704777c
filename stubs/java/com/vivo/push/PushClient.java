// Stand-in for the vivo push client SDK (com.vivo.push), which no registry serves.
// No vivo push service is reachable here: turning push on reports state 1001 (not supported)
// and no reg id is issued.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final int STATE_NOT_SUPPORTED = 1001;
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_NOT_SUPPORTED);
    }

    public String getRegId() {
        return null;
    }
}
