/*
 * WeChat login as a cold Observable. Each subscription checks WeChatUtils support and fails with
 * NO_APP when WeChat is unsupported. Otherwise it opens WeChatSSOActivity under request code 518.
 */
package com.eldero.third.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.eldero.third.login.activity.WeChatSSOActivity;
import com.eldero.third.utils.ActivityResultHelper;
import com.eldero.third.utils.WeChatUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

final class WeChatLoginProvider extends LoginProvider {
    WeChatLoginProvider(Context context) {
        super(context);
    }

    @Override
    public final Observable<String> login() {
        // Nothing starts until subscription, and each subscriber triggers its own SSO activity.
        return Observable.create(this::startWeChatAuth);
    }

    private void startWeChatAuth(ObservableEmitter<String> observerEmitter) {
        if (!WeChatUtils.isWeChatSupported()) {
            // The error is skipped if the subscriber has already disposed.
            if (observerEmitter != null && !observerEmitter.isDisposed()) {
                observerEmitter.onError(new LocalException(LocalException.Type.NO_APP));
            }
            return;
        }

        Intent intent = new Intent(context, WeChatSSOActivity.class);
        ActivityResultHelper.startForResult(context, intent, 518, (requestCode, resultCode, data) -> handleWeChatResult(observerEmitter, requestCode, resultCode, data));
    }

    private static void handleWeChatResult(ObservableEmitter<String> emitter, int requestCode, int resultCode, Intent data) {
        // RESULT_OK with a "code" extra emits that code and leaves the stream open; a missing code
        // gives FAIL, and any other result code, such as RESULT_CANCELED, gives CANCEL.
        if (resultCode == Activity.RESULT_OK) {
            // A null Intent counts as a missing code rather than throwing.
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
}
