/*
 * Runs one QQ share. It reads the share Bundle from its Intent, takes out KEY_SHARE_PLATFORM (1
 * for QQ, 2 for Qzone), and passes the rest to Tencent.shareToQQ along with a listener. The QQ SDK
 * answers through onActivityResult, which routes the data to that listener. The listener sets this
 * activity's result to 0 for success, 1 for cancel, or 2 with a JSON DATA extra for an error. The
 * activity then finishes, so the result code reaches QQShareHelper.handleShareResult.
 */
package com.kwai.middleware.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.third.qq.QqAppInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQShareActivity extends Activity {

  protected int platform;

  private IUiListener listener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 获取intent，一切的前奏
    Intent intent = getIntent();
    Bundle params = intent.getExtras();

    // 取出platform值
    if (params != null) {
      platform = params.getInt("KEY_SHARE_PLATFORM", 0);
      // Removed so that the Bundle handed to shareToQQ holds only share fields.
      params.remove("KEY_SHARE_PLATFORM");
    }

    // 仅支持 1（QQ）和 2（QQ空间）
    if (platform != 1 && platform != 2) {
      setResult(2,
          new Intent().putExtra("DATA", 2)
              .putExtra("ERR_MSG", "QQShare not support platform: " + platform));
      finish();
      return;
    }

    listener = new IUiListener() {
      @Override
      public void onComplete(Object response) {
        setResult(0);
      }

      @Override
      public void onError(UiError errCode) {
        JsonObject dataJo = new JsonObject();
        dataJo.addProperty("platform", platform);
        dataJo.addProperty("errorCode", errCode.errorCode);
        dataJo.addProperty("errorMessage", errCode.errorMessage);
        dataJo.addProperty("errorDetail", errCode.errorDetail);
        // Packs platform and the UiError code, message and detail into a JSON string.
        // handleShareResult wraps that string in a ShareException.
        setResult(2, new Intent().putExtra("DATA", dataJo.toString()));
      }

      @Override
      public void onCancel() {
        setResult(1);
      }
    };

    AzerothSdk.getSdkRegistry().register("3rd_qq", "r5756_lite.1");
    Tencent.createInstance(QqAppInfo.getAppId(this), getApplicationContext())
        .shareToQQ(this, params, listener);
  }

  @Override
  public void overridePendingTransition(int enterAnim, int exitAnim) {
    // Always passes 0, 0, so opening and closing this activity plays no animation.
    super.overridePendingTransition(0, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    // 根据返回码和请求码处理回调（QQ SDK 的请求码与分享结果码）
    if (requestCode == 10100) {
      if (resultCode == 10103
          || resultCode == 10104
          || resultCode == 11103) {
        Tencent.handleResultData(data, listener);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }

    // Finishes after every result, handled or not, returning whatever code the listener last set.
    finish();
  }

}
