/*
 * Lazy singleton that holds the push configuration and builds the PushApi from it on first use.
 */
package com.velbeno.push.api;

import com.velbeno.retrofit.RetrofitFactory;

public final class PushServiceHolder {

  private static final class InstanceHolder {
    private static PushServiceHolder instance = new PushServiceHolder();
  }

  public static PushServiceHolder getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Must be set before the first getApi call, because the API is cached and later changes do not
   * rebuild it.
   */
  public PushConfig config;

  private PushServiceHolder() {

  }

  final PushConfig getConfig() {
    return config;
  }

  private PushApi api;

  public final PushApi getApi() {
    if (api == null) {
      api = RetrofitFactory.create(config.retrofitConfig(), config.apiClass());
    }
    return api;
  }

}
