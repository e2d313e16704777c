// Stand-in for the OPPO (ColorOS) push SDK manager, under the obfuscated name its callers use
// (not served by any registry). This device has no OPPO push service: a(Context) answers that
// push is not supported, and a command is answered with an error.
package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.d.b_2;

public class a_2 {
    /** Error code of a command sent without an OPPO push service. */
    public static final int ERROR_UNSUPPORTED = -1;
    private static final a_2 INSTANCE = new a_2();

    public Context a;
    public String d;
    public String e;
    public b_2 g;

    /** Whether the device supports OPPO push. */
    public static boolean a(Context context) {
        return false;
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** Sends a command (register, unregister, ...) to the push service. */
    public void a(int command) {
        if (g != null) {
            g.a(ERROR_UNSUPPORTED, "oppo push service unavailable");
        }
    }

    /** Checks the connection to the push service. */
    public void b() {
    }
}
