/*
 * Runs each time the Kuaishou auth Observable is subscribed. It errors with NO_APP when the
 * Kuaishou app is missing; otherwise it starts KwaiSSOActivity for a result and hands the emitter
 * to KuaiShouResultCallback, which later emits the code or an error.
 */
package com.eldero.third.platform;

import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.eldero.third.login.activity.KwaiSSOActivity;
import com.eldero.third.utils.ActivityResultHelper;
import com.kwai.auth.AuthManager;
import com.velbeno.gifshow.GifshowApp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class KuaiShouSubscriber implements ObservableOnSubscribe<String> {

    private final KuaiShouLogin owner;

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        KuaiShouLogin login = this.owner;

        AuthManager.getInstance().init(GifshowApp.getAppContext());

        if (!AuthManager.getInstance().getSession().isAuthAvailable()) {
            // The error is skipped once the subscriber has disposed, so nothing goes to an
            // observer that has already left.
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(new LocalException(LocalException.Type.NO_APP));
            }
        } else {
            Intent intent = new Intent(login.context, KwaiSSOActivity.class);
            // Request code 0 is passed here; the callback does not use the request code.
            ActivityResultHelper.startForResult(
                    login.context, intent, 0,
                    new KuaiShouResultCallback(emitter));
        }
    }

    KuaiShouSubscriber(KuaiShouLogin owner) {
        this.owner = owner;
    }
}
