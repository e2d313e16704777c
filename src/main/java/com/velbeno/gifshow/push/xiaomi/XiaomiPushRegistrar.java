/*
 * Registers the app with Xiaomi push when the XIAOMI channel is enabled and the device checker
 * allows it (a second form of XiaomiPushInitializer). The app id and key come from manifest meta-data, and then MiPushClient registers. On
 * API 26+ with a target SDK of 26+, the network, ping and message receivers are registered at
 * runtime on the application context. The two early gates return false without touching the push
 * library.
 */
package com.velbeno.gifshow.push.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.a.ChannelInitializer;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;

public final class XiaomiPushRegistrar implements ChannelInitializer {

  public void setEnabled(boolean enabled) {

  }

  @Override
  public boolean init(Context applicationContext) {
    PushManager pushManager = PushManager.getInstance();

    // The config gate runs first, so a disabled channel never reaches the package manager or the
    // push library.
    if (!pushManager.getAppConfig().isChannelEnabled(PushChannel.XIAOMI)) {
      return false;
    }

    if (!PushEnvironmentChecker.isMainProcess(applicationContext)) {
      return false;
    }

    try {
      if (pushManager.isDebug()) {
        // File logging in the push library is turned on only when PushManager reports debug mode.
        Logger.enablePushFileLog(applicationContext);
      }

      ApplicationInfo applicationInfo =
          applicationContext.getPackageManager()
              .getApplicationInfo(
                  applicationContext.getPackageName(), PackageManager.GET_META_DATA);
      // get mi push (appId, appKey) from AndroidManifest.xml
      Bundle metaData = applicationInfo.metaData;
      // Each stored value has its first character dropped before use. A missing key or a missing
      // meta-data bundle throws, and register then returns false.
      String miPushAppId = metaData.getString("PUSH_XIAOMI_APP_ID").substring(1);
      String miPushAppKey = metaData.getString("PUSH_XIAOMI_APP_KEY").substring(1);
      // register Server
      MiPushClient.registerPush(applicationContext, miPushAppId, miPushAppKey);
      // Both the running platform and the app's target SDK must be at least 26 for runtime
      // registration; otherwise no receivers are registered here.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
          && PushEnvironmentChecker.isTargetOreoOrAbove(applicationContext, Build.VERSION_CODES.O)) {
        // on Android O and above the receivers are registered at runtime
        if (PushEnvironmentChecker.isPushProcess(applicationContext)) {
          IntentFilter intentFilter = new IntentFilter();
          intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
          intentFilter.addCategory("android.intent.category.DEFAULT");
          // The receivers registered here are new instances tied to the application context, and
          // this class keeps no reference to them.
          applicationContext
              .registerReceiver(new XiaomiNetworkStatusReceiver(), intentFilter);

          IntentFilter pingFilter = new IntentFilter();
          pingFilter.addAction("com.xiaomi.push.PING_TIMER");
          applicationContext.registerReceiver(new PingReceiver(), pingFilter);
        }
        // The message receiver is gated by the same check used at the start of init,
        // independently of the service-receiver check above.
        if (PushEnvironmentChecker.isMainProcess(applicationContext)) {
          IntentFilter messageFilter = new IntentFilter();
          messageFilter.addAction("com.xiaomi.mipush.RECEIVE_MESSAGE");
          messageFilter.addAction("com.xiaomi.mipush.MESSAGE_ARRIVED");
          messageFilter.addAction("com.xiaomi.mipush.ERROR");
          applicationContext.registerReceiver(
              new XiaomiPushReceiver(), messageFilter);
        }
      }

      // True means registerPush was called without throwing; the token itself arrives later
      // through XiaomiPushReceiver.
      return true;
    } catch (Throwable e) {
      // registration failure is reported as false
    }

    return false;
  }

  @Override
  public void onActivityStart(Activity activity) {
  }

  public void onActivityStop(Activity activity) {
  }
}
