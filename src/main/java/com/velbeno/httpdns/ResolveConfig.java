/*
 * Gson-mapped settings for host resolution. A top-level set of timeouts, ttl, refresh lead time
 * and result counts each starts at a constant, so fields missing from parsed data keep those
 * defaults. mHostConfigs holds HostConfig groups, and each group binds a name to host names, an
 * optional PingConfig and an optional ResolveConfigOverride. The static block fills
 * DEFAULT_HOST_CONFIGS once at class load, and every new instance starts with mHostConfigs
 * pointing at that same list. All four classes are Serializable with fixed serialVersionUIDs.
 */
package com.velbeno.httpdns;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 域名服务解析配置
 */
public class ResolveConfig implements Serializable {

    /**
     * Kept fixed so that earlier serialized forms stay readable; changing it makes them fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2878878173178396459L;

    public static final long DEFAULT_PARALLELISM = 1;                  // 请求并发度
    public static final long DEFAULT_TIMEOUT_QUERY_IP = 5 * 1000;      // 查询域名的超时时间，单位：毫秒
    public static final long DEFAULT_TIMEOUT_PING_IP = 3 * 1000;       // 测试IP的超时时间：单位：毫秒
    /**
     * 5 * 60 * 1000 = 300,000, which is five minutes if read in milliseconds like the timeouts
     * above.
     */
    public static final long DEFAULT_DEFAULT_TTL = 5 * 60 * 1000;      // 默认TTL
    /**
     * 30 * 1000 = 30,000 ms, thirty seconds.
     */
    public static final long DEFAULT_FETCH_ADVANCE_TIME = 30 * 1000;   // 域名过期提前刷新时间
    public static final int DEFAULT_NETWORK_RESOLVE_COUNT = 3;         // 从网络请求IP的条数
    public static final int DEFAULT_LOCAL_RESOLVE_COUNT = 3;           // 从本地取得IP的条数
    public static final int DEFAULT_PING_RESULT_COUNT = 2;             // ping包结果数量
    public static final long DEFAULT_GOOD_RTT_THRESHOLD = 100;         // 优质IP的rtt阈值
    /**
     * Mutable and shared. Mutating it through one instance's mHostConfigs affects every instance
     * still holding the default, while parsed data that supplies hostConfigs replaces the field
     * with a new list and leaves this one untouched.
     */
    public static final List<HostConfig> DEFAULT_HOST_CONFIGS = new ArrayList<>(); // 默认的域名配置

