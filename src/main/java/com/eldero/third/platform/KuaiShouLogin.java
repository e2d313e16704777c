/*
 * Handles Kuaishou login. requestAuthCode returns an Observable whose KuaiShouSubscriber starts
 * the SSO activity, and handleActivityResult turns that activity's result into the auth code or an
 * error.
 */
package com.eldero.third.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.kwai.auth.AuthManager;
import com.velbeno.gifshow.GifshowApp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

final class KuaiShouLogin extends ThirdPartyLogin {

    static {
        // Runs once when the class loads; KuaiShouSubscriber repeats this init on every
        // subscription.
        AuthManager.getInstance().init(GifshowApp.getAppContext());
    }

    KuaiShouLogin(Context context) {
        super(context, "YOUR_KWAI_APP_ID", "user_info", "uget_state");
    }

    @Override
    public final Observable<String> requestAuthCode() {
        return Observable.create(new KuaiShouSubscriber(this));
    }

    static final void handleActivityResult(ObservableEmitter emitter, int resultCode, Intent data) {
        // A result other than RESULT_OK counts as a cancel, and an OK result without a code extra
        // counts as a failure.
        if (resultCode == Activity.RESULT_OK) {
            String result = data == null ? null : data.getStringExtra("code");

            if (result == null) {
                emitter.onError(new LocalException(LocalException.Type.FAIL));
            } else {
                emitter.onNext(result);
            }
        } else {
            emitter.onError(new LocalException(LocalException.Type.CANCEL));
        }
    }
}
