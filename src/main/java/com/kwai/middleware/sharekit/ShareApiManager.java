/*
 * Routes share calls, by platform number, to a registered ShareHandler. registerApi fills a
 * ConcurrentHashMap keyed by platform, and isAvailable, canShare and share each look up the
 * handler and delegate to it, treating an unknown platform as unavailable. share also reports
 * refusals and synchronous failures through the callback.
 */
package com.kwai.middleware.sharekit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.middleware.sharekit.action.ShareCallback;
import com.kwai.middleware.sharekit.action.ShareHandler;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.model.ShareRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShareApiManager {

  private static final class SingletonHolder {
    private static final ShareApiManager instance = new ShareApiManager();
  }

  public static ShareApiManager getInstance() {
    return ShareApiManager.SingletonHolder.instance;
  }

  /**
   * ConcurrentHashMap lets registration and lookup happen on different threads, and it throws
   * NullPointerException on a null handler, which the debug-only check reports earlier.
   */
  private Map<Integer, ShareHandler> apis = new ConcurrentHashMap<>();

  private ShareApiManager() {
  }

  @Nullable
  public final ShareHandler registerApi(int platform, @NonNull ShareHandler shareHandler) {
    if (Azeroth.getInstance().isDebugMode()) {
      Preconditions.checkNotNull(shareHandler);
    }
    // Registering again for the same platform replaces the handler and returns the previous one;
    // the first registration returns null.
    return apis.put(platform, shareHandler);
  }

  @Nullable
  private ShareHandler findApi(int platform) {
    return apis.get(platform);
  }

  /**
   *
   * @param platform 平台
   * @return 返回该平台是否可用
   */
  public final boolean isAvailable(int platform) {
    ShareHandler api = findApi(platform);
    return api != null && api.isAvailable();
  }

  /**
   * @param platform 平台
   * @param shareRequest 分享请求
   * @return 判断是否可分享
   */
  public final boolean canShare(int platform, @NonNull ShareRequest shareRequest) {
    if (Azeroth.getInstance().isDebugMode()) {
      Preconditions.checkNotNull(shareRequest);
    }
    // The handler sees only these three values taken from the request, not the request itself.
    int shareType = shareRequest.getShareType();
    boolean isSystemShare = shareRequest.isThroughSystemShare();
    boolean isOnlyClientShare = shareRequest.isOnlyClientShare();
    ShareHandler api = findApi(platform);
    return api != null && api.canShare(shareType, isSystemShare, isOnlyClientShare);
  }

  /**
   *
   * @param activity 用于启动 share
   * @param platform 分享平台
   * @param shareRequest 分享请求
   * @param shareCallback 分享回调
   *
   * @return 是否已经分享（调用起分享动作），否则回调 onError
   */
  public final boolean share(FragmentActivity activity, int platform, @NonNull ShareRequest shareRequest, @Nullable ShareCallback shareCallback) {
    if (Azeroth.getInstance().isDebugMode()) {
      Preconditions.checkNotNull(shareRequest);
    }
    ShareHandler api  = findApi(platform);
    // canShare looks up the handler again. If either check fails, share reports onError when a
    // callback exists and returns false without calling the handler.
    if (api == null || !canShare(platform, shareRequest)) {
      if (shareCallback !=null){
        shareCallback.onError(new ShareException("IShareApi not found or cannot share. platform: " + platform));
      }
      return false;
    }

    try {
      api.share(activity, shareRequest, shareCallback);
    } catch (Throwable throwable) {
      if (shareCallback != null) {
        shareCallback.onError(throwable);
      }
    }
    // true means the handler was called, even when it threw and onError has already been sent.
    return true;
  }

}
