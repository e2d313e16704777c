// Stand-in for the Kwai OpenSDK (not served by any registry): the API level of the installed
// Kwai app. No Kwai app answers here, so the level is 0 (too old / absent), and login cancels.
package com.kwai.auth.common;

import android.content.Context;

public final class KwaiAppUtils {
    private KwaiAppUtils() {
    }

    public static int getKwaiApiLevel(Context context) {
        return 0;
    }
}
