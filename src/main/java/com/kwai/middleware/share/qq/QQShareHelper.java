/*
 * Turns a ShareRequest into the Bundle that QQShareActivity hands to the QQ SDK. It starts that
 * activity for result through a ShareFragment with request code 4096 and maps the returned code
 * onto the ShareCallback. The InstanceHolder idiom builds the singleton lazily. It keeps no state,
 * so one instance serves every platform and request.
 */
package com.kwai.middleware.share.qq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.sharekit.ShareHelper;
import com.kwai.middleware.sharekit.api.ShareCallback;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.fragment.ShareFragment;
import com.kwai.middleware.sharekit.model.ShareImage;
import com.kwai.middleware.sharekit.model.ShareMediaData;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareRequest;

public final class QQShareHelper {
  public static QQShareHelper getInstance() {
    return QQShareHelper.InstanceHolder.instance;
  }

  public void share(final int platform, FragmentActivity activity,
      ShareRequest request, ShareCallback callback) {
    Bundle bundle = new Bundle();
    final Context context = Azeroth.get().getContext();
    // cflag is 0 for QQ and 1 for Qzone. Any other platform throws before anything starts.
    if (platform == 1) {
      bundle.putInt("cflag", 0);
    } else if (platform == 2) {
      bundle.putInt("cflag", 1);
    } else {
      throw new IllegalArgumentException(
          "QQShareHelper share not support platform: " + platform);
    }

    bundle.putString("appName", context.getString(ShareResources.StringResources.app_name));
    ShareMessage message = request.getMessage();
    // The cover thumbnail is the default image. Image shares (type 3) replace it with the full
    // share image.
    ShareImage imageStruct = message.coverThumb();
    // Share types map to req_type as follows. Types 1 and 2 become 1, with title, summary and
    // target URL. Type 3 becomes 5. Type 5 becomes 2, with an audio URL when media data exists.
    // Any other type throws.
    if (request.getShareType() == 1
        || request.getShareType() == 2) {
      bundle.putInt("req_type", 1);
      bundle.putString("title", message.title());
      bundle.putString("summary", message.subTitle());
      bundle.putString("targetUrl", message.shareUrl());

    } else if (request.getShareType() == 3) {
      bundle.putInt("req_type", 5);
      imageStruct = message.shareImage();

    } else if (request.getShareType() == 5) {
      bundle.putInt("req_type", 2);
      ShareMediaData musicStruct = message.mediaMetaData();
      if (musicStruct != null) {
        bundle.putString("audio_url", musicStruct.getUrl());
      }

    } else {
      throw new IllegalArgumentException(
          "QQShareHelper share not support shareType: " + request.getShareType());
    }

    // Both the URL and the local path are added when present, so an image given both ways sends
    // both keys.
    if (imageStruct != null) {
      if (!TextUtils.isEmpty(imageStruct.getUrl())) {
        bundle.putString("imageUrl", imageStruct.getUrl());
      }

      if (!TextUtils.isEmpty(imageStruct.getFilePath())) {
        bundle.putString("imageLocalUrl", imageStruct.getFilePath());
      }
    }

    // QQShareActivity reads and removes this before the Bundle goes to shareToQQ.
    bundle.putInt("KEY_SHARE_PLATFORM", platform);
    ShareHelper.startFragment(platform, activity, new ShareFragment(), null,
        new Intent(activity, QQShareActivity.class).putExtras(bundle),
        4096, (requestCode, resultCode, data) ->
            handleShareResult(callback, requestCode, resultCode, data));
  }

  /**
   * A null callback drops the result. Code 0 means success and 1 means cancel. Any other code
   * becomes a failure carrying the DATA string, which is empty when no Intent came back.
   */
  private static void handleShareResult(ShareCallback callback, int requestCode,
      int resultCode, Intent data) {
    if (callback == null) {
      return;
    }

    String message = data != null ? data.getStringExtra("DATA") : "";

    if (resultCode == 0) {
      callback.onSuccess();
    } else if (resultCode == 1) {
      callback.onCancel();
    } else {
      callback.onFailure(new ShareException(message));
    }
  }

  private QQShareHelper() {
  }

  private static final class InstanceHolder {
    private static final QQShareHelper instance = new QQShareHelper();
  }
}
