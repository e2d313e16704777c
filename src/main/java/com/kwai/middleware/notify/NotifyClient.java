/*
 * Keeps one NotifyClient per business name through a BizDispatcher. All instances share one static
 * BizContext.
 */
package com.kwai.middleware.notify;

import com.kwai.middleware.bizbase.BizClient;
import com.kwai.middleware.bizbase.BizDispatcher;

public final class NotifyClient {
  public static BizClient bizContext;

  private static BizDispatcher<NotifyClient> dispatcher = new BizDispatcher<NotifyClient>() {
    @Override
    public NotifyClient create(String biz) {
      return new NotifyClient(biz);
    }
  };

  public String bizName;

  private NotifyClient(String biz) {
    bizName = biz;
  }

  /**
   * Package-private. NotifyBiz.init passes in the same context it gives RedDotApi. Until some
   * caller sets it, bizContext stays null.
   */
  static void setBizContext(BizClient notifyBizContext) {
    NotifyClient.bizContext = notifyBizContext;
  }

  public static NotifyClient getInstance(String biz) {
    return dispatcher.get(biz);
  }
}
