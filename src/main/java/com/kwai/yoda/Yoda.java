/*
 * Wires the hybrid SDK into an Android application. initConfig stores the YodaInitConfig and hands
 * it to the YodaBridge singleton. It then registers a Wi-Fi state receiver and a process-wide
 * lifecycle observer, and initializes AndroidNetworking with the configured download client or the
 * default one. The observer keeps YodaBridge's foreground flag in step with the app, and each time
 * the app comes to the foreground it calls requestConfig, which spaces out update checks by the
 * configured interval.
 */
package com.kwai.yoda;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.utils.Utils;
import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.ManifestUtils;
import com.kwai.yoda.hybrid.HybridManager;
import com.kwai.yoda.hybrid.NetworkConnectChangedReceiver;

import okhttp3.OkHttpClient;

/**
 * Yoda 初始化配置
 */
@Keep
public class Yoda {
  private YodaInitConfig mInitConfig;
  private Application mApplication;

  /**
   * 监听网络连接变化的广播接收器
   */
  private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;

  /**
   * The elapsedRealtime value of the last update check. It starts at 0, so the first check only
   * needs the device uptime to exceed the interval.
   */
  private long mLastRequestTimestamp;

  /**
   * 监听应用前后台状态
   */
  private LifecycleObserver mAppLifecycleObserver = new LifecycleObserver() {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
      YodaBridge.get().setForeground(true);
      // Update checks on foreground run only when the Azeroth manifest check allows them; the
      // foreground flag is set either way.
      if (ManifestUtils.isCheckAllowed(AzerothSdk.getInstance().getContext())) {
        requestConfig();
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
      YodaBridge.get().setForeground(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAppDestroy() {
      if (mNetworkConnectChangedReceiver != null) {
        if (mApplication != null) {
          mApplication.unregisterReceiver(mNetworkConnectChangedReceiver);
        }

        // Clearing the reference lets a later registerNetworkConnectChangeReceiver create and
        // register a fresh receiver.
        mNetworkConnectChangedReceiver = null;
        mAppLifecycleObserver = null;
      }
    }
  };

  private static final class YodaHolder {
    /**
     * Holder-class idiom: the instance is created on the first get(), and JVM class initialization
     * makes that happen once even across threads.
     */
    static final Yoda instance = new Yoda();
  }

  public static Yoda get() {
    return YodaHolder.instance;
  }

  public YodaInitConfig getConfig() {
    return mInitConfig;
  }

  /**
   * 初始化 Init Yoda
   *
   * @param yodaInitConfig YodaInitConfig
   */
  public void initConfig(@NonNull Application application, @NonNull YodaInitConfig yodaInitConfig) {
    mInitConfig = yodaInitConfig;
    mApplication = application;
    // Throws IllegalStateException on a null config, before any receiver or observer is
    // registered.
    YodaBridge.get().init(mInitConfig);

    registerNetworkConnectChangeReceiver(application);

    // addObserver replays lifecycle events up to the current state, so if the process is already
    // started, onAppForeground can run during this call.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppLifecycleObserver);

    if (mInitConfig.getDownloadHttpClient() != null) {
      Context context = application.getApplicationContext();
      OkHttpClient okHttpClient = mInitConfig.getDownloadHttpClient();

      // A client without an HTTP cache is rebuilt with a 10 MiB (10,485,760-byte) disk cache in a
      // "cache_an" directory; a client that already has a cache is used as is.
      if (okHttpClient != null && okHttpClient.cache() == null) {
        okHttpClient
            = okHttpClient.newBuilder()
            // 缓存大小10M
            .cache(Utils.getCache(context.getApplicationContext(), 10 * 1024 * 1024, "cache_an"))
            .build();
      }
      AndroidNetworking.initialize(context, okHttpClient);
    } else {
      AndroidNetworking.initialize(application.getApplicationContext());
    }

    AndroidNetworking.enableLogging(HttpLoggingInterceptor.Level.BASIC);
    AndroidNetworking.enableLogging(HttpLoggingInterceptor.Level.HEADERS);
  }

  private void registerNetworkConnectChangeReceiver(Application application) {
    // A new receiver is created only while none exists, so repeated initConfig calls do not
    // register duplicates.
    if (mNetworkConnectChangedReceiver == null) {
      IntentFilter filter = new IntentFilter();
      filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
      filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

      mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
      if (application != null) {
        application.registerReceiver(mNetworkConnectChangedReceiver, filter);
      }
    }
  }

  public boolean isForeground() {
    return YodaBridge.get().isForeground();
  }

  public void requestConfig() {
    if (YodaBridge.get().getConfig() != null) {
      if (YodaBridge.get().getConfig().getHybridRequestEnable()) {
        // Example: with an interval of 60000 ms, a last check at 100000 and now at 150000, the
        // difference of 50000 is not greater, so nothing is requested; at 160001 the checks run.
        if (SystemClock.elapsedRealtime() - mLastRequestTimestamp > YodaBridge.get().getConfig()
            .getRequestConfigTimeInterval()) {
          mLastRequestTimestamp = SystemClock.elapsedRealtime();

          HybridManager.getManager().checkBizUpdate(null);
          HybridManager.getManager().checkPackageUpdate(null);
        }
      }
    }
  }
}
