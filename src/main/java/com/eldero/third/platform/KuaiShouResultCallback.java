/*
 * Forwards the SSO activity's result to KuaiShouLogin.handleActivityResult, using the emitter
 * captured at subscribe time; the request code is not used.
 */
package com.eldero.third.platform;

import android.content.Intent;

import com.velbeno.callback.ActivityCallback;

import io.reactivex.ObservableEmitter;

final class KuaiShouResultCallback implements ActivityCallback {

    private final ObservableEmitter emitter;

    KuaiShouResultCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onActivityCallback(int requestCode, int resultCode, Intent data) {
        KuaiShouLogin.handleActivityResult(this.emitter, resultCode, data);
    }
}
