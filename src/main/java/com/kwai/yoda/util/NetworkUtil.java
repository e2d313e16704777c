/*
 * Maps the active network to a short label: WIFI, a mobile subtype name, NONE when there is no
 * active network, and unknown for any other type.
 */
package com.kwai.yoda.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.kwai.middleware.azeroth.utils.NetworkUtils;

public final class NetworkUtil {

    public static String getNetworkType(Context context) {
        String networkType;
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(context);
        if (info != null) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    networkType = "WIFI";
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    // A mobile subtype name such as LTE is preferred; if it is empty, the broader
                    // type name such as MOBILE is used instead.
                    networkType = info.getSubtypeName();
                    if (TextUtils.isEmpty(networkType)) {
                        networkType = info.getTypeName();
                    }
                    break;
                default:
                    networkType = "unknown";
            }
        } else {
            networkType = "NONE";
        }
        return networkType;
    }
}
