/*
 * Sends red-dot requests for one business. getInstance returns a per-biz instance from a
 * BizDispatcher. Each call fills a form and POSTs it through the API requester that the static
 * BizContext returns for that biz name. The context is set by NotifyBiz.init and read without a
 * null check, so init has to run before either request method.
 */
package com.kwai.middleware.notify;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.callback.AzerothCallback;
import com.kwai.middleware.bizbase.BizClient;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.bizbase.BizUtils;
import com.kwai.middleware.notify.model.RedDotGetResult;
import com.kwai.middleware.notify.model.Result;

import java.util.HashMap;
import java.util.Map;

public final class RedDotApi {
  private static BizDispatcher<RedDotApi> dispatcher = new BizDispatcher<RedDotApi>() {
    @Override
    public RedDotApi create(String biz) {
      return new RedDotApi(biz);
    }
  };

  private static BizClient bizContext;

  private String bizName;

  private RedDotApi(String biz) {
    bizName = biz;
  }

  static void setBizContext(BizClient apiGatewayBizContext) {
    bizContext = apiGatewayBizContext;
  }

  public static RedDotApi getInstance(String biz) {
    return dispatcher.get(biz);
  }

  /**
   * Asks the server to clear red dots for the given message types. The reply is parsed into Result
   * and delivered through callback.
   */
  public final void clearRedDots(@NonNull String msgTypes,
      @Nullable Map<String, String> noEncryptParameters,
      AzerothCallback callback) {
    Map<String, String> headers = new HashMap<>();
    Map<String, String> form = new HashMap<>();
    Map<String, String> params = new HashMap<>();

    BizUtils.notEmpty(msgTypes);
    // headers and params stay empty, so msgTypes and ztExtraContext in the form are all the
    // request carries.
    form.put("msgTypes", msgTypes);
    form.put("ztExtraContext", BizClient.toJson(noEncryptParameters));

    bizContext.forBiz(bizName)
        .request("POST", "/rest/zt/reddot/clear", headers, form, params, Result.class, callback);

  }

  /**
   * Fetches every red dot for this biz. The reply is parsed into RedDotGetResult, whose
   * requestInterval gives the polling gap the server asks for.
   */
  public final void getAllRedDots(@Nullable Map<String, String> noEncryptParameters,
      AzerothCallback callback) {
    Map<String, String> headers = new HashMap<>();
    Map<String, String> form = new HashMap<>();
    Map<String, String> params = new HashMap<>();

    form.put("ztExtraContext", BizClient.toJson(noEncryptParameters));

    bizContext.forBiz(bizName)
        .request("POST", "/rest/zt/reddot/getAll", headers, form, params, RedDotGetResult.class,
            callback);

  }

}
