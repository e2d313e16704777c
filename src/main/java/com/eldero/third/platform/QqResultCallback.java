/*
 * Turns the QQ SSO activity's result into the auth Observable's output, using the emitter captured
 * at subscribe time.
 */
package com.eldero.third.platform;

import android.app.Activity;
import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.velbeno.callback.ActivityCallback;

import io.reactivex.ObservableEmitter;

final class QqResultCallback implements ActivityCallback {

    private final ObservableEmitter emitter;

    @Override
    public final void onActivityCallback(int requestCode, int resultCode, Intent data) {
        ObservableEmitter emitter = this.emitter;
        // Codes other than RESULT_OK map to CANCEL. An OK result emits the oauthToken extra, not a
        // code extra, and a missing token maps to FAIL.
        if (resultCode == Activity.RESULT_OK) {
            String result = data == null ? null : data.getStringExtra("oauthToken");

            if (result == null) {
                emitter.onError(new LocalException(LocalException.Type.FAIL));
            } else {
                emitter.onNext(result);
            }
        } else {
            emitter.onError(new LocalException(LocalException.Type.CANCEL));
        }
    }

    QqResultCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
