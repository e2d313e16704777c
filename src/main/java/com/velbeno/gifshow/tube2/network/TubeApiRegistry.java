/*
 * Registers TubeApi2 with SingletonConfig through a lambda, so createApi builds the Retrofit
 * service from a new ApiClient when that lambda is invoked rather than at registration.
 */
package com.velbeno.gifshow.tube2.network;

import com.velbeno.gifshow.retrofit.client.ElderoApiClient;
import com.velbeno.retrofit.RetrofitServiceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class TubeApiRegistry {
  public static void register() {
    SingletonConfig.register(TubeApi2.class, () -> createApi());
  }

  private static TubeApi2 createApi() {
    return RetrofitServiceFactory.create(new ElderoApiClient(), TubeApi2.class);
  }
}
