/*
 * Builds and sends WeChat share requests through a process-wide singleton. share registers the app
 * and then runs buildRequest inside a callable on the schedulers given to subscribeOn and
 * observeOn. buildRequest picks a message request or a business-view request from the platform and
 * share type, adds a result listener keyed by the transaction, and sends the request. Build or
 * send errors reach the callback through notifyError, and later results reach it through
 * notifyResult.
 */
package com.kwai.middleware.share.wechat;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.utils.CollectionUtils;
import com.kwai.middleware.sharekit.action.ShareCallback;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.model.ShareExpandModel;
import com.kwai.middleware.sharekit.model.ShareImage;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.middleware.sharekit.utils.BitmapUtils;
import com.kwai.third.wechat.WechatManager;
import com.kwai.third.wechat.WechatShareResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * 分享到微信
 */
public final class WechatShareHelper {

  /**
   * Holder idiom: the JVM creates INSTANCE once, thread-safely, when getInstance first touches the
   * holder.
   */
  private static final class SingletonHolder {
    private static final WechatShareHelper INSTANCE = new WechatShareHelper();
  }

  private WechatShareHelper() {
  }

  public static WechatShareHelper getInstance() {
    return WechatShareHelper.SingletonHolder.INSTANCE;
  }

  @SuppressLint("CheckResult")
  public void share(
      int platform,
      final FragmentActivity activity,
      final ShareRequest shareRequest,
      final ShareCallback shareCallback) {

    final IWXAPI iwxapi = WechatManager.getApi(activity);
    // Registration runs on the calling thread before any work is scheduled. A failure throws
    // straight to the caller, not to the callback.
    if (!iwxapi.registerApp(WechatManager.getAppId(activity))) {
      throw new IllegalStateException(
          activity.getString(WechatResources.Strings.weichat_app_register_failed));
    }
    // The stream emits the sent request, which handleResponse ignores. Any exception from
    // buildRequest, such as an unsupported type or a failed send, goes to notifyError.
    Observable.fromCallable(
        () -> buildRequest(platform, shareRequest, shareCallback, iwxapi, activity)
    ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(
            () -> unregisterQuietly(iwxapi)
        )
        .subscribe(
            WechatShareHelper::handleResponse,
            (thr) -> notifyError(shareCallback, thr)
        );
  }

  private BaseReq buildRequest(
      final int platform,
      final ShareRequest shareRequest,
      final ShareCallback shareCallback,
      final IWXAPI iwxapi,
      final FragmentActivity activity) {

    final BaseReq baseReq;
    int scene = 0;
    // Platforms 4 and 5 send a SendMessageToWX request, platform 6 opens a business view, and any
    // other platform is rejected.
    if (platform == 4
        || platform == 5) {

      // Types 1, 2 and 3 are allowed on both platforms, and type 6 only on platform 4. For
      // example, platform 5 with type 6 finds no match below and throws.
      final List<Integer> shareTypes = CollectionUtils.newArrayList(new Integer[]{1, 2, 3});
      if (platform == 4) {
        shareTypes.add(6);
      }

      final Integer[] supportedTypes = shareTypes.toArray(new Integer[0]);
      final int requestedType = shareRequest.getShareType();
      boolean supported = false;
      for (Integer supportedType : supportedTypes) {
        if (requestedType == supportedType) {
          supported = true;
          break;
        }
      }
      if (!supported) {
        throw new IllegalArgumentException(
            "WechatShareHelper share not support platform: " + platform
                + " , shareType: " + requestedType);
      }

      final SendMessageToWX.Req req = new SendMessageToWX.Req();
      // The transaction is the current time in milliseconds and later keys the share listener, so
      // it must be set before the listener is added.
      req.transaction = String.valueOf(System.currentTimeMillis());
      final int shareType = shareRequest.getShareType();
      final ShareMessage shareMessage = shareRequest.getMessage();
      WXMediaMessage msg;
      if (shareType == 1) {
        WXTextObject textObject = new WXTextObject();
        // Title and URL are joined with no separator. The title also serves as the description.
        textObject.text = shareMessage.title() + shareMessage.shareUrl();
        msg = new WXMediaMessage(textObject);
        msg.title = shareMessage.title();
        msg.description = shareMessage.title();
      } else if (shareType == 2) {
        WXWebpageObject textObject = new WXWebpageObject();
        textObject.webpageUrl = shareMessage.shareUrl();
        msg = buildMediaMessage(shareMessage, textObject);
      } else if (shareType == 3) {
        WXImageObject imageObject = new WXImageObject();
        ShareImage shareImage = shareMessage.shareImage();
        if (shareImage != null) {
          imageObject.imagePath = shareImage.getFilePath();
        }
        msg = buildMediaMessage(shareMessage, imageObject);
      } else if (shareType == 6) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareMessage.shareUrl();
        ShareExpandModel expandModel = shareMessage.shareExpandModel();
        if (expandModel instanceof ShareExpandMiniProgramModel) {
          ShareExpandMiniProgramModel miniProgramModel = (ShareExpandMiniProgramModel) expandModel;
          miniProgramObj.userName = miniProgramModel.userName();
          miniProgramObj.path = miniProgramModel.path();
          // Only types 1 and 2 pass through; every other value, including the builder's default 0,
          // becomes 0. Without a mini-program expand model, userName and path stay unset.
          int miniProgramType = miniProgramModel.type();
          if (miniProgramType == 1) {
            miniProgramObj.miniprogramType = 1;
          } else if (miniProgramType == 2) {
            miniProgramObj.miniprogramType = 2;
          } else {
            miniProgramObj.miniprogramType = 0;
          }
        }
        msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareMessage.title();
        msg.description = shareMessage.subTitle();
        ShareImage coverThumb = shareMessage.coverThumb();
        // Mini-program thumbnails come from fileToBytes with 128 * 1024 = 131072, not from the 160
        // x 160 decode used for other types, and only when the file exists.
        if (coverThumb != null && coverThumb.getFile() != null && coverThumb.getFile().exists()) {
          msg.thumbData = BitmapUtils.fileToBytes(coverThumb.getFile(), 128 * 1024);
        }
      } else {
        throw new IllegalArgumentException(
            "WechatShareHelper share not support shareType: " + shareType);
      }

      req.message = msg;
      // Platform 5 maps to the timeline scene and platform 4 to the session scene. The scene is
      // passed on to the listener below.
      req.scene = platform == 5 ? SendMessageToWX.Req.WXSceneTimeline :
          SendMessageToWX.Req.WXSceneSession;
      baseReq = req;
      scene = req.scene;
    } else if (platform == 6) {
      WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
      ShareExpandModel expandModel = shareRequest.getMessage().shareExpandModel();
      // If the expand model is not a WechatBusinessModel, the business-view request is still sent
      // with its fields unset, and scene stays 0.
      if (expandModel instanceof WechatBusinessModel) {
        WechatBusinessModel businessModel = (WechatBusinessModel) expandModel;
        req.businessType = businessModel.businessType();
        req.extInfo = businessModel.extInfo();
        // Every business-view request uses this fixed transaction, so all of them register their
        // listener under the same key.
        req.transaction = "-1000";
      }
      baseReq = req;
    } else {
      throw new IllegalArgumentException(
          "WechatShareHelper share not support platform: " + platform);
    }

    // The listener is added before sendReq. With a null callback, no listener is registered and
    // results go nowhere.
    if (shareCallback != null) {
      WechatManager.addShareListener(baseReq.transaction, scene, null,
          (errorCode, errorMessage, wechatShareResult) -> notifyResult(shareCallback, platform,
              errorCode, errorMessage, wechatShareResult));
    }

    // A false return becomes a ShareException, which the stream delivers to notifyError.
    if (!iwxapi.sendReq(baseReq)) {
      throw new ShareException(activity.getString(WechatResources.Strings.wechat_share_failed));
    }
    return baseReq;
  }

