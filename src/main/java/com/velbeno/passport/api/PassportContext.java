/*
 * Holds one PassportContext per process and builds the passport client from apiProvider once, on
 * the first getApi call.
 */
package com.velbeno.passport.api;

import com.velbeno.retrofit.RetrofitFactory;

public final class PassportContext {
  public ApiProvider apiProvider;
  private PassportApi api;

  private PassportContext() {
  }

  public static PassportContext getInstance() {
    return InstanceHolder.instance;
  }

  public final PassportApi getApi() {
    if (this.api == null) {
      // apiProvider must be set before this first call; replacing it later does not rebuild the
      // cached client.
      this.api = RetrofitFactory.create(apiProvider.getRetrofitConfig(), apiProvider.getApiInterface());
    }
    return this.api;
  }

  private static final class InstanceHolder {
    private static PassportContext instance = new PassportContext();
  }
}
