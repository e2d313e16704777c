/*
 * Adapter between the Gson-mapped SmartDnsConfig and ResolveRecord types and the HttpDnsResolver.
 * The constructor installs a library loader that delegates to System.loadLibrary, then creates the
 * HttpDnsResolver with empty logger and listener implementations. setConfig translates the config
 * into a ResolveConfig, dropping unusable host entries, and hands it over with the network type.
 * resolveHost converts ResolvedIP results into ResolveRecord objects. SmartDnsManager calls these
 * methods under its lock and also calls httpDnsResolver directly on network changes.
 */
package com.kwai.video.smartdns.resolver;

import android.content.Context;

import com.kuaishou.godzilla.httpdns.HttpDnsResolver;
import com.kuaishou.godzilla.httpdns.ResolveConfig;
import com.kuaishou.godzilla.httpdns.ResolvedIP;
import com.kwai.video.smartdns.KSResolverType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class SmartDnsResolver {
  private SmartDnsConfig config;
  /**
   * Public because SmartDnsManager.onNetworkChanged calls its onNetworkChanged directly.
   */
  public HttpDnsResolver httpDnsResolver;
  private final Random random = new Random();

  public SmartDnsResolver(Context context) {
    // Installed before the HttpDnsResolver is created; the loader's loadLibrary just passes the
    // name to System.loadLibrary.
    com.kuaishou.godzilla.Godzilla.setLibraryLoader(new com.kuaishou.godzilla.Godzilla.LibraryLoader() {
      @Override
      public final void loadLibrary(String libraryName) {
        System.loadLibrary(libraryName);
      }
    });
    httpDnsResolver = new HttpDnsResolver(context, new HttpDnsResolver.Logger() {}, listener);
  }

  private HttpDnsResolver.Listener listener = new HttpDnsResolver.Listener() {
  };

  /**
   * Stores the config, then translates it. SmartDnsManager calls this only after checking that
   * hostConfigs is non-empty and a network is connected.
   */
  public final void setConfig(SmartDnsConfig config, String network) {
    this.config = config;
    applyConfig(config, network);
  }

  /**
   * newConfig stays null when config is null, has no host configs, or every host entry is null or
   * has no hosts. Example: with two entries, one with hosts ["a.example"] and one with hosts [],
   * only the first reaches mHostConfigs.
   */
  private void applyConfig(SmartDnsConfig config, String network) {
    ResolveConfig newConfig = null;

    if (config != null) {
      if (config.hostConfigs != null && config.hostConfigs.size() > 0) {
        newConfig = new ResolveConfig();
        // All top-level values are copied field for field, including parallelism, which the
        // toString above leaves out.
        newConfig.mParallelism = config.parallelism;
        newConfig.mFetchAdvanceDuration = config.fetchAdvanceDuration;
        newConfig.mGoodRttThreshold = config.goodRttThreshold;
        newConfig.mLocalResolveCount = config.localResolveCount;
        newConfig.mNetworkResolveCount = config.networkResolveCount;
        newConfig.mPingIpTimeout = config.pingIpTimeout;
        newConfig.mPingResultCount = config.pingResultCount;
        newConfig.mResolveIpTimeout = config.resolveIpTimeout;
        newConfig.mTtl = config.ttl;

        newConfig.mHostConfigs = new ArrayList<ResolveConfig.HostConfig>();
        for (SmartDnsConfig.HostConfig c : config.hostConfigs) {
          if (c == null) {
            continue;
          }

          ResolveConfig.HostConfig newHostConfig = new ResolveConfig.HostConfig(c.name, c.hosts);

          // Both the ICMP and HTTP GET fields are copied whatever the type is, and mPingType
          // carries the selection.
          if (c.pingConfig != null) {
            newHostConfig.mPingConfig = new ResolveConfig.PingConfig();
            newHostConfig.mPingConfig.mPingType = c.pingConfig.type;
            newHostConfig.mPingConfig.mIcmpPingIntervalMs = c.pingConfig.icmpPingIntervalMs;
            newHostConfig.mPingConfig.mIcmpPingCount = c.pingConfig.icmpPingCount;

            newHostConfig.mPingConfig.mHttpGetPingPath = c.pingConfig.httpGetPingPath;
            newHostConfig.mPingConfig.mHttpGetPingBytes = c.pingConfig.httpGetPingBytes;
            newHostConfig.mPingConfig.mHttpGetPingUseRedirected = c.pingConfig.httpGetPingUseRedirected;
          }

          // Copied only when present, so a host without an override leaves mResolveConfigOverride
          // as the HostConfig constructor set it.
          if (c.resolveConfigOverride != null) {
            newHostConfig.mResolveConfigOverride = new ResolveConfig.ResolveConfigOverride();

            newHostConfig.mResolveConfigOverride.mGoodRttThreshold = c.resolveConfigOverride.goodRttThreshold;
            newHostConfig.mResolveConfigOverride.mLocalResolveCount = c.resolveConfigOverride.localResolveCount;
            newHostConfig.mResolveConfigOverride.mNetworkResolveCount = c.resolveConfigOverride.networkResolveCount;
            newHostConfig.mResolveConfigOverride.mPingIpTimeout = c.resolveConfigOverride.pingIpTimeout;
            newHostConfig.mResolveConfigOverride.mPingResultCount = c.resolveConfigOverride.pingResultCount;
            newHostConfig.mResolveConfigOverride.mResolveIpTimeout = c.resolveConfigOverride.resolveIpTimeout;
            newHostConfig.mResolveConfigOverride.mTtl = c.resolveConfigOverride.ttl;
            newHostConfig.mResolveConfigOverride.mFetchAdvanceDuration = c.resolveConfigOverride.fetchAdvanceDuration;
          }

          // The emptiness test reads mHosts on the built object, after its ping and override parts
          // have already been filled in.
          if (newHostConfig.mHosts == null || newHostConfig.mHosts.size() <= 0) {
            continue;
          }

          newConfig.mHostConfigs.add(newHostConfig);
        }

        // A list emptied by filtering becomes null rather than a ResolveConfig with no hosts.
        if (newConfig.mHostConfigs.size() <= 0) {
          newConfig = null;
        }
      }
    }

    // Called in every case, including with a null config.
    httpDnsResolver.setConfig(newConfig, network);
  }


  /**
   * Returns a new list on every call; null entries from the HttpDnsResolver are skipped.
   */
  public List<ResolveRecord> resolveHost(String host) {
    List<ResolvedIP> resolvedIPs = httpDnsResolver.resolve(host);

    List<ResolveRecord> result = new ArrayList<>();
    if(resolvedIPs.size() > 0) {
      for (ResolvedIP r : resolvedIPs) {
        if(r == null) {
          continue;
        }

        // Converts the absolute mExpiredDate back to a remaining time, which ResolveRecord adds to
        // its own current time. An expiry 1000 ms ahead gives remainingTimeMs 1000. An expiry
        // already past gives a negative value and a record whose expiry time is in the past.
        long remainingTimeMs = r.mExpiredDate - System.currentTimeMillis();
        // getResolverType yields null for any resolver label other than "local", "http" or
        // "local|http", ignoring case.
        result.add(new ResolveRecord(r.mHost, r.mIP, KSResolverType.getResolverType(r.mResolver), remainingTimeMs, r.mRtt));
      }
    }

    return result;
  }
}
