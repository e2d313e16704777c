/*
 * Process-wide entry point holding the passport configuration, API implementation and per-key
 * refresh counts. The public config and api fields must be assigned before use, because token
 * access builds the TokenStore from config's context. refreshToken gates PassportApi.refreshToken
 * on the response code and a per-key limit, saving the new token and incrementing the count on
 * success. Background tasks run on a one-thread executor.
 */
package com.velbeno.passport;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.kwai.middleware.login.base.LoginCallback;
import com.kwai.middleware.login.model.TokenInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 1. 账号信息保存|删除
 * 2. 刷新token
 * 3. 查询信息
 * 4. Preference Provider
 */
public final class PassportManager {

  public static PassportManager getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Holder idiom: class loading creates the instance once, on the first getInstance call, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static PassportManager instance = new PassportManager();
  }

  private PassportManager() {
    // Lets the single core thread exit after one idle minute, so no thread lingers when no work is
    // queued.
    executor.allowCoreThreadTimeOut(true);
  }

  public void refreshTokenIfNeeded() {
    String key = null;
    if (!TextUtils.isEmpty(key)) {
      executor.execute(new TokenRefreshTask(this, key));
    }
  }

  @NonNull
  public final PassportConfig getConfig() {
    return config;
  }

  final TokenStore getTokenStore() {
    return TokenStore.getInstance(config.getContext());
  }

  public final TokenInfo getToken(@NonNull String key) {
    return getTokenStore().getToken(key);
  }

  public final String getUserId() {
    TokenInfo token = getTokenStore().getToken(getUserServiceID());
    return token != null ? token.getUserID() : "";
  }

  public final String getUserServiceID() {
    String key = null;
    return (config.isVisitorEnabled() || TextUtils.isEmpty(key)) ? config.getVisitorId() : key;
  }

  @NonNull
  public final PassportApi getApi() {
    return api;
  }

  public final void saveToken(@NonNull String key, @NonNull TokenInfo token) {
    getTokenStore().saveToken(key, token);
  }

  /**
   * Only the success code triggers a refresh; with a maximum of 3, after three successful
   * refreshes of a key the next call fails through onError until an expired code resets that key's
   * count to 0.
   */
  public final void refreshToken(@NonNull final String key, int code, final RefreshCallback callback) {
    if (code == config.getSuccessCode()) {
      Integer refreshCount = refreshCounts.get(key);
      if (refreshCount == null || refreshCount.intValue() < config.getMaxRefreshCount(key)) {
        api.refreshToken(key, new LoginCallback<TokenInfo>() {

          @Override
          public void onSuccess(TokenInfo token) {
            getTokenStore().saveToken(key, token);
            Integer count = refreshCounts.get(key);
            if (count == null) {
              count = 1;
            } else {
              count++;
            }
            refreshCounts.put(key, count);
            if (callback != null) callback.onResult(true);
          }

          @Override
          public void onError(Throwable throwable) {
            if (callback != null) callback.onError(throwable);
          }
        });
      } else {
        if (callback != null) callback.onError(new Exception(key + " refreshCount " + refreshCount + " over max " + config.getMaxRefreshCount(key)));
      }
    } else {
      // Any other code reports false; the expired code also zeroes the key's count so refreshes
      // are allowed again.
      if (code == config.getExpiredCode()) {
        refreshCounts.put(key, 0);
      }
      if (callback != null) callback.onResult(false);
    }
  }

  public final void pruneTokens() {
    Map<String, TokenInfo> map = getTokenStore().getTokenMap();
    if (map != null && !map.isEmpty()) {
      Map<String, TokenInfo> newMap = new HashMap<>();
      String key = null;
      if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
        newMap.put(key, map.get(key));
      } else {
        refreshTokenIfNeeded();
      }
      getTokenStore().saveTokenMap(newMap);
    }
  }

  public PassportConfig config;
  public PassportApi api;

  /**
   * A ConcurrentHashMap lets callers and API callbacks update the counts from different threads
   * without locking.
   */
  private Map<String, Integer> refreshCounts = new ConcurrentHashMap<>();

  /**
   * One core and maximum thread with an unbounded queue, so tasks run one at a time in submission
   * order.
   */
  private ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(), PassportThreadFactory.factory);

  public com.google.gson.GsonBuilder gson;

  /**
   * Callback for loginAsVisitor that stores the returned token under the given key; errors are
   * ignored.
   */
  static final class VisitorLoginCallback implements LoginCallback<TokenInfo> {

    VisitorLoginCallback(PassportManager manager, String key) {
      this.passportManager = manager;
      this.userKey = key;
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onSuccess(TokenInfo token) {
      passportManager.getTokenStore().saveToken(userKey, token);
    }

    final PassportManager passportManager;
    final String userKey;
  }
}
