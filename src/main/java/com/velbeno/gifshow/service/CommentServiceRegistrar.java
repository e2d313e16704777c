/*
 * Registers a factory for CommentApiService with SingletonConfig.
 */
package com.velbeno.gifshow.service;

import com.velbeno.gifshow.retrofit.config.ZtRetrofitConfig;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class CommentServiceRegistrar {
    public static void registerCommentService() {
        // The lambda only builds the Retrofit service, from a fresh Zt configuration, when
        // SingletonConfig calls it.
        SingletonConfig.register(CommentApiService.class, () -> createCommentService());
    }

    private static CommentApiService createCommentService() {
        return RetrofitFactory.create(new ZtRetrofitConfig(), CommentApiService.class);
    }
}
