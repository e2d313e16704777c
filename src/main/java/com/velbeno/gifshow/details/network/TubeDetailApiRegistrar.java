/*
 * Registers a supplier for PhotoDetailService with SingletonConfig. Each time the supplier is
 * called, it builds the service through RetrofitFactory using a new ElderoRetrofitConfig.
 */
package com.velbeno.gifshow.details.network;

import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class TubeDetailApiRegistrar {
    public static void register() {
        SingletonConfig.register(PhotoDetailService.class, () -> createService());
    }

    private static PhotoDetailService createService() {
        return RetrofitFactory.create(new ElderoRetrofitConfig(), PhotoDetailService.class);
    }
}
