package com.velbeno.gifshow.retrofit.config;

import com.velbeno.retrofit.RequestConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers of the app's own backend. The common device and user parameters go as query
 * parameters (RetrofitFactory); the base adds no header, subclasses add theirs to this map.
 */
public class BaseElderoConfig implements RequestConfig.Params {
    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
