/*
 * Connects the share kit to Weibo. isAvailable looks for any of several Weibo client packages, and
 * canShare combines that with the SDK's client-support check and the share type. share either
 * fires an explicit ACTION_SEND intent at the Weibo composer or hands the request to
 * WeiboShareHelper, whose SDK flow runs through WeiboShareProxyActivity.
 */
package com.kwai.middleware.share.weibo;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.SystemUtils;
import com.kwai.middleware.sharekit.ShareHelper;
import com.kwai.middleware.sharekit.action.ShareCallback;
import com.kwai.middleware.sharekit.action.ShareHandler;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

public final class WeiboShareApi implements ShareHandler {

  // 3 is the Weibo platform
  private int platform = 3;

  public WeiboShareApi(int platform) {
  }

  @Override
  public final boolean isAvailable() {
    Context context = Azeroth.getInstance().getContext();
    // Returns true if any one of the listed packages is installed, checked through the application
    // context taken from Azeroth.
    return SystemUtils.isAppInstalled(context, "com.sina.weibo")
        || SystemUtils.isAppInstalled(context, "com.sina.weibotab")
        || SystemUtils.isAppInstalled(context, "com.sina.weibog3")
        || SystemUtils.isAppInstalled(context, "com.eico.weico")
        || SystemUtils.isAppInstalled(context, "me.imid.fuubo")
        || SystemUtils.isAppInstalled(context, "org.qii.weiciyuan");
  }

  @Override
  public final boolean canShare(int shareType, boolean throughSystemShare, boolean onlyClientShare) {
    // The installed-app check only gates client-only requests; for other requests the SDK check
    // below still decides.
    if (onlyClientShare && !isAvailable()) {
      return false;
    }

    WeiboShareHelper.getInstance();
    Context context = Azeroth.getInstance().getContext();
    IWeiboShareAPI weiboApi = WeiboShareHelper.createWeiboApi(context);
    // A fresh SDK handle is created and registered on every call.
    boolean isWeiboAppSupportAPI = weiboApi.isWeiboAppSupportAPI();
    if (!isWeiboAppSupportAPI) {
      return false;
    }

    switch (platform) {
      case 3:
        switch (shareType) {
          // text, image
          case 1:
          case 3:
            return true;

          // web page
          case 2:
            // Web pages are refused through system share because buildSystemShareIntent only
            // builds text (type 1) and image (type 3) intents and throws on anything else.
            return !throughSystemShare;
        }
        break;

      default:
        return false;
    }
    return false;
  }

  @Override
  public final void share(FragmentActivity activity, ShareRequest shareRequest, ShareCallback callback) {
    // System share bypasses the SDK and the proxy activity; its callback gets only onStart, and
    // only when the composer returns result code 4096.
    if (shareRequest.isThroughSystemShare()) {
      int myShareType = platform;
      WeiboShareHelper.getInstance();
      WeiboShareHelper.checkPlatform(myShareType);
      String packageName = "com.sina.weibo";
      String className = "com.sina.weibo.composerinde.ComposerDispatchActivity";
      Intent intent = ShareHelper.buildSystemShareIntent(packageName, className, shareRequest);
      ShareHelper.startForResult(myShareType, activity, intent, callback);
    } else {
      WeiboShareHelper.getInstance().share(platform, activity, shareRequest, callback);
    }
  }
}
