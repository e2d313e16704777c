package com.kuaishou.gifshow.network;

import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.RetrofitProvider;

/**
 * Singleton (registered by ServiceRegistrar) that hands out the network parts: the provider that
 * builds Retrofit services and the configs of the app's API host and of the zt host.
 */
public interface ServiceProvider {
    RetrofitProvider createRetrofitProvider();

    RetrofitConfig createElderoConfig();

    RetrofitConfig createZtConfig();
}
