package com.velbeno.gifshow.webview;

import android.app.Application;

import com.kwai.yoda.YodaInitModule;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.init.InitModule;

/**
 * Web view set-up at start: gives Yoda, the web view host, the app's name, version, channel and
 * device id, which the bridge hands to pages (system.getAppInfo, system.getDeviceInfo).
 */
public final class WebViewInitModule extends InitModule {

  @Override
  public void onAppCreate(Application application) {
    super.onAppCreate(application);
    if (application == null) {
      return;
    }
    YodaInitModule.Config.Builder builder = new YodaInitModule.Config.Builder((byte) 0);
    builder.application = application;
    builder.appName = AppConfig.APP_NAME;
    builder.appVersion = AppConfig.versionName;
    builder.appChannel = AppConfig.channel;
    // The getters read AppConfig on each call, so values filled later at start are seen.
    builder.appInfo = new YodaInitModule.AppInfoProvider() {
      @Override
      public String getAppId() {
        return application.getPackageName();
      }

      @Override
      public String getAppName() {
        return AppConfig.APP_NAME;
      }

      @Override
      public String getDeviceId() {
        return AppConfig.deviceId;
      }
    };
    YodaInitModule.get().init(new YodaInitModule.Config(builder));
  }
}
