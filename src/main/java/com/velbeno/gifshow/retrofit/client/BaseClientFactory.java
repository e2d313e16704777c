package com.velbeno.gifshow.retrofit.client;

import com.velbeno.retrofit.ParamsInterceptor;

import java.util.HashMap;
import java.util.Map;

/** The client.* form of {@link com.velbeno.gifshow.retrofit.config.BaseElderoConfig}: no header of its own. */
public class BaseClientFactory implements ParamsInterceptor.ParamsProvider {
    @Override
    public Map<String, String> getCommonParams() {
        return new HashMap<>();
    }
}
