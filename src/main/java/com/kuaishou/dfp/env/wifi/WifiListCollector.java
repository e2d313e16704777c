/*
 * Gathers Wi-Fi data for the caller after checking permissions: the current connection through
 * WifiInfoReader, and the scan list as a JSON array. getWifiInfo's result is meant to be passed to
 * getWifiListInfos, so the connected access point can be marked in the list and given its full
 * details. Both methods log and return null or a partial array rather than throwing.
 */
package com.kuaishou.dfp.env.wifi;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.kuaishou.dfp.common.device.DeviceInfoUtil;
import com.kuaishou.dfp.common.util.CryptoUtil;
import com.kuaishou.dfp.common.util.Logger;
import com.kuaishou.dfp.core.DfpUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WifiListCollector {
  private static WifiListCollector instance;
  private Context context;

  private WifiListCollector(Context context) {
    this.context = context;
  }

  /**
   * The context given on the first call is kept and reused; later contexts are ignored.
   */
  public static WifiListCollector getInstance(Context context) {
    if (instance == null) {
      instance = new WifiListCollector(context);
    }
    return instance;
  }

  /**
   * Returns null when any of the three permissions is missing or on any error.
   */
  public final WifiInfoData getWifiInfo() {
    try {
      String[] strArr = {"android.permission.INTERNET","android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"};
      if (CryptoUtil.hasAllPermissions(context, strArr)) {
        return WifiInfoReader.collect(context);
      } else {
        Logger.log("getWifiInfo null");
        return null;
      }
    } catch (Throwable e) {
      Logger.logException(e);
      return null;
    }
  }

  /**
   * Adds one object per scan result, keyed "0" to "10", then an encoded udid object and an encoded
   * imei object. The entry whose BSSID matches the connection gets "2" = "1" and values from wifi;
   * all others get "2" = "0" and "KWE_N" placeholders.
   */
  private void appendScanResults(WifiInfoData wifi, JSONArray array) {
    try {
      WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      String entryTag = DfpUtil.getEntryTag();
      List<ScanResult> scanResults = wifiManager.getScanResults();

      String mainBssid = null;
      if (wifi != null) {
        mainBssid = wifi.bssid;
        if (mainBssid != null) {
          // The BSSID is matched with its quotes removed.
          mainBssid = mainBssid.replace("\"", "");
        }
      }

      // With no scan results, the method returns before the udid and imei objects are added.
      if (scanResults == null || scanResults.size() == 0) {
        return;
      }

      int len = scanResults.size();
      for (int i = 0; i < len; i++) {
        try {
          JSONObject json = new JSONObject();
          // With no connected BSSID, every entry takes the placeholder branch.
          if (!TextUtils.isEmpty(mainBssid)) {
            if (scanResults.get(i).BSSID.equals(mainBssid)) {
              json.put("0", scanResults.get(i).SSID);
              json.put("1", scanResults.get(i).BSSID);
              json.put("2", "1");
              json.put("3", entryTag);
              // wifi is not null here, because mainBssid can only be non-empty when wifi was not
              // null.
              json.put("4", Integer.toString(wifi.hiddenSsid));
              json.put("5", wifi.macAddress);
              json.put("6", wifi.rssi);
              json.put("7", Integer.toString(wifi.linkSpeed));
              json.put("8", Integer.toString(wifi.frequency));
              json.put("9", Integer.toString(wifi.networkId));
              json.put("10", wifi.gatewayAddress);
              array.put(json);
              continue;
            } else {
              json.put("2", "0");
            }
          } else {
            json.put("2", "0");
          }
          json.put("0", scanResults.get(i).SSID);
          json.put("1", scanResults.get(i).BSSID);
          json.put("3", entryTag);
          json.put("4", "KWE_N");
          json.put("5", "KWE_N");
          json.put("6", "KWE_N");
          // Derived from the signal level: a level of -60 gives -96 - (-60) = -36, stored as
          // "-36".
          json.put("7", Integer.toString(-96 - scanResults.get(i).level));
          json.put("8", "KWE_N");
          json.put("9", Integer.toString(scanResults.get(i).frequency));
          json.put("10", "KWE_N");
          array.put(json);
        } catch (Throwable ignored) {

        }
      }

      JSONObject entry = new JSONObject();
      String udid = CryptoUtil.encode(DeviceInfoUtil.getUdid(context));
      entry.put("udid", udid);
      array.put(entry);

      entry = new JSONObject();
      String imei = CryptoUtil.encode(DfpUtil.getImei(context));
      entry.put("imei", imei);
      array.put(entry);

    } catch (Throwable e) {
      Logger.logException(e);
    }
  }

  /**
   * Always returns an array, never null. It stays empty without the three base permissions or, for
   * a target SDK of 23 or higher, without at least one location permission.
   */
  public final JSONArray getWifiListInfos(WifiInfoData wifiInfo) {
    JSONArray array = new JSONArray();
    try {
      String[] strArr = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE"};
      boolean granted = CryptoUtil.hasAllPermissions(context, strArr);
      if (!granted) {
        Logger.log("getWifiListInfos null");
        return array;
      } else if (context.getPackageManager().getPackageInfo(context.getPackageName(),
              512).applicationInfo.targetSdkVersion >= 23) {
        String[] permissions2 = new String[2];
        permissions2[0] = Manifest.permission.ACCESS_FINE_LOCATION;
        permissions2[1] = Manifest.permission.ACCESS_COARSE_LOCATION;
        if (CryptoUtil.hasAnyPermission(context, permissions2)) {
          appendScanResults(wifiInfo, array);
        } else {
          Logger.log("getWifiListInfos null2");
        }
      } else {
        appendScanResults(wifiInfo, array);
      }
      return array;
    } catch (Throwable e) {
      Logger.logException(e);
      return array;
    }
  }
}
