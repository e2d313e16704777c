/*
 * Plain holder for a Wi-Fi connection snapshot; the defaults (empty strings, -1, null SSID and
 * BSSID) stay whenever collection fails.
 */
package com.kuaishou.dfp.env.wifi;

public final class WifiInfoData {
    public String macAddress = "";
    public String ipAddress = "";
    public String ssid;
    public String bssid;
    public int hiddenSsid = 0;
    public String rssi = "";
    public int frequency = -1;
    public int linkSpeed = -1;
    public int networkId = -1;
    public String gatewayAddress = "";
}
