/*
 * WeChat login whose requestAuthCode returns an Observable that runs WeChatSubscriber on each
 * subscription.
 */
package com.eldero.third.platform;

import android.content.Context;

import io.reactivex.Observable;

final class WeChatLogin extends ThirdPartyLogin {

    WeChatLogin(Context context) {
        super(context);
    }

    @Override
    public final Observable<String> requestAuthCode() {
        return Observable.create(new WeChatSubscriber(this));
    }
}
