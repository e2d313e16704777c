package com.velbeno.gifshow.retrofit;

import com.velbeno.retrofit.model.ApiResponse;
import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

/** Checks each reply of a call: one whose result code is not success fails the call with a KwaiException. */
public class KwaiExceptionConsumer implements Consumer<Object> {
    @Override
    public void accept(Object value) throws KwaiException {
        if (value instanceof ApiResponse && !((ApiResponse<?>) value).isSuccess()) {
            throw new KwaiException((ApiResponse<?>) value);
        }
    }
}
