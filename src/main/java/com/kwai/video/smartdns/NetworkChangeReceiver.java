/*
 * Handles connectivity broadcasts registered by SmartDnsManager.start. It forwards a change to the
 * manager singleton only while a network is connected, so disconnect events end here.
 */
package com.kwai.video.smartdns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kwai.video.smartdns.network.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }
        SmartDnsManager.getInstance().onNetworkChanged(context);
    }
}
