// Stand-in for the HTTP DNS library's resolve settings (no registry serves it): called members only.
package com.kuaishou.godzilla.httpdns;

import java.util.List;

public class ResolveConfig {
    public long mParallelism;
    public long mFetchAdvanceDuration;
    public long mGoodRttThreshold;
    public int mLocalResolveCount;
    public int mNetworkResolveCount;
    public long mPingIpTimeout;
    public int mPingResultCount;
    public long mResolveIpTimeout;
    public long mTtl;
    public List<HostConfig> mHostConfigs;

    public static class HostConfig {
        public String mName;
        public List<String> mHosts;
        public PingConfig mPingConfig;
        public ResolveConfigOverride mResolveConfigOverride;

        public HostConfig(String name, List<String> hosts) {
            mName = name;
            mHosts = hosts;
        }
    }

    public static class PingConfig {
        public int mPingType;
        public long mIcmpPingIntervalMs;
        public int mIcmpPingCount;
        public String mHttpGetPingPath;
        public int mHttpGetPingBytes;
        public boolean mHttpGetPingUseRedirected;
    }

    public static class ResolveConfigOverride {
        public long mGoodRttThreshold;
        public int mLocalResolveCount;
        public int mNetworkResolveCount;
        public long mPingIpTimeout;
        public int mPingResultCount;
        public long mResolveIpTimeout;
        public long mTtl;
        public long mFetchAdvanceDuration;
    }
}
