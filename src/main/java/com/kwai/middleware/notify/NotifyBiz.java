/*
 * Keeps one NotifyBiz per business name through a BizDispatcher. Its init builds the single notify
 * BizContext that RedDotApi and NotifyClient then share for their requests.
 */
package com.kwai.middleware.notify;

import com.kwai.middleware.bizbase.BizClient;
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
  static void setBizConfig(BizClient bizClient) {
    RedDotApi.setBizContext(bizClient);
    NotifyClient.setBizContext(bizClient);
  }

  public static void init() {
    final BizClient notifyBizContext = new BizClient("notify", "/");
    RedDotApi.setBizContext(notifyBizContext);
    NotifyClient.setBizContext(notifyBizContext);
  }
}
