package com.velbeno.gifshow.retrofit.params;

import com.velbeno.retrofit.ParamsProvider;

import java.util.HashMap;
import java.util.Map;

/** The tube app's own request parameters: which product the request comes from. */
public class TubeParamsProvider implements ParamsProvider {
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("kpn", "ELDERO");
        return params;
    }
}
