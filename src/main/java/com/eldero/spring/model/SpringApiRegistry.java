package com.eldero.spring.model;

import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class SpringApiRegistry {
    public static void register() {
        // TaskApi instances come from SingletonConfig, built by createApi with the Eldero Retrofit
        // config.
        SingletonConfig.register(TaskApi.class, SpringApiRegistry::createApi);
    }

    private static TaskApi createApi() {
        return RetrofitFactory.create(new ElderoRetrofitConfig(), TaskApi.class);
    }
}
