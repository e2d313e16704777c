/*
 * Maps the device's active network to a small integer code for stat packages. It checks, in order,
 * the connectivity service, the active network, the connection state, Wi-Fi, and then the mobile
 * subtype.
 */
package com.velbeno.gifshow.log.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network type codes of the stat packages: 0 connected without active info, 1 not connected,
 * 2 Wi-Fi, 3 4G, 4 3G, 5 2G, 6 other mobile (the same codes the Kanas network package uses).
 */
public final class NetworkTypeUtil {

    private NetworkTypeUtil() {
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            // 0 comes only when the connectivity service is missing; a service with no active
            // network gives 1.
            return cm == null ? 0 : 1;
        }
        // A network that exists but is not connected, e.g. one still connecting, also counts as 1.
        if (!info.isConnected()) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }
        // Any connected network that is not Wi-Fi is classed by its subtype; e.g.
        // NETWORK_TYPE_HSPA gives 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 5;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 4;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case 19:
                return 3;
            // Any subtype not listed above, including an unknown one, gives 6.
            default:
                return 6;
        }
    }
}
