/*
 * Supplies the three push endpoint URLs, the Retrofit setup, and the API interface, PushApi by
 * default.
 */
package com.velbeno.push.api;

import com.velbeno.retrofit.RetrofitConfig;

public interface PushConfig {

  String registerUrl();

  String ackUrl();

  String cancelUrl();

  RetrofitConfig retrofitConfig();

  default Class<? extends PushApi> apiClass() {
    return PushApi.class;
  }
}
