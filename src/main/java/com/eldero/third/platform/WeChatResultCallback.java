/*
 * Maps the WeChat SSO activity's result onto the emitter captured when the auth Observable was
 * subscribed.
 */
package com.eldero.third.platform;

import android.app.Activity;
import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.velbeno.callback.ActivityCallback;

import io.reactivex.ObservableEmitter;

final class WeChatResultCallback implements ActivityCallback {

    private final ObservableEmitter emitter;

    @Override
    public final void onActivityCallback(int requestCode, int resultCode, Intent data) {
        ObservableEmitter emitter = this.emitter;
        // An OK result emits the code extra, or errors with FAIL when that extra is absent; any
        // other result errors with CANCEL.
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

    WeChatResultCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
