package com.kwai.middleware.notify;

import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.callback.AzerothCallback;
import com.kwai.middleware.bizbase.BizClient;
import com.kwai.middleware.bizbase.BizDispatcher;

import java.util.Map;

/**
 * The notify middleware for one business: its request client and its red-dot requests. Needs
 * NotifyBiz.init (or NotifyBizManager.init) to have run first.
 */
public final class NotifyManager {
  private static final BizDispatcher<NotifyManager> dispatcher = new BizDispatcher<NotifyManager>() {
    @Override
    protected NotifyManager create(String biz) {
      return new NotifyManager(biz);
    }
  };

  private final String bizName;

  private NotifyManager(String biz) {
    bizName = biz;
  }

  public static NotifyManager get(String biz) {
    return dispatcher.get(biz);
  }

  /** The client that sends this business's notify requests. */
  public BizClient.BizCaller getConfig() {
    return NotifyClient.bizContext.forBiz(bizName);
  }

  /** Fetches every red dot of this business. */
  public void requestRedDots(@Nullable Map<String, String> extraContext, AzerothCallback callback) {
    RedDotApi.getInstance(bizName).getAllRedDots(extraContext, callback);
  }

  /** Clears the red dots of the given message types. */
  public void requestResult(String msgTypes, @Nullable Map<String, String> extraContext,
      AzerothCallback callback) {
    RedDotApi.getInstance(bizName).clearRedDots(msgTypes, extraContext, callback);
  }
}
