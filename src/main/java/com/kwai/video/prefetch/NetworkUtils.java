/*
 * Classifies the device's current connection into a small integer code and reads the pixel size of
 * the default display. getNetworkType2 checks Wi-Fi first. It falls back to the telephony network
 * type only when Wi-Fi is not connected. The radio technology is mapped to a text class, and that
 * class to a numeric code.
 */
package com.kwai.video.prefetch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public final class NetworkUtils {
    private static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null info means no Wi-Fi network of that type is known, and counts as not connected.
        return wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
    }

    private static String getNetworkClass(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // Groups radio types by generation; any type not listed, including an unknown type, yields
        // "Notfound".
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
        }
        return "Notfound";
    }

    /**
     * Codes: 0 for a null context or an unclassified network, 1 for Wi-Fi, 2 for 4g, 3 for 3g and
     * 4 for 2g. Example: with no Wi-Fi on an LTE network, the class is "4g" and the result is 2.
     */
    public static int getNetworkType2(Context context) {
        if (context == null) {
            return 0;
        }
        if (isWifiConnected(context)) {
            return 1;
        } else {
            switch (getNetworkClass(context)) {
                case "4g":
                    return 2;
                case "3g":
                    return 3;
                case "2g":
                    return 4;
                default:
                    return 0;
            }
        }
    }

    public static int getScreenWidth(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics writes into the object it is given, so each call fills a fresh DisplayMetrics
        // and reads only its pixel width.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Same as getScreenWidth, but returns the pixel height.
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