    static {
        // Builds nine groups in order. The names repeat (ks, ali and tx appear twice each), so
        // code that looks groups up by mName must expect more than one match.
        List<String> hosts = new ArrayList<>();
        hosts.add("js.a.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("ks", hosts));

        // Assigning a fresh list, rather than clearing the old one, keeps the previous group's
        // hosts intact, because HostConfig stores the list reference it is given.
        hosts = new ArrayList<>();
        hosts.add("ws.pull.media.example");
        hosts.add("ws01.pull.media.example");
        hosts.add("ws02.pull.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("ws", hosts));

        hosts = new ArrayList<>();
        hosts.add("tx2.a.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("tx", hosts));

        hosts = new ArrayList<>();
        hosts.add("ali2.a.media.example");
        hosts.add("alimov2.a.media.example");
        hosts.add("aliimg.a.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("ali", hosts));

        hosts = new ArrayList<>();
        hosts.add("ks.pull.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("ks", hosts));

        hosts = new ArrayList<>();
        hosts.add("ali.pull.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("ali", hosts));

        hosts = new ArrayList<>();
        hosts.add("tx.pull.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("tx", hosts));

        hosts = new ArrayList<>();
        hosts.add("xy.pull.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("xy", hosts));

        hosts = new ArrayList<>();
        hosts.add("bd.pull.media.example");
        DEFAULT_HOST_CONFIGS.add(new HostConfig("bd", hosts));
    }

    /**
     * 请求并发度（默认为1）
     */
    @SerializedName(value = "parallelism")
    public long mParallelism = DEFAULT_PARALLELISM;

    /**
     * 是否后台关闭请求服务：false 则后台继续请求
     */
    @SerializedName(value = "pauseOnBackground")
    public boolean mPauseOnBackground = false;

    /**
     * 查询IP超时时间（毫秒）
     */
    @SerializedName(value = "resolveIpTimeout")
    public long mResolveIpTimeout = DEFAULT_TIMEOUT_QUERY_IP;

    /**
     * ping IP 超时时间（毫秒）
     */
    @SerializedName(value = "pingIpTimeout")
    public long mPingIpTimeout = DEFAULT_TIMEOUT_PING_IP;

    /**
     * HttpDns cache ttl
     */
    @SerializedName(value = "ttl")
    public long mTtl = DEFAULT_DEFAULT_TTL;

    /**
     * 过期提前刷新时间（毫秒）
     */
    @SerializedName(value = "fetchAdvanceDuration")
    public long mFetchAdvanceDuration = DEFAULT_FETCH_ADVANCE_TIME;

    /**
     * 从网络请求IP的条数
     */
    @SerializedName(value = "networkResolveCount")
    public int mNetworkResolveCount = DEFAULT_NETWORK_RESOLVE_COUNT;

    /**
     * 从本地数据库取得IP的条数
     */
    @SerializedName(value = "localResolveCount")
    public int mLocalResolveCount = DEFAULT_LOCAL_RESOLVE_COUNT;

    /**
     * 测速完成后，保留的IP条数
     */
    @SerializedName(value = "pingResultCount")
    public int mPingResultCount = DEFAULT_PING_RESULT_COUNT;

    /**
     * 优质IP的RTT阈值
     */
    @SerializedName(value = "goodRttThreshold")
    public long mGoodRttThreshold = DEFAULT_GOOD_RTT_THRESHOLD;

    /**
     * host和协议的对应关系
     */
    @SerializedName(value = "hostConfigs")
    public List<HostConfig> mHostConfigs = DEFAULT_HOST_CONFIGS;

    /**
     * Prints every tuning field except mParallelism and mPauseOnBackground; host groups are
     * rendered through HostConfig.toString.
     */
    @Override
    public String toString() {
        return "ResolveConfig{"
                + "mResolveIpTimeout=" + mResolveIpTimeout
                + ", mPingIpTimeout=" + mPingIpTimeout
                + ", mTtl=" + mTtl
                + ", mFetchAdvanceDuration=" + mFetchAdvanceDuration
                + ", mNetworkResolveCount=" + mNetworkResolveCount
                + ", mLocalResolveCount=" + mLocalResolveCount
                + ", mPingResultCount=" + mPingResultCount
                + ", mGoodRttThreshold=" + mGoodRttThreshold
                + ", mHostConfigs=" + mHostConfigs
                + '}';
    }

    /**
     * Ping Config
     */
    public static class PingConfig implements Serializable {
        private static final long serialVersionUID = 1890609405287472521L;

        // ping config type
        public static final int PING_CONFIG_TYPE_ICMP = 0;      // ping package only
        /**
         * Only these two values are named, and toString treats any value other than 1 as ICMP.
         */
        public static final int PING_CONFIG_TYPE_HTTP_GET = 1;  // http get

        // default icmp ping config values
        public static final long DEFAULT_ICMP_PING_INTERVAL_MS = 200;  // icmp ping 的时间间隔，单位：毫秒
        /**
         * With the defaults, each IP gets 3 ICMP pings; at 200 ms between consecutive pings, the
         * first and last are 400 ms apart.
         */
        public static final int DEFAULT_ICMP_PING_COUNT = 3;           // 对每个IP执行icmp ping的次数

        // default http-get config values
        public static final String DEFAULT_HTTP_GET_PING_PATH = "/";   // http get 默认请求路径
        public static final int DEFAULT_HTTP_GET_PING_BYTES = 0;       // 默认请求包大小，单位：字节
        /**
         * Defaults to false, and toString prints it only in HTTP GET mode.
         */
        public static final boolean DEFAULT_HTTP_GET_PING_USE_REDIRECTED = false;

        /**
         * Ping 测速协议类型
         */
        @SerializedName(value = "type")
        public int mPingType = PING_CONFIG_TYPE_ICMP;

        /**
         * ICMP ping 时间间隔
         */
        @SerializedName(value = "icmpPingIntervalMs")
        public long mIcmpPingIntervalMs = DEFAULT_ICMP_PING_INTERVAL_MS;

        /**
         * 每个IP地址进行ICMP ping的次数
         */
        @SerializedName(value = "icmpPingCount")
        public int mIcmpPingCount = DEFAULT_ICMP_PING_COUNT;

        /**
         * http get ping 的目标路径，默认为 /
         */
        @SerializedName(value = "httpGetPingPath")
        public String mHttpGetPingPath = DEFAULT_HTTP_GET_PING_PATH;

        /**
         * http get ping 的字节数
         */
        @SerializedName(value = "httpGetPingBytes")
        public int mHttpGetPingBytes = DEFAULT_HTTP_GET_PING_BYTES;

        /**
         * Use redirected
         */
        @SerializedName(value = "httpGetPingUseRedirected")
        public boolean mHttpGetPingUseRedirected = DEFAULT_HTTP_GET_PING_USE_REDIRECTED;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("PingConfig{ mType=").append(mPingType);
            // Prints only the fields of the active type: ICMP settings for any type other than
            // HTTP GET, otherwise the path, byte count and redirect flag. For example, type 1 with
            // the defaults gives PingConfig{ mType=1, mHttpGetPingPath=/, mHttpGetPingBytes=0,
            // mHttpGetPingUseRedirected=false}.
            if (mPingType != PING_CONFIG_TYPE_HTTP_GET) {
                builder.append(", mIcmpPingIntervalMs=").append(mIcmpPingIntervalMs)
                        .append(", mIcmpPingCount=").append(mIcmpPingCount);
            } else {
                builder.append(", mHttpGetPingPath=").append(mHttpGetPingPath)
                        .append(", mHttpGetPingBytes=").append(mHttpGetPingBytes)
                        .append(", mHttpGetPingUseRedirected=").append(mHttpGetPingUseRedirected);
            }
            builder.append('}');

            return builder.toString();
        }
    }

    /**
     * Host对应的IP解析配置
     */
    public static class HostConfig implements Serializable {
        private static final long serialVersionUID = 7057239600245174458L;

        /**
         * 域名对应的协议
         */
        @SerializedName(value = "name")
        public String mName;

        /**
         * 当前协议的域名列表
         */
        @SerializedName(value = "hosts")
        public List<String> mHosts;

        /**
         * 当前域名的ping配置
         */
        @SerializedName(value = "pingConfig")
        public PingConfig mPingConfig;

        /**
         * 对设置的协议，做细粒度的配置调整
         */
        @SerializedName(value = "resolveConfigOverride")
        public ResolveConfigOverride mResolveConfigOverride;

        /**
         * Gson can use this no-argument constructor, which leaves every field null, so a group
         * parsed without pingConfig or resolveConfigOverride carries null there.
         */
        public HostConfig() {
        }

        /**
         * Package-private, and used by the static defaults. It keeps the caller's list reference
         * rather than a copy, and it leaves mPingConfig and mResolveConfigOverride null.
         */
        HostConfig(String name, List<String> hosts) {
            mName = name;
            mHosts = hosts;
        }

        @Override
        public String toString() {
            // Leaves out mResolveConfigOverride; a null mPingConfig prints as the text null.
            return "HostConfig{"
                    + "mName='" + mName + '\''
                    + ", mHosts=" + mHosts
                    + ", mPingConfig=" + mPingConfig
                    + '}';
        }
    }

    /**
     * HostConfig 对应的解析参数配置
     */
    public static class ResolveConfigOverride implements Serializable {
        private static final long serialVersionUID = 1867220848769152785L;

        /**
         * Every field below starts at this value, which the long fields hold widened to -1L.
         * Because the class has an implicit no-argument constructor, Gson keeps -1 in any field
         * absent from parsed data, which marks that field as not set.
         */
        public static final int NOT_OVERRIDE = -1;

        /**
         * HostConfig 对应的解析超时时间
         */
        @SerializedName(value = "resolveIpTimeout")
        public long mResolveIpTimeout = NOT_OVERRIDE;

        /**
         * HostConfig 对应的 Ping 超时时间
         */
        @SerializedName(value = "pingIpTimeout")
        public long mPingIpTimeout = NOT_OVERRIDE;

        /**
         * HostConfig 的 Cache ttl
         */
        @SerializedName(value = "ttl")
        public long mTtl = NOT_OVERRIDE;

        /**
         * HostConfig 的刷新提前量
         */
        @SerializedName(value = "fetchAdvanceDuration")
        public long mFetchAdvanceDuration = NOT_OVERRIDE;

        /**
         * HostConfig 对应的从网络请求IP的条数
         */
        @SerializedName(value = "networkResolveCount")
        public int mNetworkResolveCount = NOT_OVERRIDE;

        /**
         * HostConfig 对应的从本地数据库取得IP的条数
         */
        @SerializedName(value = "localResolveCount")
        public int mLocalResolveCount = NOT_OVERRIDE;

        /**
         * HostConfig 对应的完成测速的IP条数
         */
        @SerializedName(value = "pingResultCount")
        public int mPingResultCount = NOT_OVERRIDE;

        /**
         * HostConfig 对应的优质IP阈值
         */
        @SerializedName(value = "goodRttThreshold")
        public long mGoodRttThreshold = NOT_OVERRIDE;
    }
}
