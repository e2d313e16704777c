/*
 * Reads the device's Wi-Fi MAC address for a fingerprint, trying the wlan0 network interface first
 * and falling back to the WifiManager connection info. A failure in either step goes to
 * Logger.logException and is never thrown to the caller.
 */
package com.kuaishou.dfp.common.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.kuaishou.dfp.common.log.Logger;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts read for the fingerprint.
 */
public final class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    /**
     * The Wi-Fi MAC address as "aa:bb:cc:dd:ee:ff": from the wlan0 interface, else from
     * WifiManager (which gives 02:00:00:00:00:00 when the system hides it); "" when neither is read.
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            // Only the first interface named wlan0, in any case, is used; a null or empty hardware
            // address breaks out to the WifiManager fallback instead of searching further.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 prints as
                    // "ff" and 10 as "0a".
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Throwable e) {
            Logger.logException(e);
        }
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            // A null service or connection info skips to the empty-string result.
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            if (info != null && info.getMacAddress() != null) {
                return info.getMacAddress();
            }
        } catch (Throwable e) {
            Logger.logException(e);
        }
        return "";
    }
}
