/*
 * Reports whether the active network is connected, using the app context from AppConfig; having no
 * active network counts as disconnected.
 */
package com.velbeno.gifshow.util.network;

import android.net.NetworkInfo;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.utility.SystemUtil;

public final class NetworkUtils {
    public static boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = SystemUtil.getActiveNetworkInfo(AppConfig.getInstance().getContext());
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
