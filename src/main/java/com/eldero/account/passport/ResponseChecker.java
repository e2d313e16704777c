/*
 * Checks each value an Rx stream emits; an ApiResponse whose result code is not 1 becomes a thrown
 * KwaiException, which fails the stream.
 */
package com.eldero.account.passport;

import com.velbeno.retrofit.model.ApiResponse;
import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

public final class ResponseChecker implements Consumer<Object> {
    @Override
    public final void accept(Object obj) throws KwaiException {
        if (obj instanceof ApiResponse) {
            ApiResponse result = (ApiResponse) obj;
            if (result.getResultCode() != 1) {
                throw new KwaiException(result);
            }
        }
    }
}
