/*
 * Copies each non-null entry of one provider's parameter map onto the outgoing request as a header
 * and passes the changed request down the chain; the map is fetched anew for every request.
 */
package com.velbeno.retrofit;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds a client's common parameters to each request as headers. */
public final class ParamsInterceptor implements Interceptor {
    /** The common parameters one client sends with every request. */
    public interface ParamsProvider {
        Map<String, String> getCommonParams();
    }

    private final ParamsProvider mProvider;

    public ParamsInterceptor(ParamsProvider provider) {
        mProvider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Map<String, String> params = mProvider.getCommonParams();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    // header() replaces an existing header of that name, so the provider's value
                    // wins over one the request already set.
                    builder.header(param.getKey(), param.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
