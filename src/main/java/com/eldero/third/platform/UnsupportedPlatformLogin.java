/*
 * Fallback login for platform names the factory does not recognize; its auth code request fails
 * with a FAIL LocalException as soon as it is subscribed.
 */
package com.eldero.third.platform;

import android.content.Context;

import com.eldero.accountinterface.common.LocalException;

import io.reactivex.Observable;

final class UnsupportedPlatformLogin extends ThirdPartyLogin {

    UnsupportedPlatformLogin(Context context) {
        super(context, "", "", "");
    }

    @Override
    public final Observable<String> requestAuthCode() {
        return Observable.error(new LocalException(LocalException.Type.FAIL));
    }
}
