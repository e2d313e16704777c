/*
 * Holds the bridge settings that are copied once from a BridgeInitConfigBuilder: debug level,
 * device name, the offline-package and WebView-preload switches, and two suppliers. The two
 * boolean switches can still be changed later through chained setters. The supplier-backed values
 * are read again on every getter call, so they can change while the app runs.
 */
package com.kwai.yoda;

import android.app.Application;

import androidx.annotation.Keep;

import com.velbeno.utility.function.Supplier;

@Keep
public class BridgeInitConfig {
  protected int mDebugLevel;

  protected String mDeviceName;
  /**
   * State of Offline Package.
   */
  protected boolean mOfflinePackageEnable;

  protected boolean mPreloadWebViewEnable = true;

  protected Supplier<Boolean> mHybridRequestEnableSupplier;
  protected Supplier<Long> mRequestConfigTimeIntervalSupplier;

  private Application mApplication;

  protected BridgeInitConfig() {
  }

  /**
   * A null builder leaves every field at its default: debug level 0, device name and application
   * null, offline packages off, preload on, and both suppliers null.
   */
  protected BridgeInitConfig(BridgeInitConfigBuilder builder) {
    if (builder == null) {
      return;
    }

    mApplication = builder.application;
    mDebugLevel = builder.debugLevel;
    mDeviceName = builder.deviceName;
    mOfflinePackageEnable = builder.offlinePackageEnable;
    mPreloadWebViewEnable = builder.preloadWebViewEnable;
    mHybridRequestEnableSupplier = builder.hybridRequestEnableSupplier;
    mRequestConfigTimeIntervalSupplier = builder.requestConfigTimeIntervalSupplier;
  }

  /**
   * 是否启用离线包
   *
   * @param offlinePackageEnable boolean
   * @return BridgeInitConfig
   */
  public BridgeInitConfig setOfflinePackageEnable(boolean offlinePackageEnable) {
    mOfflinePackageEnable = offlinePackageEnable;
    return this;
  }

  /**
   * 是否启用预热
   *
   * @param preloadWebViewEnable boolean
   * @return BridgeInitConfig
   */
  public BridgeInitConfig setPreloadWebViewEnable(boolean preloadWebViewEnable) {
    mPreloadWebViewEnable = preloadWebViewEnable;
    return this;
  }

  public int getDebugLevel() {
    return mDebugLevel;
  }

  public String getDeviceName() {
    return mDeviceName;
  }

  public boolean isOfflinePackageEnable() {
    return mOfflinePackageEnable;
  }

  public boolean isPreloadWebViewEnable() {
    return mPreloadWebViewEnable;
  }

  /**
   * Falls back to true when no supplier was given or it yields null, so hybrid requests stay on
   * unless a supplier explicitly returns false.
   */
  public boolean getHybridRequestEnable() {
    return mHybridRequestEnableSupplier != null && mHybridRequestEnableSupplier.get() != null ?
        mHybridRequestEnableSupplier.get()
        : true;
  }

  /**
   * Falls back to 0 when the supplier is missing or yields null; with 0, any positive elapsed time
   * passes the throttle check in Yoda.requestConfig.
   */
  public long getRequestConfigTimeInterval() {
    return mRequestConfigTimeIntervalSupplier != null && mRequestConfigTimeIntervalSupplier.get() != null ?
        mRequestConfigTimeIntervalSupplier.get()
        : 0;
  }

  public Application getApplication() {
    return mApplication;
  }

  public static class BridgeInitConfigBuilder {
    protected int debugLevel = 0;
    protected String deviceName;
    protected Supplier<Boolean> hybridRequestEnableSupplier;
    protected Supplier<Long> requestConfigTimeIntervalSupplier;
    /**
     * The builder defaults this to true, unlike the config's own field, which stays false when the
     * config is built from a null builder.
     */
    protected boolean offlinePackageEnable = true;
    /**
     * True default.
     */
    protected boolean preloadWebViewEnable = true;
    protected Application application;

    public BridgeInitConfigBuilder(Application application) {
      this.application = application;
    }
  }
}
