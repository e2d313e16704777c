package com.velbeno.retrofit;

import java.util.Map;

/** App-specific query parameters added to every request. */
public interface ParamsProvider {
    Map<String, String> getParams();
}
