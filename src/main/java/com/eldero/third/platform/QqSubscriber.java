/*
 * On each subscription, checks through the Tencent SDK whether QQ is installed. If not, it errors
 * with NO_APP; otherwise it starts QQSSOActivity with request code 517 and lets QqResultCallback
 * emit the outcome.
 */
package com.eldero.third.platform;

import android.content.Intent;

import com.eldero.accountinterface.common.LocalException;
import com.eldero.third.login.activity.QQSSOActivity;
import com.eldero.third.utils.ActivityResultHelper;
import com.tencent.tauth.Tencent;
import com.velbeno.gifshow.GifshowApp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class QqSubscriber implements ObservableOnSubscribe<String> {

    private final QqLogin owner;

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        QqLogin login = this.owner;
        if (!Tencent.createInstance("YOUR_QQ_APP_ID", GifshowApp.getAppContext())
                .isQQInstalled(GifshowApp.getAppContext())) {
            // The null and disposed checks keep the error from going to a subscriber that has
            // already left.
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onError(new LocalException(LocalException.Type.NO_APP));
            }
        } else {
            Intent intent = new Intent(login.context, QQSSOActivity.class);
            ActivityResultHelper.startForResult(login.context, intent, 517, new QqResultCallback(emitter));
        }
    }

    QqSubscriber(QqLogin owner) {
        this.owner = owner;
    }
}
