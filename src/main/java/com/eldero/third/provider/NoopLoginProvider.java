/*
 * Fallback provider whose login emits FAIL as an immediate error on subscription; its app id,
 * scope and state are empty.
 */
package com.eldero.third.provider;

import android.content.Context;

import com.eldero.accountinterface.common.LocalException;

import io.reactivex.Observable;

final class NoopLoginProvider extends LoginProvider {
    NoopLoginProvider(Context context) {
        super(context, "", "", "");
    }

    @Override
    public final Observable<String> login() {
        return Observable.error(new LocalException(LocalException.Type.FAIL));
    }
}
