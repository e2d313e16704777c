/*
 * Starts the vivo push client once, in the main process. init reads the application context from
 * PushManager's app config, initializes PushClient and turns push on. When the callback state is 0
 * or 1, it posts the client's regId to PushManager as the VIVO token.
 */
package com.velbeno.gifshow.push.vivo;

import android.content.Context;

import com.vivo.push.PushClient;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.a.PushDelegate;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;

public final class VivoPushUtils {

    /**
     * Set only after a main-process run completes, so a call from another process returns without
     * setting it and a later main-process call can still start the client.
     */
    private static boolean sInitialized = false;

    private VivoPushUtils() {
    }

    public static void init() {
        if (sInitialized) {
            return;
        }
        PushDelegate appConfig = PushManager.getInstance().getAppConfig();
        final Context context = appConfig.getApplicationContext();
        if (!PushEnvironmentChecker.isMainProcess(context)) {
            return;
        }

        PushClient.getInstance(context).initialize();
        PushClient.getInstance(context).turnOnPush(state -> {
            // Only states 0 and 1 post a token; any other state leaves the token unposted.
            if (state == 0 || state == 1) {
                String regId = PushClient.getInstance(context).getRegId();
                PushManager.getInstance().postRegisterToken(PushChannel.VIVO, regId);

            }
        });
        sInitialized = true;
    }
}
