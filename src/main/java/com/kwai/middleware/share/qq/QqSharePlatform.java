/*
 * Implements ShareApi for QQ targets chosen by an int platform code. canShare checks, in order,
 * that QQ is installed, that the platform code is supported and that the share type is allowed.
 * share then sends the request either to the system share sheet, using a fixed QQ package and
 * activity, or to QQShareHelper.
 */
package com.kwai.middleware.share.qq;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.sharekit.ShareHelper;
import com.kwai.middleware.sharekit.api.ShareApi;
import com.kwai.middleware.sharekit.api.ShareCallback;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.third.qq.QqAppInfo;

/** QQ 粗粒度完整流程函数实现入口 */
public final class QqSharePlatform implements ShareApi {

  /**
   * Passed as true only on the first install check and cleared afterwards; canShare also calls
   * isInstalled, so it clears the flag too.
   */
  private boolean firstCheck = true;
  private int platform;

  public QqSharePlatform(int platform) {
    this.platform = platform;
  }

  @Override
  public boolean isInstalled() {
    final boolean installed = QqAppInfo.isForwardAvailable(AzerothSdk.getInstance().getContext(), firstCheck);
    firstCheck = false;
    return installed;
  }

  @Override
  public boolean canShare(int shareType, boolean throughSystemShare, boolean skipOpenCheck) {
    if (!isInstalled()) { // 未安装
      return false;
    }
    // Only codes 1 and 2 pass here, the same two codes share uses to pick a target activity.
    if (platform != 1 && platform != 2) { // 不支持
      return false;
    }

    // Types 3 and 1 pass in either mode, while types 2 and 6 pass only without system share; for
    // example, type 2 with throughSystemShare true returns false.
    return shareType == 3
        || shareType == 1
        || (!throughSystemShare && (shareType == 2 || shareType == 6));
  }

  @Override
  public void share(FragmentActivity activity, ShareRequest request, ShareCallback callback) {
    if (request.isThroughSystemShare()) {
      // 使用系统原生方式分享
      final String className;
      if (platform == 1) {
        className = "com.tencent.mobileqq.activity.JumpActivity";
      } else if (platform == 2) {
        className = "com.qzone.ui.operation.QZonePublishMoodActivity";
      } else {
        // Reached only for platform codes other than 1 and 2, which canShare also rejects.
        throw new IllegalArgumentException("QQShareHelper shareBySystem not support platform: " + platform);
      }
      ShareHelper.shareBySystem("com.tencent.mobileqq", className, platform, activity, request, callback);
    } else {
      QQShareHelper.getInstance().share(platform, activity, request, callback);
    }
  }

}
