/*
 * Sends push events to the server through the shared PushServiceHolder: acknowledging or
 * cancelling a received message, and registering a device token. Each call takes its URL from the
 * holder's PushConfig. Invalid input goes to PushManager.reportInvalidArgument and no request is
 * sent. Only registration passes an outcome back, to an optional callback.
 */
package com.velbeno.push.api;

import android.text.TextUtils;

import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.a.PushMessageListener.PushRegisterCallback;
import com.velbeno.gifshow.push.listener.PushMessageListener;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.push.model.PushRegisterResponse;
import com.velbeno.retrofit.consumer.ResponseMapper;

import io.reactivex.internal.functions.Functions;

public final class PushMessageHandler implements PushMessageListener {

  /**
   * mPushInfo is posted unchanged as push_back, and empty consumers discard both the result and
   * any error.
   */
  @Override
  public final void ackPushMessage(PushMessageData pushMessageData) {
    if (pushMessageData == null || TextUtils.isEmpty(pushMessageData.mPushInfo)) {
      PushManager.reportInvalidArgument();
    } else {
      PushServiceHolder.getInstance().getApi()
          .ackPushBack(PushServiceHolder.getInstance().getConfig().ackUrl(), pushMessageData.mPushInfo)
          .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

  }

  /**
   * Same as ackPushMessage, but sent to the cancel URL.
   */
  @Override
  public final void cancelPushMessage(PushMessageData pushMessageData) {
    if (pushMessageData == null || TextUtils.isEmpty(pushMessageData.mPushInfo)) {
      PushManager.reportInvalidArgument();
    } else {
      PushServiceHolder.getInstance().getApi()
          .cancelPushBack(PushServiceHolder.getInstance().getConfig().cancelUrl(), pushMessageData.mPushInfo)
          .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
  }

  /**
   * The channel's mType is sent as the provider. ResponseMapper unwraps the response before
   * onRegisterSuccess, and any error goes to onRegisterError.
   */
  @Override
  public final void registerToken(PushChannel type, String token, final PushRegisterCallback callback) {
    if (TextUtils.isEmpty(token)) {
      PushManager.reportInvalidArgument();
      return;
    }
    PushServiceHolder.getInstance().getApi()
        .register(PushServiceHolder.getInstance().getConfig().registerUrl(), type.mType, token)
        .map(new ResponseMapper<>())
        .subscribe(
            pushRegisterResponse -> onRegisterSuccess(callback, pushRegisterResponse),
            throwable -> onRegisterError(callback, throwable));
  }

  /**
   * With a null callback the response is dropped.
   */
  private static void onRegisterSuccess(PushRegisterCallback callback, PushRegisterResponse pushRegisterResponse) {
    if (callback != null) {
      callback.onRegistered(pushRegisterResponse);
    }
  }

  private static void onRegisterError(PushRegisterCallback callback, Throwable throwable) {

  }
}
