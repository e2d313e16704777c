/*
 * Share handler for one WeChat platform code that is fixed at construction. canShare decides
 * whether a share type can be sent on that platform, checking install state, client API level and
 * app registration. share routes a request either to a system share intent aimed at a WeChat
 * activity or to WechatShareHelper.
 */
package com.kwai.middleware.share.wechat;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.sharekit.ShareHelper;
import com.kwai.middleware.sharekit.api.ShareApi;
import com.kwai.middleware.sharekit.api.ShareCallback;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.third.wechat.WechatManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WechatSharePlatform implements ShareApi {

  private int platform;

  public WechatSharePlatform(final int platform) {
    this.platform = platform;
  }

  @Override
  public boolean isInstalled() {
    return WechatManager.isAvailable(Azeroth.get().getContext());
  }

  @Override
  public boolean canShare(
      int shareType,
      boolean throughSystem,
      boolean urlSharable) {

    if (!isInstalled()) {
      return false;
    }

    Context context = Azeroth.get().getContext();
    IWXAPI iwxapi = WechatManager.getApi(context);

    boolean isPlatformSupported = false;
    if (platform == 4) {
      isPlatformSupported = true;
    }

    // Through the system share, platforms 4 and 5 qualify. For direct sharing, platform 5 also
    // needs API level 0x21020001 or higher, and platform 6 is accepted.
    if (throughSystem) {
      isPlatformSupported |= platform == 5;
    } else {
      isPlatformSupported |= platform == 5
          && iwxapi.getWXAppSupportAPI() >= 0x21020001;

      isPlatformSupported |= platform == 6;

      // Registration is checked only for direct sharing, and a failure rules out every type.
      if (!iwxapi.registerApp(WechatManager.getAppId(context))) {
        return false;
      }
    }

    if (!isPlatformSupported) {
      return false;
    }

    // Text and image work on any supported path. Link and mini-program work only directly, and
    // mini-program also needs API level 0x25000001. For example, platform 6 with type 1 returns
    // true.
    if (shareType == 1
        || shareType == 3) {
      return true;
    } else if (!throughSystem) {
      // 如果是系统分享 链接，小程序分享都不支持
      return shareType == 2
          || (shareType == 6
          && iwxapi.getWXAppSupportAPI() >= 0x25000001);
    }
    return false;
  }

  @Override
  public void share(
      FragmentActivity activity,
      ShareRequest shareRequest,
      ShareCallback shareCallback) {

    // System sharing supports only platforms 4 and 5, each aimed at its own WeChat activity.
    // Platform 6 throws here.
    if (shareRequest.isThroughSystemShare()) {
      WechatShareHelper.getInstance();
      String className;
      if (platform == 4) {
        className = "com.tencent.mm.ui.tools.ShareImgUI";
      } else {
        if (platform != 5) {
          throw new IllegalArgumentException(
              "WechatShareHelper shareBySystem not support platform: " + platform);
        }
        className = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
      }
      ShareHelper.shareBySystem("com.tencent.mm", className, platform, activity, shareRequest, shareCallback);
    } else {
      WechatShareHelper.getInstance().share(platform, activity, shareRequest, shareCallback);
    }
  }
}
