/*
 * Wraps a lazily built Cronet engine behind a process-wide singleton. Callers configure a Builder,
 * whose setters forward to an ExperimentalCronetEngine.Builder, and pass it to init once; init
 * stores it and builds the engine. Later getCronetEngine calls return the same engine, or retry
 * the build if it failed. The preconnect choice is kept in a static flag so the private init can
 * decide whether to install AppForegroundMonitor. A SparseArray keyed by request id holds timing
 * beans until each is read once through getMetrics.
 */
package com.kuaishou.kcnet;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.kuaishou.kcnet.cronet.DebugLog;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;

public class KWNet {

  /**
   * volatile so the double-checked locking in getInstance hands other threads a fully constructed
   * instance.
   */
  private static volatile KWNet singleton = null;

  /**
   * Makes init one-shot: only the first builder is kept, and later init calls are ignored even
   * when given a different builder.
   */
  private boolean isInit = false;

  private ExperimentalCronetEngine mCronetEngine;

  private Builder mBuilder;

  /**
   * Static so Builder.enablePreconnect, which has no KWNet reference, can record the choice for
   * the private init.
   */
  private static boolean isPreEnabled = false;
  /**
   * Timing beans keyed by request id, stored by setMetrics and removed on first read.
   */
  private SparseArray<StatisticsTimeBean> mMetrics = new SparseArray<>();

  private KWNet() {
  }

  /**
   * The unlocked null test skips the monitor once the instance exists; the second test inside the
   * lock stops two threads from each creating one. Any Throwable is logged, and the current value,
   * possibly null, is returned.
   */
  public static KWNet getInstance() {

    if (singleton == null) {
      try {
        synchronized (KWNet.class) {
          if (singleton == null) {
            singleton = new KWNet();
          }
        }
      } catch (Throwable throwable) {
        DebugLog.logError(throwable);
      }
    }
    return singleton;
  }

  /**
   * 初始化
   *
   * @param builder KWNet builder
   */
  public synchronized void init(Builder builder) {
    // The flag is set before the build, so if the build fails init stays done and only
    // getCronetEngine can retry with the stored builder.
    if (!isInit) {
      isInit = true;
      mBuilder = builder;
      getCronetEngine();
    }
  }

  /**
   * Hands each bean out once: a hit removes the entry, so a second call with the same id returns
   * null, as does an unknown id.
   */
  public StatisticsTimeBean getMetrics(int requestId) {
    StatisticsTimeBean bean = mMetrics.get(requestId);
    if (bean != null) {
      mMetrics.delete(requestId);
    }
    return bean;
  }

  /**
   * A repeated id overwrites the earlier bean.
   */
  public void setMetrics(int requestId, StatisticsTimeBean bean) {
    mMetrics.put(requestId, bean);
  }

  /**
   * 初始化
   *
   * @param app 应用
   * @param builder KWNet builder
   */
  private synchronized void init(Application app, Builder builder) {
    // Unlike the public init, this also installs the foreground monitor when preconnect was
    // enabled, so enablePreconnect must be called on the builder before this runs.
    if (!isInit) {
      isInit = true;
      mBuilder = builder;
      getCronetEngine();
      // 开启预连接时监听前后台切换
      if (isPreEnabled) {
        AppForegroundMonitor.install(app);
      } else {
        DebugLog.log("pre disable");
      }
    }
  }

  /**
   * if log enable
   *
   * @param debugEnabled boolean
   */
  public void setEnableLog(boolean debugEnabled) {
    DebugLog.setDebug(debugEnabled);
  }

  /**
   * get the CronetEngine, creating it on first use
   *
   * @return CronetEngine
   */
  public synchronized CronetEngine getCronetEngine() {
    // Builds at most once per success: a failed build is logged and leaves the field null, so the
    // next call tries again. With no builder stored, the result is null.
    try {
      if ((mCronetEngine == null) && mBuilder != null) {
        mCronetEngine = mBuilder.build();
      }
    } catch (Throwable e) {
      DebugLog.logError(e);
      mCronetEngine = null;
    }
    return mCronetEngine;
  }

  /**
   * Configuration wrapper: every setter forwards to the delegate and returns this for chaining,
   * and enablePreconnect also records its value in KWNet.
   */
  public static class Builder {

    /**
     * Cache modes for enableHttpCache, passed unchanged to the delegate; the values match
     * CronetEngine.Builder's HTTP_CACHE_* constants.
     */
    public static final int HTTP_CACHE_DISABLED = 0;
    public static final int HTTP_CACHE_IN_MEMORY = 1;
    public static final int HTTP_CACHE_DISK_NO_HTTP = 2;
    public static final int HTTP_CACHE_DISK = 3;

