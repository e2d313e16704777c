// Stand-in for the vivo push SDK client (not served by any registry). There is no vivo push
// service here: turning push on answers "not supported" and there is no registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** State reported when the device has no vivo push service. */
    public static final int STATE_NOT_SUPPORTED = 101;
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
