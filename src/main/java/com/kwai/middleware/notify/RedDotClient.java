/*
 * Sends red-dot HTTP requests for a named biz. getInstance returns the dispatcher's client for a
 * name, and each request builds parameter maps and posts them through the static BizClient, scoped
 * to that client with forBiz(bizName). The static config starts null and is set by setBizConfig,
 * which NotifyBizManager.init calls, so a request made before init throws NullPointerException
 * when it calls forBiz.
 */
package com.kwai.middleware.notify;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.bizbase.BizClient;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.bizbase.Checks;
import com.kwai.middleware.notify.model.RedDotGetResult;
import com.kwai.middleware.notify.model.Result;

import java.util.HashMap;
import java.util.Map;

/**
 * 红点模块 SDK Client
 */
public final class RedDotClient {

  private static BizDispatcher<RedDotClient> dispatcher = new BizDispatcher<RedDotClient>() {
    @Override public RedDotClient create(String bizName) {
      return new RedDotClient(bizName);
    }
  };

  /**
   * Static, so every RedDotClient shares whichever config setBizConfig stored last.
   */
  private static BizClient bizConfig;

  static void setBizConfig(BizClient bizConfig) {
    RedDotClient.bizConfig = bizConfig;
  }

  private String bizName;

  private RedDotClient(String bizName) {
    this.bizName = bizName;
  }

  public static RedDotClient getInstance(final String name) {
    return dispatcher.get(name);
  }

  /**
   * 清理红点数
   * @param msgTypes 请求的信息类型
   * @param callback 请求回调
   */
  public final void clearRedDots(@NonNull String msgTypes, @Nullable Map<String, String> ztExtraContext, Callback<Result> callback) {
    HashMap<String, String> pathParams = new HashMap<>();
    Map<String, String> params = new HashMap<>();
    // A null msgTypes only prints a stack trace; the request is still sent.
    Checks.requireNonNull(msgTypes);
    params.put("msgTypes", msgTypes);
    HashMap<String, String> headers = new HashMap<>();
    // The extra-context map goes out as one JSON string parameter next to msgTypes, while
    // pathParams and headers stay empty.
    params.put("ztExtraContext", BizClient.toJson(ztExtraContext));
    // Result.class tells the request which type to parse the response into before it is passed to
    // callback.
    bizConfig.forBiz(bizName).request("POST", "/rest/zt/reddot/clear", pathParams, params, headers, Result.class, callback);
  }

  /**
   * 获取所有的红点信息
   * @param callback 请求回调
   */
  public final void getAllRedDots(@Nullable Map<String, String> ztExtraContext, Callback<RedDotGetResult> callback) {
    HashMap<String, String> pathParams = new HashMap<>();
    Map<String, String> params = new HashMap<>();
    HashMap<String, String> headers = new HashMap<>();
    params.put("ztExtraContext", BizClient.toJson(ztExtraContext));
    // Same shape as clearRedDots, but only ztExtraContext is sent, and the response is parsed as
    // RedDotGetResult.
    bizConfig.forBiz(bizName).request("POST", "/rest/zt/reddot/getAll", pathParams, params, headers, RedDotGetResult.class, callback);
  }

}
