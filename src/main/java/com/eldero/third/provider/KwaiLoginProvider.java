/*
 * Kwai login as a cold Observable. Each subscription initializes the Kwai AuthManager and fails
 * with NO_APP when the session reports that auth is unavailable. Otherwise it opens
 * KwaiSSOActivity and turns the activity result into the emitted authorization code or an error.
 */
package com.eldero.third.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.eldero.third.login.activity.KwaiSSOActivity;
import com.eldero.third.utils.ActivityResultHelper;
import com.velbeno.gifshow.GifshowApp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

final class KwaiLoginProvider extends LoginProvider {

    @Override
    public final Observable<String> login() {
        // Observable.create defers startAuthFlow until subscription, so calling login alone
        // launches nothing.
        return Observable.create(this::startAuthFlow);
    }

    KwaiLoginProvider(Context context) {
        super(context, "YOUR_KWAI_APP_ID", "user_info", "uget_state");
    }

    private void startAuthFlow(ObservableEmitter<String> observerEmitter) {
        // The manager is initialized again on every flow, in addition to the class's static block,
        // before its session is queried.
        com.kwai.auth.AuthManager.getInstance().init(GifshowApp.getAppContext());

        if (!com.kwai.auth.AuthManager.getInstance().getSession().isAuthAvailable()) {
            // The error is dropped if the subscriber has already disposed.
            if (observerEmitter != null && !observerEmitter.isDisposed()) {
                observerEmitter.onError(new LocalException(LocalException.Type.NO_APP));
            }
            return;
        }

        Intent intent = new Intent(context, KwaiSSOActivity.class);
        // Request code 0 marks this launch, and the callback closes over this subscription's
        // emitter so the result reaches the right subscriber.
        ActivityResultHelper.startForResult(context, intent, 0, (requestCode, resultCode, data) -> onAuthResult(observerEmitter, requestCode, resultCode, data));
    }

    /**
     * RESULT_OK emits the "code" extra without completing the stream; a missing code gives FAIL,
     * and any other result gives CANCEL.
     */
    private static void onAuthResult(ObservableEmitter<String> emitter, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String code = data == null ? null : data.getStringExtra("code");
            if (code != null) {
                emitter.onNext(code);
            } else {
                emitter.onError(new LocalException(LocalException.Type.FAIL));
            }
        } else {
            emitter.onError(new LocalException(LocalException.Type.CANCEL));
        }

    }

    static {
        com.kwai.auth.AuthManager.getInstance().init(GifshowApp.getAppContext());
    }
}
