package com.velbeno.retrofit;

import java.util.Map;

/** What a service config adds to each of its requests. */
public final class RequestConfig {
    private RequestConfig() {
    }

    /** Extra headers sent with every request of one config. */
    public interface Params {
        Map<String, String> getHeaders();
    }
}