    protected final ExperimentalCronetEngine.Builder mBuilderDelegate;

    public Builder(Context context) {
      this(createBuilderDelegate(context));
    }



    public Builder(ExperimentalCronetEngine.Builder builderDelegate) {
      mBuilderDelegate = builderDelegate;
    }

    private static ExperimentalCronetEngine.Builder createBuilderDelegate(Context context) {
      return new ExperimentalCronetEngine.Builder(context);
    }

    /**
     * Returns the default user agent.
     *
     * @return the default user agent string.
     */
    public String getDefaultUserAgent() {
      return mBuilderDelegate.getDefaultUserAgent();
    }

    /**
     * Sets user agent.
     *
     * @param userAgent user agent as follows:
     * XXX/5.6.2 (Linux; U; Android 5.0; zh-cn; 2014110 Build/IRX79) AppleWebKit/533.1 (KHTL, like
     * Gecko) Version/5.0 Mobile Safari/533.1
     * @return the builder to facilitate chaining.
     */
    public Builder setUserAgent(String userAgent) {
      mBuilderDelegate.setUserAgent(userAgent);
      return this;
    }

    /**
     * 设置缓存路径
     *
     * @param value .
     * @return the builder to facilitate chaining.
     */
    public Builder setStoragePath(String value) {
      mBuilderDelegate.setStoragePath(value);
      return this;
    }

    /**
     * 开启QUIC
     *
     * @param value .
     * @return the builder to facilitate chaining.
     */
    public Builder enableQuic(boolean value) {
      mBuilderDelegate.enableQuic(value);
      return this;
    }

    /**
     * 是否开启预连接
     *
     * @param value .
     * @return the builder to facilitate chaining.
     */
    public Builder enablePreconnect(boolean value) {
      // The flag is static, so the last value set through any builder wins.
      isPreEnabled = value;
      mBuilderDelegate.enablePreconnect(value);
      return this;
    }

    /**
     * 是否开启http2
     *
     * @param value .
     * @return the builder to facilitate chaining.
     */
    public Builder enableHttp2(boolean value) {
      mBuilderDelegate.enableHttp2(value);
      return this;
    }

    /**
     * 设置HTTP缓存模式及大小
     */
    public Builder enableHttpCache(int cacheMode, long maxSize) {
      mBuilderDelegate.enableHttpCache(cacheMode, maxSize);
      return this;
    }

    /**
     * 设置预连接特征码
     *
     * @param value .
     * @return the builder to facilitate chaining.
     */
    public Builder addPreconnectHints(String value) {
      // Parses a comma-separated list of host|number pairs: "a.com|2,b.com|1" adds ("a.com", 2)
      // and ("b.com", 1). Items without exactly one '|' are skipped. A non-numeric number throws
      // NumberFormatException, which the catch logs; that item and all later ones are dropped, and
      // earlier ones stay added.
      try {
        if (!TextUtils.isEmpty(value)) {
          String[] preInfoItems = value.split(",");
          if (preInfoItems != null) {
            for (String item : preInfoItems) {
              if (!TextUtils.isEmpty(item)) {
                String[] itemDetails = item.split("\\|");
                if (itemDetails != null && itemDetails.length == 2) {
                  mBuilderDelegate.addPreconnectHints(itemDetails[0], Integer.parseInt(itemDetails[1]));
                }
              }
            }
          }
        }
      } catch (Throwable e) {
        DebugLog.logError(e);
      }
      return this;
    }

    /**
     * 设置Quic的域名，端口等信息
     */
    public Builder addQuicHint(String host, int port, int alternatePort) {
      mBuilderDelegate.addQuicHint(host, port, alternatePort);
      return this;
    }

    /**
     * 扩展入口
     *
     * @param experimentalOptions experimental options parsed by CronetEngine.
     * @return the builder to facilitate chaining.
     */
    public Builder setExperimentalOptions(String experimentalOptions) {
      mBuilderDelegate.setExperimentalOptions(experimentalOptions);
      return this;
    }

    /**
     * Constructs a {@link CronetEngine} using the configuration from this
     * {@link Builder}. The returned {@link CronetEngine} can be used to
     * initiate network requests.
     *
     * @return constructed {@link CronetEngine}.
     */
    public ExperimentalCronetEngine build() {
      // Each call builds a new engine from the delegate; KWNet only calls it while its own engine
      // is null.
      return mBuilderDelegate.build();
    }

  }
}
