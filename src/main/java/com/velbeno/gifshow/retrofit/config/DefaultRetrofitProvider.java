/*
 * Lets code that takes a RetrofitProvider build its services with RetrofitFactory, passing each
 * call straight through.
 */
package com.velbeno.gifshow.retrofit.config;

import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.retrofit.RetrofitProvider;

/** Builds services with {@link RetrofitFactory}. */
public class DefaultRetrofitProvider implements RetrofitProvider {
    @Override
    public <T> T create(RetrofitConfig config, Class<T> service) {
        return RetrofitFactory.create(config, service);
    }
}
