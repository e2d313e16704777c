/*
 * Adapts an HttpDnsResolver to the HostResolver interface. resolve screens out empty input and
 * literal IP addresses, and resolveHosts turns each non-null ResolvedIP into an IpRecord with its
 * remaining lifetime and the resolver's own type label. The nested receiver reacts to broadcasts
 * by passing an identity string, built by getNetworkIdentity and getCellId, to the resolver's
 * onNetworkChanged. The context, resolver and receiver are held in instance fields, and finalize
 * unregisters the receiver from that context.
 */
package com.velbeno.httpdns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kuaishou.godzilla.httpdns.HttpDnsResolver;
import com.kuaishou.godzilla.httpdns.ResolvedIP;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public final class DnsResolverImpl implements HostResolver {
    private Context context;
    private HttpDnsResolver resolver;
    private HttpDnsNetworkChangeReceiver networkChangeReceiver;

    @NonNull
    @Override
    public final List<IpRecord> resolve(String str) {
        // An empty string, or one NumberFormatter.isIp accepts, returns a new empty list without
        // calling the resolver, so callers always get a non-null list.
        return !TextUtils.isEmpty(str) && !NumberFormatter.isIp(str) ? resolveHosts(str) : new ArrayList<>();
    }

    @Override
    protected final void finalize() throws Throwable {
        // Any exception from unregistering is swallowed so that super.finalize still runs.
        try {
            context.unregisterReceiver(networkChangeReceiver);
        } catch (Exception ignored) {
        }
        super.finalize();
    }

    @NonNull
    private List<IpRecord> resolveHosts(String host) {
        List<ResolvedIP> list = resolver.resolve(host);
        List<IpRecord> arrayList = new ArrayList<>();
        if (list.size() > 0) {
            for (ResolvedIP resolvedIP : list) {
                if (resolvedIP != null) {
                    // The resolver gives an absolute expiry, and subtracting now gives the
                    // remaining time, which IpRecord adds back to its own clock. For example, an
                    // expiry of 1,000,300 read at now 1,000,000 gives 300 ms, and expireTime comes
                    // out near 1,000,300 again. An entry that has already expired gives a negative
                    // value.
                    long currentTimeMillis = resolvedIP.mExpiredDate - System.currentTimeMillis();
                    IpRecord ipRecord = new IpRecord(resolvedIP.mHost, resolvedIP.mIP, ResolverType.HTTP, currentTimeMillis);
                    // Replaces the HTTP label set by the constructor with the string the resolver
                    // reports.
                    ipRecord.resolverType = resolvedIP.mResolver;
                    arrayList.add(ipRecord);
                }
            }
        }
        return arrayList;
    }

    public class HttpDnsNetworkChangeReceiver extends BroadcastReceiver {
        DnsResolverImpl dnsResolver;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while disconnected are dropped, so the resolver hears about a
            // network only once it is connected.
            if (!NetworkUtils.isNetworkConnected(context)) {
                return;
            }
            dnsResolver.resolver.onNetworkChanged(getNetworkIdentity(context));
        }
    }

    /**
     * Returns the GSM cell id or the CDMA base station id as decimal text. It returns an empty
     * string when there is no telephony service, when the location is null or of another type, or
     * when reading it throws SecurityException.
     */
    private static String getCellId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        try {
            CellLocation cellLocation = telephonyManager.getCellLocation();
            if (cellLocation instanceof GsmCellLocation) {
                return String.valueOf(((GsmCellLocation) cellLocation).getCid());
            }
            if (cellLocation instanceof CdmaCellLocation) {
                return String.valueOf(((CdmaCellLocation) cellLocation).getBaseStationId());
            }
            return "";
        } catch (SecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Identifies the current network: the Wi-Fi SSID, or the cell id on mobile data
    private static String getNetworkIdentity(Context context) {
        boolean mobileConnected = false;
        String str = null;
        // Wi-Fi is checked first and wins, with a fixed placeholder when the SSID is missing or
        // empty.
        if (NetworkUtils.isWifiConnected(context)) {
            WifiInfo wifiInfo = NetworkUtils.getWifiInfo(context);
            if (wifiInfo != null) {
                str = wifiInfo.getSSID();
            }
            if (TextUtils.isEmpty(str)) {
                str = "unknown-wifi";
            }
            return str;
        }
        ConnectivityManager connectivityManager = NetworkUtils.getConnectivityManager(context);
        if (connectivityManager != null) {
            // The cell id is consulted only when this network reports connected; otherwise a third
            // placeholder is returned.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
            if (networkInfo != null && networkInfo.isConnected()) {
                mobileConnected = true;
            }
        }
        if (mobileConnected) {
            String cellId = getCellId(context);
            if (TextUtils.isEmpty(cellId)) {
                return "unknown-mobile";
            }
            return cellId;
        }
        str = "unknown-identity";
        return str;
    }
}
