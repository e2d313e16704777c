package com.kwai.middleware.notify;

import com.kwai.middleware.bizbase.BizClient;

/**
 * Requests to the notify service through a business's client (see NotifyManager.getConfig).
 */
public final class NotifyApi {
  private final BizClient.BizCaller client;

  private NotifyApi(BizClient.BizCaller client) {
    this.client = client;
  }

  public static NotifyApi create(BizClient.BizCaller client) {
    return new NotifyApi(client);
  }

  public BizClient.BizCaller getClient() {
    return client;
  }

  /** What sends a request: request(method, path, headers, params, options, class, callback). */
  public static BizClient.BizCaller requester(BizClient.BizCaller client) {
    return client;
  }
}
