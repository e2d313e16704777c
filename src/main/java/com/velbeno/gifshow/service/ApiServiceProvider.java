/*
 * Supplies the network layer with its Retrofit pieces: each factory method returns a new object,
 * either the default Retrofit provider or one of two Retrofit configurations, so repeated calls
 * never share an instance.
 */
package com.velbeno.gifshow.service;

import com.kuaishou.gifshow.network.ServiceProvider;
import com.velbeno.gifshow.retrofit.config.DefaultRetrofitProvider;
import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig;
import com.velbeno.gifshow.retrofit.config.ZtRetrofitConfig;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.RetrofitProvider;

public final class ApiServiceProvider implements ServiceProvider {

    @Override
    public RetrofitProvider createRetrofitProvider() {
        return new DefaultRetrofitProvider();
    }

    @Override
    public RetrofitConfig createElderoConfig() {
        return new ElderoRetrofitConfig();
    }

    @Override
    public RetrofitConfig createZtConfig() {
        return new ZtRetrofitConfig();
    }
}
