/*
 * Converts WifiUtils.WifiInfoData into the WiFiPackage log message, with a singleton reachable
 * through Holder.
 */
package com.kwai.kanas.c;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

public final class WifiPackageFactory {

    /**
     * Null ssid, bssid or capabilities become empty strings; numeric fields are copied as is, so a
     * fallback record without scan data keeps level and timestamp at 0.
     */
    public static ClientStat.WiFiPackage create(WifiUtils.WifiInfoData wifiInfoData, boolean isConnected) {
        ClientStat.WiFiPackage wiFiPackage = new ClientStat.WiFiPackage();
        wiFiPackage.bssid = (wifiInfoData.bssid == null) ? "" : wifiInfoData.bssid;
        wiFiPackage.ssid = (wifiInfoData.ssid == null) ? "" : wifiInfoData.ssid;
        wiFiPackage.capabilities = (wifiInfoData.capabilities == null) ? "" : wifiInfoData.capabilities;
        wiFiPackage.frequency = wifiInfoData.frequency;
        wiFiPackage.level = wifiInfoData.level;
        wiFiPackage.connected = isConnected;
        wiFiPackage.timestamp = wifiInfoData.timestamp;
        return wiFiPackage;
    }

    public static final class Holder {
        private static final WifiPackageFactory instance = new WifiPackageFactory();

        public static WifiPackageFactory getInstance() {
            return instance;
        }
    }
}
