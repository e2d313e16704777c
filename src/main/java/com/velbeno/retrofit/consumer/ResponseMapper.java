package com.velbeno.retrofit.consumer;

import com.velbeno.retrofit.model.ApiResponse;

import io.reactivex.functions.Function;

/** Unwraps a server reply into its payload: {@code observable.map(new ResponseMapper<>())}. */
public class ResponseMapper<T> implements Function<ApiResponse<T>, T> {
    @Override
    public T apply(ApiResponse<T> response) {
        return response.body();
    }
}