  private static void notifyResult(final ShareCallback shareCallback,
      final int platform, final int errorCode, final String errorMessage,
      final WechatShareResult wechatShareResult) {
    if (shareCallback == null || wechatShareResult == null) {
      return;
    }
    // started is checked first, so a result with both flags set reports only onStart.
    if (wechatShareResult.started) {
      shareCallback.onStart();
    } else if (wechatShareResult.success) {
      shareCallback.onSuccess();
    } else {
      // Details come from wechatShareResult, not from the errorCode and errorMessage parameters.
      // For example, platform 4 with code -2 and message "x" gives
      // {"platform":4,"errorCode":-2,"errorMessage":"x"}.
      JsonObject json = new JsonObject();
      json.addProperty("platform", platform);
      json.addProperty("errorCode", wechatShareResult.errorCode);
      json.addProperty("errorMessage", wechatShareResult.errorMessage);
      shareCallback.onError(new ShareException(json.toString()));
    }
  }

  private static void unregisterQuietly(final IWXAPI iwxapi) {
    // Exceptions from unregisterApp are swallowed so they cannot surface from doFinally.
    try {
      iwxapi.unregisterApp();
    } catch (Exception ignore) {
    }
  }

  private static void notifyError(
      final ShareCallback shareCallback,
      final Throwable thr) {
    if (shareCallback != null) {
      shareCallback.onError(thr);
    }
  }

  private static void handleResponse(final BaseReq response) {
    // ignored
  }

  /**
   * Shared by webpage and image shares. It sets the title, uses subTitle as the description and,
   * when a cover is given, adds a thumbnail that is null if the file is missing.
   */
  private WXMediaMessage buildMediaMessage(ShareMessage shareMessage, WXMediaMessage.IMediaObject imageObject) {
    WXMediaMessage msg = new WXMediaMessage(imageObject);
    msg.title = shareMessage.title();
    msg.description = shareMessage.subTitle();
    ShareImage coverThumb = shareMessage.coverThumb();
    if (coverThumb != null) {
      msg.thumbData = makeThumbData(coverThumb.getFile());
    }
    return msg;
  }

  @WorkerThread
  @Nullable
  private static byte[] makeThumbData(final File imageFile) {
    if (imageFile != null && imageFile.exists()) {
      // Decodes a scaled bitmap for 160 by 160 and converts it to bytes. A null or missing file
      // yields null.
      Bitmap bmp = BitmapUtils.decodeScaledBitmap(imageFile, 160, 160, false);
      return BitmapUtils.bitmapToBytes(bmp);
    }
    return null;
  }
}
