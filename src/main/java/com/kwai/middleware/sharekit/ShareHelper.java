/*
 * Provides the shared plumbing for launching share targets and reading their results.
 * startFragment swaps a headless ShareFragment into the activity under a single tag and starts the
 * target intent from it. When the result comes back for request code 4096, it forwards the result
 * to the caller and removes the fragment. startForResult wraps this for system share and maps
 * result code 4096 to onStart. buildSystemShareIntent builds the explicit ACTION_SEND intent for
 * text or image, and toPublicFile copies a file whose path starts with /data/data or /data/user
 * (the app's private storage) into the app's external cache directory, which other apps can read.
 */
package com.kwai.middleware.sharekit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.callback.ActivityCallback;
import com.kwai.middleware.azeroth.utils.TubeListUtils;
import com.kwai.middleware.sharekit.action.ShareCallback;
import com.kwai.middleware.sharekit.fragment.ShareFragment;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareRequest;

import java.io.File;

public final class ShareHelper {

  /**
   * Jump to the specified app for sharing; onStart is called once it reports back with result
   * code 4096
   *
   * @param activity that start the system share
   * @param shareIntent intent of the target app
   * @param shareCallback share callback
   */
  public static void startForResult(int platform, FragmentActivity activity, Intent shareIntent, ShareCallback shareCallback) {
    startFragment(platform, activity, new ShareFragment(), null, shareIntent, 4096, (requestCode, resultCode, data) ->
        handleCallback(
            shareCallback,
            requestCode,
            resultCode,
            data
        )
    );
  }

  private static void handleCallback(ShareCallback callback, int requestCode, int resultCode, Intent data) {
    // Any other result code, or any result when no callback was given, produces no callback at
    // all, so this path never reports onSuccess or onError.
    if (resultCode != 4096 || callback == null) {
      return;
    }
    callback.onStart();
  }

  public static void startFragment(int platform, FragmentActivity activity, ShareFragment fragment, Bundle fragmentParams, Intent startIntent, int shareCode, ActivityCallback activityCallback) {
    Bundle fragmentArg = new Bundle();
    // The platform goes into the fragment's arguments under KEY_SHARE_PLATFORM, replacing any
    // arguments it had.
    fragmentArg.putInt("KEY_SHARE_PLATFORM", platform);
    fragment.setArguments(fragmentArg);

    FragmentManager fm = activity.getSupportFragmentManager();
    // Only one share fragment lives under TAG_SHARE_FRAGMENT, so a leftover one from an earlier
    // share is removed first.
    Fragment oldFragment = fm.findFragmentByTag("TAG_SHARE_FRAGMENT");
    if (oldFragment != null)
      fm.beginTransaction().remove(oldFragment).commitAllowingStateLoss();

    // commitNow attaches the fragment before startShare runs on the next line, and the state-loss
    // variants let both commits go through even after the activity's state is saved.
    fm.beginTransaction().add(fragment, "TAG_SHARE_FRAGMENT").commitNowAllowingStateLoss();

    // the fragment is always started with request code 4096
    fragment.startShare(startIntent, 4096, (requestCode, resultCode, data) -> {
      // Results for other request codes are ignored, and the fragment stays attached.
      if (4096 != requestCode) {
        return;
      }
      if (activityCallback != null) {
        activityCallback.onActivityCallback(requestCode, resultCode, data);
      }
      // The fragment removes itself after forwarding, through its current activity; if it is
      // already detached, nothing is removed.
      FragmentActivity currentActivity = fragment.getActivity();
      if (currentActivity != null) {
        currentActivity.getSupportFragmentManager().beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss();
      }
    });
  }

  /**
   * Shares through the target app's own activity. Coming back with RESULT_CANCELED reports
   * onCancel, any other result onSuccess.
   */
  public static void shareBySystem(String packageName, String className, int platform, FragmentActivity activity,
      ShareRequest shareRequest, com.kwai.middleware.sharekit.api.ShareCallback shareCallback) {
    Intent intent = buildSystemShareIntent(packageName, className, shareRequest);
    startFragment(platform, activity, new ShareFragment(), null, intent, 4096, (requestCode, resultCode, data) -> {
      if (shareCallback == null) {
        return;
      }
      if (resultCode == android.app.Activity.RESULT_CANCELED) {
        shareCallback.onCancel();
      } else {
        shareCallback.onSuccess();
      }
    });
  }

  /**
   * Jump to the designated app for sharing
   *
   * @param packageName package of the target app
   * @param className activity of the target app
   * @param shareRequest request
   * @return Intent
   */
  public static Intent buildSystemShareIntent(String packageName, String className, ShareRequest shareRequest) {
    ShareMessage message = shareRequest.getMessage();
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setClassName(packageName, className);

    // Type 2, the web page, has no system-share form and throws here; WeiboShareApi.canShare
    // refuses it for system share.
    if (shareRequest.getShareType() == 1) {
      intent.setType("text/plain");
      // Text is the title and URL joined with no separator, as in the SDK path.
      intent.putExtra(Intent.EXTRA_TEXT, message.title() +  message.shareUrl());
    } else if (shareRequest.getShareType() == 3) {
      intent.setType("image/*");
      intent.putExtra(Intent.EXTRA_STREAM, message.shareImage().getFileUri());
    } else {
      throw new IllegalArgumentException("ShareHelper shareBySystem not support shareType: " + shareRequest.getShareType());
    }
    return intent;
  }

  @WorkerThread
  public static File toPublicFile(File imageFile) {
    String filePath = imageFile.getAbsolutePath();
    String privateDictPrefix = "/data/data";
    // Paths outside the /data/data and /data/user prefixes are returned unchanged, without
    // checking that they exist.
    if (!filePath.startsWith(privateDictPrefix) && !filePath.startsWith("/data/user")) {
      return imageFile;
    }

    if (!imageFile.exists()){
      throw new IllegalStateException("File not found! filePath: " + filePath);
    }

    File publicFile = imageFile;

    try {
      Context context = Azeroth.getInstance().getContext();
      File cacheDir = context.getExternalCacheDir();
      File targetFile = new File(cacheDir, imageFile.getName());
      // A file with the same name already in the cache directory is replaced, so two images with
      // the same name overwrite each other.
      if (targetFile.exists()) {
        targetFile.delete();
      }
      TubeListUtils.copyFile(imageFile, targetFile);
      publicFile = targetFile;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return publicFile;
  }
}
