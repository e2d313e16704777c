/*
 * Keeps one NotifyBiz per business name through a BizDispatcher. Its init builds the single notify
 * BizContext that RedDotApi and NotifyClient then share for their requests.
 */
package com.kwai.middleware.notify;

import com.kwai.middleware.bizbase.BizContext;
import com.kwai.middleware.bizbase.BizDispatcher;

public final class NotifyBiz {

  private static BizDispatcher<NotifyBiz> dispatcher = new BizDispatcher<NotifyBiz>() {
    @Override
    public NotifyBiz create(String biz) {
      return new NotifyBiz(biz);
    }
  };

  public String bizName;

  private NotifyBiz(String biz) {
    bizName = biz;
  }

  public static NotifyBiz getInstance(String biz) {
    return dispatcher.get(biz);
  }

  /**
   * Must run before any RedDotApi call, because those calls read the context stored here. Both
   * classes get the same instance.
   */
  public static void init() {
    final BizContext notifyBizContext = new BizContext("notify", "/");
    RedDotApi.setBizContext(notifyBizContext);
    NotifyClient.setBizContext(notifyBizContext);
  }
}
