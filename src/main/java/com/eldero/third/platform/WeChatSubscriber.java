/*
 * On each subscription, errors with NO_APP when WeChatUtils reports WeChat missing. Otherwise it
 * starts WeChatSSOActivity with request code 518 and leaves the result to WeChatResultCallback,
 * which emits through the same emitter.
 */
package com.eldero.third.platform;

import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.eldero.third.login.activity.WeChatSSOActivity;
import com.eldero.third.utils.ActivityResultHelper;
import com.eldero.third.utils.WeChatUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class WeChatSubscriber implements ObservableOnSubscribe<String> {

    private final WeChatLogin owner;

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        WeChatLogin login = this.owner;
        if (!WeChatUtils.isWeChatInstalled()) {
            // Skipping the error after disposal keeps it from going to a subscriber that has
            // already left.
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(new LocalException(LocalException.Type.NO_APP));
            }
        } else {
            Intent intent = new Intent(login.context, WeChatSSOActivity.class);
            ActivityResultHelper.startForResult(login.context, intent, 518, new WeChatResultCallback(emitter));
        }
    }

    WeChatSubscriber(WeChatLogin owner) {
        this.owner = owner;
    }
}
