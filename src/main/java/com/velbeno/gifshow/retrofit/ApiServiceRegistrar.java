/*
 * Maps each service interface to a factory in SingletonConfig, then calls the registrars of the
 * tube, detail, comment and spring modules. Every factory builds its service through create, which
 * hands a new ElderoRetrofitConfig and the interface to RetrofitFactory.
 */
package com.velbeno.gifshow.retrofit;

import com.eldero.network.AccountApi;
import com.eldero.spring.model.SpringApiRegistry;
import com.velbeno.gifshow.details.network.TubeDetailApiRegistrar;
import com.velbeno.gifshow.details.network.TubeDetailApiService;
import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig;
import com.velbeno.gifshow.service.CommentServiceRegistrar;
import com.velbeno.gifshow.tube2.network.TubeApi;
import com.velbeno.gifshow.tube2.network.TubeApiRegistry;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.utility.singleton.SingletonConfig;

/**
 * Registers the backend's Retrofit services with SingletonConfig, each built on first use on the
 * app's backend config (whose host follows QPhotoConfig). RetrofitInitTask calls it at start.
 */
public final class ApiServiceRegistrar {
    /**
     * Only static members are used; the class is not instantiated.
     */
    private ApiServiceRegistrar() {
    }

    public static void register() {
        // Each lambda runs create only when it is invoked, not during register.
        SingletonConfig.register(TubeApi.class, () -> create(TubeApi.class));
        // This name is fully qualified because this package has its own TubeApiService, which the
        // next line registers under a separate key.
        SingletonConfig.register(com.velbeno.gifshow.tube2.network.TubeApiService.class,
                () -> create(com.velbeno.gifshow.tube2.network.TubeApiService.class));
        SingletonConfig.register(TubeApiService.class, () -> create(TubeApiService.class));
        SingletonConfig.register(BaseApiService.class, () -> create(BaseApiService.class));
        SingletonConfig.register(RetrofitService.class, () -> create(RetrofitService.class));
        SingletonConfig.register(ApiService.class, () -> create(ApiService.class));
        SingletonConfig.register(LogApi.class, () -> create(LogApi.class));
        SingletonConfig.register(UserService.class, () -> create(UserService.class));
        SingletonConfig.register(TubeDetailApiService.class, () -> create(TubeDetailApiService.class));
        SingletonConfig.register(AccountApi.class, () -> create(AccountApi.class));
        TubeApiRegistry.register();
        TubeDetailApiRegistrar.register();
        CommentServiceRegistrar.registerCommentService();
        SpringApiRegistry.register();
    }

    /**
     * Each call makes a new ElderoRetrofitConfig, so no two services share a config instance.
     */
    private static <T> T create(Class<T> service) {
        return RetrofitFactory.create(new ElderoRetrofitConfig(), service);
    }
}
