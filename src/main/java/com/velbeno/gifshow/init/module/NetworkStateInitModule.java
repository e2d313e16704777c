/*
 * Measures how long each network connection lasts. A connectivity broadcast receiver is registered
 * in onStart and removed in onStop. On each broadcast it closes the pending event, then builds a
 * new one on a background executor. Only the executor's tasks touch pendingEvent.
 * reportNetworkStat stamps the end time and duration onto the pending event, wraps it in a
 * StatPackage, hands that to the StatLogger and clears it.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.async.Async;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.init.BaseInitModule;
import com.velbeno.gifshow.log.utils.NetworkTypeUtil;
import com.velbeno.utility.NetworkUtils;

import java.util.concurrent.Executor;

public class NetworkStateInitModule extends BaseInitModule {

    private final Executor statExecutor = Async.newExecutor("network-stat-collector");

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {

            // The closing task is submitted before the task that records the new connection. If
            // tasks run in submission order, the previous event gets its end time before it is
            // replaced.
            reportNetworkStat();

            statExecutor.execute(() -> {

                Application app = GifshowApp.getAppContext();

                ClientStat.NetworkStatEvent event = new ClientStat.NetworkStatEvent();

                // elapsedRealtime is monotonic and counts deep sleep, so durations stay valid
                // across wall-clock changes and screen-off periods.
                event.startTimestamp = SystemClock.elapsedRealtime();
                event.type = NetworkTypeUtil.getNetworkType(app);

                // Wi-Fi records SSID and BSSID, other networks record the carrier
                if (event.type == 2) {
                    event.ssid = NetworkUtils.getSsid(app);
                    WifiInfo info = NetworkUtils.getWifiInfo(app);
                    // A missing WifiInfo and an empty BSSID both give an empty string rather than
                    // null.
                    event.bssid = info != null && !TextUtils.isEmpty(info.getBSSID()) ? info.getBSSID() : "";
                } else {
                    event.isp = NetworkUtils.getIsp(app);
                }

                pendingEvent = event;

            });
        }
    };

    private final IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

    ClientStat.NetworkStatEvent pendingEvent;

    @Override public final void onStart() {
        GifshowApp.getAppContext().registerReceiver(networkReceiver, connectivityFilter);
    }

    @Override public final void onStop() {
        // The event that is open at stop time is closed before the receiver goes, so the last
        // connection is measured too.
        reportNetworkStat();
        GifshowApp.getAppContext().unregisterReceiver(networkReceiver);
    }

    private void reportNetworkStat() {
        statExecutor.execute(() -> {
            // Returns early when no broadcast has produced an event yet, or when the event was
            // already reported.
            if (pendingEvent == null) {
                return;
            }

            pendingEvent.endTimestamp = SystemClock.elapsedRealtime();
            // Example: a start of 5000 ms and an end of 65000 ms give a totalDuration of 60000 ms.
            pendingEvent.totalDuration = pendingEvent.endTimestamp - pendingEvent.startTimestamp;

            ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
            statPackage.networkStatEvent = pendingEvent;
            GifshowApp.getLogManager().log(statPackage);

            pendingEvent = null;
        });
    }
}
