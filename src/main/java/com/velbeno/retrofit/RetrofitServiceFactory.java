package com.velbeno.retrofit;

/** {@link RetrofitFactory#create} for callers that build services on a {@link BaseApiClient}. */
public final class RetrofitServiceFactory {
    private RetrofitServiceFactory() {
    }

    public static <T> T create(BaseApiClient client, Class<T> service) {
        return RetrofitFactory.create(client.asRetrofitConfig(), service);
    }
}
