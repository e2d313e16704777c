package com.velbeno.retrofit;

/** Builds a Retrofit service on a config. */
public interface RetrofitProvider {
    <T> T create(RetrofitConfig config, Class<T> service);
}
