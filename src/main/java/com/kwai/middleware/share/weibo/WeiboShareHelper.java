/*
 * Builds Weibo SDK payloads from a share request and runs them through WeiboShareProxyActivity.
 * share converts the request's message into a Bundle of SDK objects on one scheduler, then on
 * another starts the proxy activity through a headless ShareFragment with request code 4096. The
 * activity's result code and result_data are then mapped onto the callback. createWeiboApi is
 * static and is also used by the proxy activity and by WeiboShareApi, and the singleton instance
 * holds no state.
 */
package com.kwai.middleware.share.weibo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.kwai.middleware.sharekit.ShareHelper;
import com.kwai.middleware.sharekit.action.ShareCallback;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.fragment.ShareFragment;
import com.kwai.middleware.sharekit.model.ShareImage;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.middleware.sharekit.utils.BitmapUtils;
import com.kwai.third.weibo.WeiboAppInfo;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

import io.reactivex.Observable;

public final class WeiboShareHelper {

  /**
   * The holder class defers creating the instance until getInstance first runs, and JVM class
   * initialization makes that creation happen once, even across threads.
   */
  private static final class SingletonHolder {
    private static final WeiboShareHelper instance = new WeiboShareHelper();
  }

  public static WeiboShareHelper getInstance() {
    return WeiboShareHelper.SingletonHolder.instance;
  }

  private WeiboShareHelper() {
  }

  public static IWeiboShareAPI createWeiboApi(Context context) {
    // Using the application context keeps the SDK handle from holding on to the context passed in.
    Context appContext = context.getApplicationContext();
    IWeiboShareAPI weiboAPI = WeiboShareSDK.createWeiboAPI(appContext, WeiboAppInfo.getAppKey(appContext));
    // registerApp runs on each creation, so every caller gets a handle already registered with the
    // app key from WeiboAppInfo.
    weiboAPI.registerApp();
    return weiboAPI;
  }

  static void checkPlatform(int platform) {
    if (platform != 3) {
      throw new IllegalArgumentException("WeiboShareHelper not support platform: " + platform);
    }
  }

  @SuppressLint("CheckResult")
  public final void share(int platform, FragmentActivity activity, ShareRequest request, ShareCallback callback) {
    // The platform is checked before the Rx chain, so a wrong platform throws synchronously to the
    // caller, where ShareApiManager.share catches it and reports onError.
    checkPlatform(platform);
    // build the share bundle off the main thread, then launch the proxy activity on the main thread
    Observable.just(request.getMessage())
        .map(message -> buildShareBundle(request, message))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            shareBundle -> launchProxyActivity(activity, platform, callback, shareBundle),
            error -> handleShareError(callback, error));
  }

  private Bundle buildShareBundle(ShareRequest request, ShareMessage message) {
    int shareType = request.getShareType();
    Bundle shareBundle = new Bundle();
    // The keys written here are the exact extras WeiboShareProxyActivity checks. Any exception
    // thrown, such as the missing image or unsupported type below, reaches handleShareError
    // instead of launching anything.
    if (shareType == 1) {

      shareBundle.putParcelable("share_text", createTextObject(message));

    } else if (shareType == 2) {

      // Web page shares pass hasUrl false, because the URL already travels in the web page
      // object's actionUrl.
      shareBundle.putParcelable("share_text", createTextObject(message, false));

      WebpageObject webpageObject = new WebpageObject();
      webpageObject.identify = Utility.generateGUID();
      webpageObject.title = message.title();
      webpageObject.description = message.subTitle();
      webpageObject.actionUrl = message.shareUrl();
      ShareImage imageObject = message.coverThumb();
      // Without a cover thumb, thumbData stays unset.
      if (imageObject != null) {
        webpageObject.thumbData = BitmapUtils.compressToBytes(imageObject.getFile(), 32768);
      }
      shareBundle.putParcelable("share_web_page", webpageObject);

    } else if (shareType == 3) {

      shareBundle.putParcelable("share_text", createTextObject(message));

      ImageObject imageObject = new ImageObject();
      imageObject.identify = Utility.generateGUID();
      ShareImage image = message.shareImage();
      if (image == null) {
        throw new IllegalArgumentException("image cannot be null");
      }
      // The path is read only after copyFileToSdcard has run, and only this path, not the image
      // bytes, is put in the ImageObject.
      image.copyFileToSdcard();
      imageObject.imagePath = image.getFilePath();
      shareBundle.putParcelable("share_image", imageObject);

    } else {
      throw new IllegalArgumentException("WeiboShareHelper share not support shareType: " + shareType);
    }
    return shareBundle;
  }

  private static void launchProxyActivity(FragmentActivity activity, int platform, ShareCallback callback, Bundle shareBundle) {
    Intent proxyActivityIntent = new Intent(activity, WeiboShareProxyActivity.class);
    // The bundle becomes the intent's extras, so its keys share_text, share_image and
    // share_web_page reach the proxy activity unchanged.
    proxyActivityIntent.putExtras(shareBundle);
    ShareHelper.startFragment(platform, activity, new ShareFragment(), null, proxyActivityIntent, 4096, (requestCode, resultCode, data) -> {
      handleProxyResult(callback, platform, requestCode, resultCode, data);
    });
  }

  private static void handleProxyResult(ShareCallback callback, int platform, int callbackReqCode, int resultCode, Intent data) {
    // With no callback the result is dropped.
    if (callback == null) {
      return;
    }
    String resultData = "";
    if (data != null) {
      // getStringExtra gives null when the extra is absent, so resultData may be null even when
      // data is not.
      resultData = data.getStringExtra("result_data");
    }
    // Maps the proxy's result code: 0 gives onStart, 1 gives onSuccess, and anything else an
    // error. For example, the proxy's code 3 with "sendRequest failed" becomes a ShareException
    // whose message is {"platform":3,"errorMessage":"sendRequest failed"}.
    if (resultCode == 0) {
      callback.onStart();
    } else if (resultCode == 1) {
      callback.onSuccess();
    } else {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("platform", platform);
      jsonObject.addProperty("errorMessage", resultData);
      callback.onError(new ShareException(jsonObject.toString()));
    }
  }

  private static void handleShareError(ShareCallback callback, Throwable error) {
    if (callback != null) {
      callback.onError(error);
    }
  }

  private TextObject createTextObject(ShareMessage message) {
    return createTextObject(message, true);
  }

  private static TextObject createTextObject(ShareMessage message, boolean hasUrl) {
    TextObject textObject = new TextObject();
    textObject.identify = Utility.generateGUID();
    if (hasUrl) {
      // Title and URL are joined with no separator, so title "Hi" and shareUrl "u" give "Hiu".
      textObject.text = message.title() + message.shareUrl();
    } else {
      textObject.text = message.title();
    }
    return textObject;
  }

}
