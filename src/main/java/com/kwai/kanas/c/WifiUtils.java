/*
 * Reads information about the current Wi-Fi connection. getWifiInfo prefers the scan result
 * matching the connected access point, which carries signal level, security capabilities and
 * timestamp, and falls back to the connection info alone when no match exists.
 */
package com.kwai.kanas.c;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class WifiUtils {

    /**
     * Serializable record with fixed Gson field names, so renaming the Java fields does not change
     * the serialized keys.
     */
    public static final class WifiInfoData implements Serializable {
        private static final long serialVersionUID = 1L;
        @SerializedName("ssid")
        public String ssid;
        @SerializedName("bssid")
        public String bssid;
        @SerializedName("capabilities")
        public String capabilities;
        @SerializedName("level")
        public int level;
        @SerializedName("frequency")
        public int frequency;
        @SerializedName("timestamp")
        public long timestamp;
    }

    public static WifiInfoData getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Returns null unless the supplicant state is COMPLETED, i.e. association and
        // authentication are finished.
        if (wifiInfo == null
                || wifiInfo.getSupplicantState() != SupplicantState.COMPLETED) {
            return null;
        }
        List<ScanResult> scanResults = getScanResults(context);
        if (scanResults != null) {
            for (ScanResult scanResult : scanResults) {
                // A scan entry matches only when both BSSID and SSID agree after removing double
                // quotes, since WifiInfo.getSSID wraps UTF-8 names in quotes while ScanResult.SSID
                // does not; the first match wins.
                if (wifiInfo.getBSSID() != null
                        && scanResult.BSSID != null
                        && TextUtils.equals(wifiInfo.getBSSID().replace("\"", ""), scanResult.BSSID.replace("\"", ""))) {
                    if (wifiInfo.getSSID() != null
                            && scanResult.SSID != null
                            && TextUtils.equals(wifiInfo.getSSID().replace("\"", ""), scanResult.SSID.replace("\"", ""))) {
                        WifiInfoData wifiInfoData = new WifiInfoData();
                        wifiInfoData.ssid = scanResult.SSID;
                        wifiInfoData.bssid = scanResult.BSSID;
                        wifiInfoData.capabilities = scanResult.capabilities;
                        wifiInfoData.level = scanResult.level;
                        wifiInfoData.frequency = scanResult.frequency;
                        // ScanResult.timestamp, microseconds since boot, needs API 17; earlier it
                        // stays 0.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            wifiInfoData.timestamp = scanResult.timestamp;
                        }
                        return wifiInfoData;
                    }
                }
            }
        }
        // Fallback: the SSID may still carry its quotes, capabilities stay null, level stays 0 and
        // frequency is filled only on API 21+.
        WifiInfoData wifiInfoData = new WifiInfoData();
        wifiInfoData.ssid = wifiInfo.getSSID();
        wifiInfoData.bssid = wifiInfo.getBSSID();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wifiInfoData.frequency = wifiInfo.getFrequency();
        }
        return wifiInfoData;
    }

    @Nullable
    public static List<ScanResult> getScanResults(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        List<ScanResult> scanResults = null;
        // Failures such as a SecurityException when scan access is not permitted are swallowed and
        // reported as null.
        try {
            scanResults = wifiManager.getScanResults();
        } catch (Exception ignored) {
        }
        return scanResults;
    }


}
