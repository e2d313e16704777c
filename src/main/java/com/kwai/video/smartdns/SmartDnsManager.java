/*
 * Process-wide singleton that connects the app to the HTTP DNS resolver. start builds the
 * SmartDnsResolver, registers a connectivity receiver and takes a config string. If that string is
 * empty, it hands configListener over so the config can be applied later. applyConfig parses the
 * config, pushes it with the current network type into the resolver and sets configLoaded, which
 * gates both resolveHost and onNetworkChanged. One lock object guards all mutable state, so config
 * changes, network switches and lookups run one at a time.
 */
package com.kwai.video.smartdns;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kwai.video.smartdns.network.NetworkUtils;
import com.kwai.video.smartdns.resolver.ResolvedAddressEntry;
import com.kwai.video.smartdns.resolver.ResolveRecord;
import com.kwai.video.smartdns.resolver.SmartDnsConfig;
import com.kwai.video.smartdns.resolver.SmartDnsResolver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartDnsManager {

    /**
     * Created once in start; a non-null value is how start detects that it has already run and
     * returns true early.
     */
    private SmartDnsResolver resolver;
    private Context appContext;
    /**
     * Network type last pushed to the resolver; set in applyConfig and compared in
     * onNetworkChanged so the resolver is told only about actual changes.
     */
    String currentNetwork;

    /**
     * Guards resolver, config, configLoaded and currentNetwork. start calls applyConfig while
     * already holding it, which works because Java monitors are reentrant.
     */
    private Object lock = new Object();

    private SmartDnsConfig config;
    /**
     * Set only after a config with at least one host config was handed to the resolver while
     * connected; until then lookups return empty lists.
     */
    private boolean configLoaded = false;

    private static SmartDnsManager sInstance;

    private SmartDnsManager() {
    }

    /**
     * Lazily creates the instance under the class monitor, so concurrent first calls all receive
     * the same object.
     */
    public static SmartDnsManager getInstance() {
        synchronized (SmartDnsManager.class) {
            if (sInstance == null) {
                sInstance = new SmartDnsManager();
            }

            return sInstance;
        }
    }

    //初始化函数
    public final boolean start(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Input Parameter should not be null!");
        }

        synchronized (lock) {
            // 避免重复初始化
            if (resolver != null) {
                return true;
            }

            // 初始化 http域名解析库
            appContext = context.getApplicationContext();
            resolver = new SmartDnsResolver(context);

            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            NetworkChangeReceiver receiver = new NetworkChangeReceiver();
            // 通过动态注册的方式, 监听网络状态变更通知
            appContext.registerReceiver(receiver, filter);

            // sdk 控制获取配置和配置变化回调方式
            // 获取配置
            com.kwai.middleware.azeroth.a_2.a();
            String configString = com.kwai.middleware.azeroth.a_2.d().a("smartdns");
            // 监听配置变化
            if (TextUtils.isEmpty(configString)) {
                // 使用默认配置监听配置变化
                com.kwai.middleware.azeroth.a_2.a();
                com.kwai.middleware.azeroth.a_2.d()
                    .a("smartdns", configListener);
            } else {
                // 使用现有配置
                applyConfig(configString);
            }

            return true;
        }
    }

    /**
     * Returns false when no config is loaded or the device is offline. Otherwise it notifies the
     * resolver only if the network type string differs from the one last applied, and returns
     * true.
     */
    protected final boolean onNetworkChanged(Context context) {
        synchronized (lock) {
            if (!configLoaded) {
                return false;
            }

            if (!NetworkUtils.isNetworkConnected(context)) {
                return false;
            }

            String network = NetworkUtils.getNetworkType2(context);
            // currentNetwork has already been assigned here, because configLoaded becomes true
            // only after applyConfig has set it.
            if (!this.currentNetwork.equals(network)) {
                this.currentNetwork = network;
                resolver.httpDnsResolver.onNetworkChanged(currentNetwork);
            }

            return true;
        }
    }

    //获取 IP 接口，避免线上问题, 故自加安全保护措施
    public final List<ResolvedAddress> resolveHost(String host) {
        // Created before any check, so every exit path returns a list, empty rather than null.
        List<ResolvedAddress> result = new ArrayList<>();
        if (TextUtils.isEmpty(host)) {
            return result;
        }


        synchronized (lock) {
            if (!configLoaded) {
                return result;
            }

            // IPv4 地址无需解析
            boolean isIpAddress = false;
            String trimmed = host.trim();
            if (trimmed.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}")) {
                String[] parts = trimmed.split("\\.");
                if (Integer.parseInt(parts[0]) <= 255 && Integer.parseInt(parts[1]) <= 255
                        && Integer.parseInt(parts[2]) <= 255 && Integer.parseInt(parts[3]) <= 255) {
                    isIpAddress = true;
                }
            }

            List<ResolveRecord> resolved;
            if (isIpAddress) {
                resolved = new ArrayList<>();
            } else {
                // The untrimmed host is passed on; the trimmed copy is used only for the literal
                // check.
                resolved = resolver.resolveHost(host);
            }

            if (resolved == null || resolved.isEmpty()) {
                return result;
            }

            // Each record is copied into a ResolvedAddressEntry, keeping the order of the
            // resolver's list.
            for (ResolveRecord r : resolved) {
                result.add(new ResolvedAddressEntry(r.ip, r.rtt, r.expiryTime, r.resolverType));
            }

            return result;
        }
    }

    /**
     * Expects a JSON object whose "config" value is JSON text that Gson maps to SmartDnsConfig,
     * e.g. {"config":"{\"ttl\":60000,\"hostConfigs\":[...]}"}. A parse failure returns early and
     * leaves the previous config field as it was.
     */
    private void applyConfig(String configString) {
        synchronized (lock) {
            try {
                JSONObject json = new JSONObject(configString);
                String configContent = json.getString("config");
                config = new Gson().fromJson(configContent, SmartDnsConfig.class);
            } catch (JSONException | JsonSyntaxException e) {
                return;
            }

            if (config == null) {
                return;
            }

            // If the JSON has no hostConfigs key, the field keeps its empty default list and
            // processing stops here too, so configLoaded stays false.
            if (config.hostConfigs == null || config.hostConfigs.isEmpty()) {
                return;
            }

            // When offline, nothing is pushed to the resolver and configLoaded is not set by this
            // call.
            if (!NetworkUtils.isNetworkConnected(appContext)) {
                return;
            }

            currentNetwork = NetworkUtils.getNetworkType2(appContext);
            resolver.setConfig(config, currentNetwork);
            // Set only after resolver.setConfig. Once true, it is never reset, so a later invalid
            // config leaves the previously pushed resolver config in force.
            configLoaded = true;
        }
    }

    /**
     * Forwards each config string delivered through onConfigChanged to applyConfig, which takes
     * the lock itself.
     */
    private com.kwai.middleware.azeroth.configs.f configListener = new com.kwai.middleware.azeroth.configs.f() {
        @Override
        public final void onConfigChanged(String configString) {
            applyConfig(configString);
        }
    };
}
