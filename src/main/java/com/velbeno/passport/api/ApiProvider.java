/*
 * Supplies the Retrofit configuration and API interface, PassportApi by default, for
 * PassportContext.
 */
package com.velbeno.passport.api;

import com.velbeno.retrofit.config.RetrofitConfig;

public interface ApiProvider {
  RetrofitConfig getRetrofitConfig();

  default Class<? extends PassportApi> getApiInterface() {
    return PassportApi.class;
  }
}
