/*
 * Gson-mapped resolver configuration: top-level timing and count settings plus a list of
 * HostConfig entries, each with an optional PingConfig and OverrideConfig. Field initializers
 * supply defaults for keys missing from the JSON, since Gson builds the object through its
 * no-argument constructor. SmartDnsResolver copies these fields into its own ResolveConfig.
 * SmartDnsManager refuses a config whose hostConfigs is null or empty.
 */
package com.kwai.video.smartdns.resolver;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SmartDnsConfig implements Serializable {
  /**
   * 解析IP的并发数
   */
  @SerializedName("parallelism")
  public long parallelism = 1;

  /**
   * 单个IP解析超时
   */
  @SerializedName("resolveIpTimeout")
  public long resolveIpTimeout = 5000;

  /**
   * 每个IP探测超时
   */
  @SerializedName("pingIpTimeout")
  public long pingIpTimeout = 3000;

  /**
   * ttl
   */
  @SerializedName("ttl")
  public long ttl = 300000;

  /**
   * 提前获取时长
   */
  @SerializedName("fetchAdvanceDuration")
  public long fetchAdvanceDuration = 30000;

  /**
   * 每个IP网络解析次数
   */
  @SerializedName("networkResolveCount")
  public int networkResolveCount = 3;

  /**
   * 每个IP本地解析次数
   */
  @SerializedName("localResolveCount")
  public int localResolveCount = 3;

  /**
   * 每个IP探测次数
   */
  @SerializedName("pingResultCount")
  public int pingResultCount = 2;

  /**
   * RTT的好坏阈值,小于goodRttThreshold认为是好，大于goodRttThreshold认为是坏
   */
  @SerializedName("goodRttThreshold")
  public long goodRttThreshold = 100;

  /**
   * 需要优化的 host 配置
   */
  @SerializedName("hostConfigs")
  public List<HostConfig> hostConfigs = DEFAULT_HOST_CONFIGS;

  /**
   * Lists every top-level field except parallelism.
   */
  @Override
  public String toString() {
    return "ResolveConfig{" +
        "mResolveIpTimeout=" + resolveIpTimeout +
        ", mPingIpTimeout=" + pingIpTimeout +
        ", mTtl=" + ttl +
        ", mFetchAdvanceDuration=" + fetchAdvanceDuration +
        ", mNetworkResolveCount=" + networkResolveCount +
        ", mLocalResolveCount=" + localResolveCount +
        ", mPingResultCount=" + pingResultCount +
        ", mGoodRttThreshold=" + goodRttThreshold +
        ", mHostConfigs=" + hostConfigs +
        '}';
  }

  /**
   * Although declared after hostConfigs, it is static, so it is initialized at class load, before
   * any instance initializer reads it.
   */
  public static final List<HostConfig> DEFAULT_HOST_CONFIGS = new ArrayList<>();

  /**
   * Per-host replacements for the top-level settings, without defaults: missing keys arrive as 0.
   * SmartDnsResolver copies them unchanged, so any handling of 0 is left to the HttpDnsResolver.
   * There is no parallelism override.
   */
  public static class OverrideConfig implements Serializable {
    @SerializedName("resolveIpTimeout")
    public long resolveIpTimeout;

    @SerializedName("pingIpTimeout")
    public long pingIpTimeout;

    @SerializedName("ttl")
    public long ttl;

    @SerializedName("fetchAdvanceDuration")
    public long fetchAdvanceDuration;

    @SerializedName("networkResolveCount")
    public int networkResolveCount;

    @SerializedName("localResolveCount")
    public int localResolveCount;

    @SerializedName("pingResultCount")
    public int pingResultCount;

    @SerializedName("goodRttThreshold")
    public long goodRttThreshold;
  }
  /**
   * The type selects which fields matter: 0 uses the ICMP interval and count, and 1 uses the HTTP
   * GET path, byte count and redirect flag.
   */
  public static class PingConfig implements Serializable {
    /**
     * 探测方式: 0 - Icmp, 1 - HttpGet
     */
    @SerializedName("type")
    public int type;

    /**
     * Icmp 探测有效, Icmp 探测包间隔
     */
    @SerializedName("icmpPingIntervalMs")
    public long icmpPingIntervalMs;

    /**
     * Icmp 探测有效, Icmp 探测包个数
     */
    @SerializedName("icmpPingCount")
    public int icmpPingCount;

    /**
     * HttpGet 探测有效,   http get 请求的 path
     */
    @SerializedName("httpGetPingPath")
    public String httpGetPingPath;

    /**
     * HttpGet 探测有效,   Http get 请求需要的数据量
     */
    @SerializedName("httpGetPingBytes")
    public int httpGetPingBytes;

    /**
     * HttpGet 探测有效,   返回跳转后的 get 请求
     */
    @SerializedName("httpGetPingUseRedirected")
    public boolean httpGetPingUseRedirected;

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("PingConfig{ mType=").append(type);
      // Any type other than 1 prints the ICMP fields, so an unknown type such as 2 is shown as if
      // it were ICMP.
      if (type != 1) {
        sb.append(", mIcmpPingIntervalMs=").append(icmpPingIntervalMs)
            .append(", mIcmpPingCount=").append(icmpPingCount);
      } else {
        sb.append(", mHttpGetPingPath=").append(httpGetPingPath)
            .append(", mHttpGetPingBytes=").append(httpGetPingBytes)
            .append(", mHttpGetPingUseRedirected=").append(httpGetPingUseRedirected);
      }
      sb.append('}');
      return sb.toString();
    }
  }

  /**
   * A named group of host names sharing one ping config and an optional override. SmartDnsResolver
   * drops groups with a null or empty hosts list.
   */
  public static class HostConfig implements Serializable {
    /**
     * host 标识
     */
    @SerializedName("name")
    public String name;

    /**
     * host 具体域名
     */
    @SerializedName("hosts")
    public List<String> hosts;

    /**
     * host 对应的 ping 配置
     */
    @SerializedName("pingConfig")
    public PingConfig pingConfig;

    /**
     * host 对应的解析配置覆盖
     */
    @SerializedName("resolveConfigOverride")
    public OverrideConfig resolveConfigOverride;

    /**
     * Omits resolveConfigOverride from the output.
     */
    @Override
    public String toString() {
      return "HostConfig{" +
          "mName='" + name + '\'' +
          ", mHosts=" + hosts +
          ", mPingConfig=" + pingConfig +
          '}';
    }
  }
}
