/*
 * Returns one NotifyBizManager per name through a BizDispatcher. init builds one BizClient for the
 * "notify" biz and hands it to RedDotClient and NotifyBiz, so init must run before their requests.
 */
package com.kwai.middleware.notify;

import com.kwai.middleware.bizbase.BizClient;
import com.kwai.middleware.bizbase.BizDispatcher;

public final class NotifyBizManager {

  private static BizDispatcher<NotifyBizManager> dispatcher = new BizDispatcher<NotifyBizManager>() {
    @Override public NotifyBizManager create(String name) {
      return new NotifyBizManager(name);
    }
  };

  private NotifyBizManager(String name) {
    this.name = name;
  }

  public String name;

  public static NotifyBizManager getInstance(String name) {
    return dispatcher.get(name);
  }

  /**
   * 初始化 BizManager
   */
  public static void init() {
    // 构造 BizClient
    BizClient bizClient = new BizClient("notify", "/");
    // 初始化RedDotClient
    RedDotClient.setBizConfig(bizClient);
    // 初始化NotifyBiz
    NotifyBiz.setBizConfig(bizClient);
  }
}
