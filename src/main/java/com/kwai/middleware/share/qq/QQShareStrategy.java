/*
 * ShareHandler for QQ (platform 1) or Qzone (platform 2). canShare filters share types for that
 * platform. share either opens QQ's own activity through a system share intent or goes through
 * QQShareHelper and QQShareActivity.
 */
package com.kwai.middleware.share.qq;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.sharekit.ShareHelper;
import com.kwai.middleware.sharekit.action.ShareCallback;
import com.kwai.middleware.sharekit.action.ShareHandler;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.third.qq.QqAppInfo;

public final class QQShareStrategy implements ShareHandler {
  /**
   * Passed to isQQInstalled and then cleared, so only the first availability check on this
   * instance runs with it true.
   */
  private boolean firstCheck = true;
  private int platform;

  public QQShareStrategy(int platform) {
    this.platform = platform;
  }

  @Override
  public boolean isAvailable() {
    boolean ret = QqAppInfo.isForwardAvailable(Azeroth.get().getContext(), firstCheck);
    firstCheck = false;
    return ret;
  }

  @Override
  public boolean canShare(int shareType, boolean application, boolean checkIsAvailable) {
    if (checkIsAvailable && !isAvailable()) {
      return false;
    }

    if (platform != 1 && platform != 2) {
      return false;
    }

    // Types 1 and 3 pass whatever the application flag is. Types 2 and 5 pass only when
    // application is false, so canShare(5, true, false) returns false.
    if (shareType == 1 || shareType == 3) {
      return true;
    }

    return !application && (shareType == 5 || shareType == 2);
  }

  @Override
  public void share(FragmentActivity mActivity, ShareRequest request,
      ShareCallback callback) {
    if (request.isThroughSystemShare()) {
      QQShareHelper.getInstance();
      String className;
      if (platform == 1) {
        className = "com.tencent.mobileqq.activity.JumpActivity";
      } else if (platform == 2) {
        className = "com.qzone.ui.operation.QZonePublishMoodActivity";
      } else {
        throw new IllegalArgumentException(
            "QQShareHelper shareBySystem not support platform: " + platform);
      }
      // Returns right after, so the system-share path never reaches QQShareHelper.share.
      ShareHelper.startForResult(platform, mActivity,
          ShareHelper.buildSystemShareIntent("com.tencent.mobileqq", className, request),
          callback);
      return;
    }
    QQShareHelper.getInstance().share(platform, mActivity, request, toApiCallback(callback));
  }

  // QQShareHelper reports through the api callback; a cancel has no event on the action callback.
  private static com.kwai.middleware.sharekit.api.ShareCallback toApiCallback(ShareCallback callback) {
    if (callback == null || callback instanceof com.kwai.middleware.sharekit.api.ShareCallback) {
      return (com.kwai.middleware.sharekit.api.ShareCallback) callback;
    }
    return new com.kwai.middleware.sharekit.api.ShareCallback() {
      @Override public void onFailure(Throwable throwable) { callback.onError(throwable); }
      @Override public void onSuccess() { callback.onSuccess(); }
      @Override public void onCancel() { }
    };
  }
}
