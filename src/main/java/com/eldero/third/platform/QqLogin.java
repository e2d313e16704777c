/*
 * QQ login whose requestAuthCode returns an Observable that runs QqSubscriber on each
 * subscription.
 */
package com.eldero.third.platform;

import android.content.Context;

import io.reactivex.Observable;

public final class QqLogin extends ThirdPartyLogin {

    QqLogin(Context context) {
        super(context);
    }

    @Override
    public final Observable<String> requestAuthCode() {
        return Observable.create(new QqSubscriber(this));
    }
}
