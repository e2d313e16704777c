/*
 * Holds the process-wide container configuration. A single instance receives a Config built from a
 * Builder and keeps the application context and ApplicationInfo taken from it. getConfig returns
 * null until init has run, and a later init replaces the stored Config. Builder values are copied
 * once in the Config constructor, so afterwards only the public name, version and channel fields
 * of a Config can still be changed.
 */
package com.kwai.yoda;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

/**
 * YodaWebView 为核心的容器的接入 需要初始化容器配置信息
 * 相关参数可以参考Config类
 *
 * @see YodaInitModule.Config
 *
 */
@Keep
public class YodaInitModule {
  public static final String SDK_NAME = "yoda";
  /**
   * The holder class is loaded only on the first get() call, so JVM class initialisation creates
   * the single instance exactly once without explicit locking.
   */
  private static final class InstanceHolder {
    static final YodaInitModule instance = new YodaInitModule();
  }

  private Context mContext;
  private ApplicationInfo mApplicationInfo;
  private Config mConfig;

  public static YodaInitModule get() {
    return InstanceHolder.instance;
  }

  private YodaInitModule() {
  }

  /**
   * 容器初始化接口
   *
   * @param config 容器初始化配置 不能为空
   */
  public void init(Config config) {
    // A null config throws IllegalStateException instead of leaving the fields unset. A non-null
    // config must carry an Application, because its context and info are read straight away.
    if (config != null) {
      mContext = config.getApplication().getApplicationContext();
      mApplicationInfo = config.getApplication().getApplicationInfo();
      mConfig = config;
    } else {
      throw new IllegalStateException("Yoda init() fail");
    }
  }

  public Config getConfig() {
    return mConfig;
  }

  public static abstract class AppInfoProvider {
    public abstract String getAppId();

    public abstract String getAppName();

    /** The device id pages receive as "did". */
    public abstract String getDeviceId();
  }

  /**
   * 当前配置参数如下：<br/>
   * <ul>
   * <li>Application 宿主应用的Application对象</li>
   * <li>AppInfoProvider 类型type 宿主应用提供的appId</li>
   * <li>enableDebug boolean字段 是否调试模式</li>
   * <li>enableCache boolean字段 是否启用Webview缓存</li>
   * <li>appName String字段 宿主应用名字</li>
   * <li>appVersion String字段 宿主应用版本</li>
   * <li>appChannel String字段 宿主应用Channel</li>
   * <li>titleBarHeight int字段 容器titleBar高度</li>
   * <li>customUserAgent String字段 自定义UserAgent</li>
   * <li>leftIconRes 自定义左按钮icon</li>
   * <li>rightIconRes 自定义右按钮icon</li>
   * <li>errorIconRes 自定义错误icon</li>
   * <li>emptyIconRes 自定义空页面icon</li>
   * </ul>
   */
  public final static class Config {
    private AppInfoProvider appInfo;
    private Application application;
    public String appName;
    public String appVersion;
    public String appChannel;
    @SuppressWarnings("unused")
    private boolean enableDebug = true;
    @SuppressWarnings("unused")
    private boolean enableCache = true;
    private int titleBarHeight;
    private String customUserAgent;
    @DrawableRes
    private int leftIconRes;
    @DrawableRes
    private int rightIconRes;
    @DrawableRes
    private int errorIconRes;
    @DrawableRes
    private int emptyIconRes;

    public static final class Builder {
      public AppInfoProvider appInfo;
      public Application application;
      public String appName;
      public String appVersion;
      public String appChannel;
      public int titleBarHeight = 0;
      public String customUserAgent;
      /**
       * These icon fields are package-private, so only code in com.kwai.yoda can set them on a
       * Builder; any that are not set stay 0.
       */
      @DrawableRes
      int leftIconRes;
      @DrawableRes
      int rightIconRes;
      @DrawableRes
      int errorIconRes;
      @DrawableRes
      int emptyIconRes;

      /**
       * The byte argument is ignored. This public constructor is the only way code outside
       * YodaInitModule can create a Builder, because the no-argument constructor is private.
       */
      public Builder(byte unused) {
        this();
      }

      private Builder() {
      }
    }

    private Config() {
    }

    /**
     * Copies every Builder field when it is built, so later edits to the Builder do not reach this
     * Config. enableDebug and enableCache are not copied and keep their true defaults.
     */
    public Config(Builder builder) {
      appInfo = builder.appInfo;
      application = builder.application;
      appName = builder.appName;
      appVersion = builder.appVersion;
      appChannel = builder.appChannel;
      titleBarHeight = builder.titleBarHeight;
      customUserAgent = builder.customUserAgent;
      leftIconRes = builder.leftIconRes;
      rightIconRes = builder.rightIconRes;
      errorIconRes = builder.errorIconRes;
      emptyIconRes = builder.emptyIconRes;
    }

    public final AppInfoProvider getAppInfo() {
      return appInfo;
    }

    public final Application getApplication() {
      return application;
    }

    public final int getTitleBarHeight() {
      return titleBarHeight;
    }

    public final int getLeftIconRes() {
      return leftIconRes;
    }

    public final int getRightIconRes() {
      return rightIconRes;
    }

    public final int getErrorIconRes() {
      return errorIconRes;
    }

    public final int getEmptyIconRes() {
      return emptyIconRes;
    }
  }
}
