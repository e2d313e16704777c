/*
 * Holds the settings Kanas starts with, frozen from a Builder that is created around a Context.
 * The builder fills every field with a default, and each setter overwrites one field and returns
 * the builder. build checks the few settings that must be present, then copies each field into the
 * immutable config. Suppliers such as globalId and the extra and A/B info are stored but not
 * called, so their values are produced only when a caller asks them.
 */
package com.kwai.kanas.interfaces;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings Kanas starts with: product, platform, report hosts, app id, agent and how often logs
 * are reported.
 */
public final class KanasConfig {
  private final Context context;
  private final String productName;
  private final int platform;
  /**
   * The same list the builder held is kept, not a copy, so later changes to that list show through
   * hosts().
   */
  private final List<String> hosts;
  private final String channel;
  private final String appId;
  private final KanasAgent agent;
  private final boolean debugMode;
  private final boolean autoLaunchEvent;
  private final boolean autoWifiStatEvent;
  private final boolean showPageInfoView;
  private final Supplier<?> globalId;
  /**
   * Milliseconds between periodic log reports; build admits only values above 0.
   */
  private final long logReportIntervalMs;
  private final KanasLogger logger;
  private final String sdkName;
  private final String sdkVersion;
  @Nullable
  private final Supplier<String> extraInfoSupplier;
  private final Supplier<String> abTestInfoSupplier;

  private KanasConfig(Builder b) {
    context = b.context;
    productName = b.productName;
    platform = b.platform;
    hosts = b.hosts;
    channel = b.channel;
    appId = b.appId;
    agent = b.agent;
    debugMode = b.debugMode;
    autoLaunchEvent = b.autoLaunchEvent;
    autoWifiStatEvent = b.autoWifiStatEvent;
    showPageInfoView = b.showPageInfoView;
    globalId = b.globalId;
    logReportIntervalMs = b.logReportIntervalMs;
    logger = b.logger;
    sdkName = b.sdkName;
    sdkVersion = b.sdkVersion;
    extraInfoSupplier = b.extraInfoSupplier;
    abTestInfoSupplier = b.abTestInfoSupplier;
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }

  public String productName() {
    return productName;
  }

  public int platform() {
    return platform;
  }

  public List<String> hosts() {
    return hosts;
  }

  public String channel() {
    return channel;
  }

  @Nullable
  public String getAppId() {
    return appId;
  }

  public KanasAgent agent() {
    return agent;
  }

  public boolean debugMode() {
    return debugMode;
  }

  public boolean autoLaunchEvent() {
    return autoLaunchEvent;
  }

  public boolean autoWifiStatEvent() {
    return autoWifiStatEvent;
  }

  public boolean showPageInfoView() {
    return showPageInfoView;
  }

  public Supplier<?> globalId() {
    return globalId;
  }

  public long logReportIntervalMs() {
    return logReportIntervalMs;
  }

  /** Where the log service reports its own errors. */
  public KanasLogger logger() {
    return logger;
  }

  /** The SDK named in the client info of each upload. */
  public String getSdkName() {
    return sdkName;
  }

  public String getSdkVersion() {
    return sdkVersion;
  }

  /** Extra info sent with each upload, or null for none. */
  @Nullable
  public Supplier<String> getExtraInfoSupplier() {
    return extraInfoSupplier;
  }

  /** The A/B test info sent with each upload. */
  public Supplier<String> getAbTestInfoSupplier() {
    return abTestInfoSupplier;
  }

  public static final class Builder {
    private final Context context;
    private String productName = "";
    private int platform;
    private List<String> hosts = new ArrayList<>();
    private String channel = "";
    private String appId;
    /**
     * An anonymous agent that overrides nothing, so it answers with the interface's default
     * methods.
     */
    private KanasAgent agent = new KanasAgent() {
    };
    private boolean debugMode;
    private boolean autoLaunchEvent;
    private boolean autoWifiStatEvent;
    private boolean showPageInfoView;
    private Supplier<?> globalId = () -> "";
    /**
     * Defaults to 10000 ms, that is 10 seconds between reports.
     */
    private long logReportIntervalMs = 10000L;
    /**
     * By default each error goes to Android's log as a warning under the tag Kanas, with its stack
     * trace.
     */
    private KanasLogger logger = throwable -> android.util.Log.w("Kanas", throwable);
    private String sdkName = "kanas";
    private String sdkVersion = "2.7.1";
    private Supplier<String> extraInfoSupplier;
    private Supplier<String> abTestInfoSupplier = () -> "";

    Builder(Context context) {
      this.context = context;
    }

    public Builder productName(String productName) {
      this.productName = productName;
      return this;
    }

    public Builder platform(int platform) {
      this.platform = platform;
      return this;
    }

    /**
     * A null list is accepted here, but it makes build() throw.
     */
    public Builder hosts(List<String> hosts) {
      this.hosts = hosts;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    /**
     * Null is accepted, and getAppId() then returns null.
     */
    public Builder appId(@Nullable String appId) {
      this.appId = appId;
      return this;
    }

    public Builder agent(KanasAgent agent) {
      this.agent = agent;
      return this;
    }

    public Builder debugMode(boolean debugMode) {
      this.debugMode = debugMode;
      return this;
    }

    public Builder autoLaunchEvent(boolean autoLaunchEvent) {
      this.autoLaunchEvent = autoLaunchEvent;
      return this;
    }

    public Builder autoWifiStatEvent(boolean autoWifiStatEvent) {
      this.autoWifiStatEvent = autoWifiStatEvent;
      return this;
    }

    public Builder showPageInfoView(boolean showPageInfoView) {
      this.showPageInfoView = showPageInfoView;
      return this;
    }

    public Builder globalId(Supplier<?> globalId) {
      this.globalId = globalId;
      return this;
    }

    public Builder logReportIntervalMs(long logReportIntervalMs) {
      this.logReportIntervalMs = logReportIntervalMs;
      return this;
    }

    public Builder logger(KanasLogger logger) {
      this.logger = logger;
      return this;
    }

    /**
     * Checks only the context, hosts, agent and a positive interval. For example,
     * logReportIntervalMs(0) or hosts(null) makes it throw IllegalArgumentException, while a null
     * productName, channel, globalId or logger passes.
     */
    public KanasConfig build() {
      if (context == null || hosts == null || agent == null || logReportIntervalMs <= 0) {
        throw new IllegalArgumentException("kanas config needs a context, hosts, an agent and a positive report interval");
      }
      return new KanasConfig(this);
    }
  }
}
