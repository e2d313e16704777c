/*
 * Reads the current Wi-Fi connection and its DHCP gateway into a WifiInfoData and turns the packed
 * integer addresses into dotted strings.
 */
package com.kuaishou.dfp.env.wifi;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.kuaishou.dfp.common.device.DeviceInfoUtil;
import com.kuaishou.dfp.common.log.Logger;

public final class WifiInfoReader {
  /**
   * Never returns null: any failure is logged and returns an object left at its defaults.
   */
  public static WifiInfoData collect(Context context) {
    WifiInfoData wifiInfo = new WifiInfoData();

    try {
      String macAddress = DeviceInfoUtil.getMacAddress(context);
      // An empty MAC and that fixed all-zero-style MAC are both reported as "KWE_N".
      if (TextUtils.isEmpty(macAddress) || macAddress.equals("02:00:00:00:00:00")) {
        macAddress = "KWE_N";
      }

      WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      WifiInfo info = wifi.getConnectionInfo();

      int ipAddress = info.getIpAddress();
      StringBuilder sb = new StringBuilder();
      sb.append((ipAddress >> 0) & 0xff);
      sb.append('.');
      sb.append((ipAddress >> 8) & 0xff);
      sb.append('.');
      sb.append((ipAddress >> 16) & 0xff);
      sb.append('.');
      sb.append((ipAddress >> 24) & 0xff);

      String ipAddressStr = sb.toString();

      String ssid = info.getSSID();
      int networkId = info.getNetworkId();
      int linkSpeed = info.getLinkSpeed();
      String bssid = info.getBSSID();
      int hiddenSsid = info.getHiddenSSID() ? 1 : 0;
      String rssi = String.valueOf(info.getRssi());
      // Stays 0 below API 21 or if the read throws, unlike the field's own default of -1.
      int frequency = 0;
      try {
        if (Build.VERSION.SDK_INT >= 21) {
          frequency = info.getFrequency();
        }
      } catch (Throwable e) {
        Logger.logException(e);
      }
      DhcpInfo dhcpInfo = wifi.getDhcpInfo();
      // The gateway is unpacked in the same low-byte-first order as the IP address.
      long t = dhcpInfo.gateway;
      StringBuffer stringBuffer = new StringBuffer();
      stringBuffer.append(String.valueOf((int) (t & 0xff)));
      stringBuffer.append('.');
      stringBuffer.append(String.valueOf((int) ((t >> 8) & 0xff)));
      stringBuffer.append('.');
      stringBuffer.append(String.valueOf((int) ((t >> 16) & 0xff)));
      stringBuffer.append('.');
      stringBuffer.append(String.valueOf((int) ((t >> 24) & 0xff)));
      String gateway = stringBuffer.toString();

      // Fields are set only after every read has succeeded, so a throw part way through leaves all
      // of them at their defaults rather than half filled.
      wifiInfo.macAddress = macAddress;
      wifiInfo.ipAddress = ipAddressStr;
      wifiInfo.ssid = ssid;
      wifiInfo.networkId = networkId;
      wifiInfo.linkSpeed = linkSpeed;
      wifiInfo.bssid = bssid;
      wifiInfo.hiddenSsid = hiddenSsid;
      wifiInfo.rssi = rssi;
      wifiInfo.frequency = frequency;
      wifiInfo.gatewayAddress = gateway;
    } catch (Throwable e) {
      Logger.logException(e);
    }
    return wifiInfo;
  }
}
