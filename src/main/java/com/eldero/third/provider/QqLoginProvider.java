/*
 * QQ login as a cold Observable. Each subscription checks QQ SSO support and fails with NO_APP
 * when it is unsupported. Otherwise it opens QQSSOActivity and emits the returned oauthToken, or
 * fails with FAIL or CANCEL.
 */
package com.eldero.third.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.eldero.third.login.activity.QQSSOActivity;
import com.eldero.third.utils.ActivityResultHelper;
import com.tencent.tauth.Tencent;
import com.velbeno.gifshow.GifshowApp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class QqLoginProvider extends LoginProvider {

    @Override
    public final Observable<String> login() {
        return Observable.create(this::startQqAuth);
    }

    QqLoginProvider(Context context) {
        super(context);
    }

    private void startQqAuth(ObservableEmitter<String> observerEmitter) {
        if (!Tencent.createInstance("YOUR_QQ_APP_ID", GifshowApp.getAppContext())
                .isSupportSSOLogin((Activity) context)) {
            // Only this early error checks disposal; the result handler emits without checking.
            if (observerEmitter != null && !observerEmitter.isDisposed()) {
                observerEmitter.onError(new LocalException(LocalException.Type.NO_APP));
            }
            return;
        }

        Intent intent = new Intent(context, QQSSOActivity.class);
        // Request code 517 marks this launch, and the callback closes over this subscription's
        // emitter.
        ActivityResultHelper.startForResult(context, intent, 517, (requestCode, resultCode, data) -> handleQqResult(observerEmitter, requestCode, resultCode, data));
    }

    private static void handleQqResult(ObservableEmitter<String> emitter, int requestCode, int resultCode, Intent data) {
        // RESULT_OK with an oauthToken extra emits the token without completing the stream; a
        // missing token gives FAIL, and any other result gives CANCEL.
        if(resultCode == Activity.RESULT_OK) {
            String oauthToken = data == null ? null : data.getStringExtra("oauthToken");
            if(oauthToken != null) {
                emitter.onNext(oauthToken);
            } else {
                emitter.onError(new LocalException(LocalException.Type.FAIL));
            }
        } else {
            emitter.onError(new LocalException(LocalException.Type.CANCEL));
        }

    }
}
