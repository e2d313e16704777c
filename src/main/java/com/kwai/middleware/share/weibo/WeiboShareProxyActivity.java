/*
 * Sends a share to the Weibo app through the Weibo SDK and turns the reply into this activity's
 * result. onCreate reads the text, image and web page extras and packs them into a single or multi
 * message, depending on the installed client's API level, then sends it. The reply arrives through
 * onNewIntent, or through the launch intent after recreation, and reaches onResponse, which
 * finishes with the SDK's error code and message. skipNextResume lets the first onResume after a
 * fresh start pass, so a later resume with no reply finishes with result code 3 and an empty
 * message.
 */
package com.kwai.middleware.share.weibo;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

public class WeiboShareProxyActivity extends FragmentActivity
    implements IWeiboHandler.Response {

  private IWeiboShareAPI weiboApi;
  // set on a fresh start so the first onResume does not finish with a failure
  private boolean skipNextResume;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WeiboShareHelper.getInstance();
    // The SDK handle is built first because the recreation branch, the send below, and onNewIntent
    // all use it.
    weiboApi = WeiboShareHelper.createWeiboApi(this);
    if (savedInstanceState != null) {
      // A non-null state means the activity was recreated, so the reply carried by the launch
      // intent is handled here; skipNextResume stays false in that case.
      weiboApi.handleWeiboResponse(getIntent(), this);
      return;
    } else {
      skipNextResume = true;
    }

    Intent intent = getIntent();
    if (weiboApi.isWeiboAppSupportAPI() && (
        intent.hasExtra("share_text") || intent.hasExtra("share_image")
            || intent.hasExtra("share_web_page"))) {

      // clients below this API level only take a single media object
      if (weiboApi.getWeiboAppSupportAPI() < 10351) {
        // Each present extra overwrites mediaObject, so the last one wins: a web page request
        // carrying text and a web page sends only the web page, and an image request sends only
        // the image.
        WeiboMessage weiboMessage = new WeiboMessage();
        if (intent.hasExtra("share_text")) {
          weiboMessage.mediaObject = intent.getParcelableExtra("share_text");
        }
        if (intent.hasExtra("share_image")) {
          weiboMessage.mediaObject = intent.getParcelableExtra("share_image");
        }
        if (intent.hasExtra("share_web_page")) {
          weiboMessage.mediaObject = intent.getParcelableExtra("share_web_page");
        }
        SendMessageToWeiboRequest sendMsgRequest = new SendMessageToWeiboRequest();
        sendMsgRequest.transaction = String.valueOf(System.currentTimeMillis());
        sendMsgRequest.message = weiboMessage;
        // When sendRequest returns false the activity finishes at once with code 3; when it
        // succeeds the activity stays open and waits for the reply.
        if (!weiboApi.sendRequest(this, sendMsgRequest)) {
          setResult(3,
              new Intent().putExtra("result_data", "sendRequest failed"));
          finish();
        }

      } else {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (intent.hasExtra("share_text")) {
          weiboMessage.textObject = intent.getParcelableExtra("share_text");
        }
        if (intent.hasExtra("share_image")) {
          weiboMessage.imageObject = intent.getParcelableExtra("share_image");
        }
        if (intent.hasExtra("share_web_page")) {
          weiboMessage.mediaObject = intent.getParcelableExtra("share_web_page");
        }
        SendMultiMessageToWeiboRequest sendMultiMessageToWeiboRequest
            = new SendMultiMessageToWeiboRequest();
        sendMultiMessageToWeiboRequest.transaction = String.valueOf(System.currentTimeMillis());
        sendMultiMessageToWeiboRequest.multiMessage = weiboMessage;
        if (!weiboApi.sendRequest(this, sendMultiMessageToWeiboRequest)) {
          setResult(3,
              new Intent().putExtra("result_data", "sendRequest failed"));
          finish();
        }
      }
    } else {
      // Finishing without setResult gives RESULT_CANCELED, which is 0, and
      // WeiboShareHelper.handleProxyResult maps 0 to onStart.
      finish();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // onNewIntent runs before the onResume that follows it, so the reply is handled ahead of the
    // fallback in onResume.
    weiboApi.handleWeiboResponse(intent, this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (skipNextResume) {
      skipNextResume = false;
      return;
    }
    setResult(3, new Intent().putExtra("result_data", ""));
    finish();
  }

  @Override
  public void onResponse(BaseResponse baseResponse) {
    // A null response is ignored, and the activity stays open until onResume or another reply
    // finishes it.
    if (baseResponse != null) {
      setResult(baseResponse.errCode, new Intent().putExtra("result_data", baseResponse.errMsg));
      finish();
    }
  }

}
