/*
 * Runs at most one upgrade flow at a time, marked by running, from the UI-thread entry points.
 * startUpgrade turns away a second call or a disabled config, then checks (after an optional
 * delay) whether the check interval has passed and asks the requester. The reply becomes an
 * UpgradeInfo for the callback. A newer version that is forced or past the prompt interval goes to
 * a new UpgradeController, which clears running through the runnable it is given; every other
 * outcome ends through end with a status.
 */
package com.velbeno.upgrade.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.velbeno.upgrade.DownloadListener;
import com.velbeno.upgrade.UpgradeCallback;
import com.velbeno.upgrade.UpgradeConfig;
import com.velbeno.upgrade.UpgradeHandler;
import com.velbeno.upgrade.UpgradeManager;
import com.velbeno.upgrade.UpgradeView;
import com.velbeno.upgrade.model.UpgradeInfo;
import com.velbeno.upgrade.network.CheckUpgradeRequestListener;
import com.velbeno.upgrade.network.CheckUpgradeRequestListener.UpgradeResponse;

/**
 * Runs one upgrade at a time: asks the server through the requester, reports the info to the
 * callback and hands a newer version to an UpgradeController, which shows the dialog and downloads
 * the package. Status codes given to the listener: 2 check failed, 3 no newer version, 4 checked or
 * prompted too recently, 9 upgrade disabled by the caller, 10 another run is going on.
 */
public final class UpgradeDialogHandler implements UpgradeHandler {
  private static final String PREFS_NAME = "upgrade_dialog";
  private static final String KEY_CHECK_TIME = "last_check_time";

  /**
   * Main-looper handler, so the delayed check also runs on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  private UpgradeCallback callback;

  private boolean running;

  @UiThread
  @Override
  public void startUpgrade(@NonNull UpgradeConfig config, DownloadListener listener,
      UpgradeView view, Activity activity) {
    // onStart fires even for a call that is then turned away with 10 or 9.
    if (listener != null) {
      listener.onStart();
    }
    if (running) {
      // notifyEnd, not end, so a rejected call leaves the active run's flag set.
      notifyEnd(listener, 10);
      return;
    }
    if (!config.enabled) {
      notifyEnd(listener, 9);
      return;
    }
    // Set before the delay, so a call made while the delayed check is pending is turned away with
    // 10.
    running = true;
    if (config.initialDelayMs > 0) {
      handler.postDelayed(() -> check(config, listener, view), config.initialDelayMs);
    } else {
      check(config, listener, view);
    }
  }

  @UiThread
  @Override
  public void setCallback(@NonNull UpgradeCallback callback) {
    this.callback = callback;
  }

  private void check(UpgradeConfig config, DownloadListener listener, UpgradeView view) {
    SharedPreferences prefs = UpgradeManager.getApplication()
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    long now = System.currentTimeMillis();
    // Example: last check at 1,000, interval 600,000, now 300,000; 299,000 is below the interval,
    // so the run ends with 4. With no stored time the stored value is 0, so the first check
    // proceeds.
    if (now - prefs.getLong(KEY_CHECK_TIME, 0) < config.checkIntervalMs) {
      end(listener, 4);
      return;
    }
    UpgradeManager.getRequesterProvider().getRequester()
        .checkUpgrade(new CheckUpgradeRequestListener() {
          @Override
          public void onSuccess(UpgradeResponse response) {
            // The time is stored only for a non-null reply, so a null one lets the next run ask
            // again at once.
            if (response != null) {
              prefs.edit().putLong(KEY_CHECK_TIME, now).apply();
            }
            if (listener != null) {
              listener.onServerInfo();
            }
            onResponse(response, now, config, listener, view);
          }

          @Override
          public void onError(Throwable error) {
            end(listener, 2);
          }
        });
  }

  private void onResponse(UpgradeResponse response, long checkTime, UpgradeConfig config,
      DownloadListener listener, UpgradeView view) {
    if (response == null) {
      end(listener, 2);
      return;
    }
    // The beta is used before the release; with neither, canUpgrade is forced false and the run
    // ends with 3.
    UpgradeInfo.Builder builder = new UpgradeInfo.Builder().setCanUpgrade(response.mCanUpgrade);
    // A beta offered to this user takes the place of the release.
    if (response.mBetaInfo != null) {
      UpgradeResponse.BetaInfo beta = response.mBetaInfo;
      builder.setForceUpdate(beta.forceUpdate || config.forced)
          .setUseMarket(beta.useMarket)
          .setTitleAndMessage(beta.title, beta.message)
          .setDownloadInfo(beta.downloadUrl, beta.versionCode)
          .setMediaInfo(null, null, beta.mediaType);
      // mediaUrl is set on the builder field directly, after setMediaInfo was given null for it.
      builder.mediaUrl = beta.mediaUrl;
    } else if (response.mReleaseInfo != null) {
      UpgradeResponse.ReleaseInfo release = response.mReleaseInfo;
      builder.setForceUpdate(release.forceUpdate || config.forced)
          .setUseMarket(release.useMarket)
          .setTitleAndMessage(release.title, release.message)
          .setDownloadInfo(release.downloadUrl, release.versionCode);
    } else {
      builder.setCanUpgrade(false);
    }
    builder.lastCheckTime = checkTime;
    // Example: checked at 1,000 with a 600,000 interval gives nextCheckTime 601,000.
    builder.nextCheckTime = checkTime + config.checkIntervalMs;
    UpgradeInfo info = builder.build();
    // The callback gets the info even when no upgrade follows.
    if (callback != null) {
      callback.onUpgradeInfo(info);
    }
    if (!info.canUpgrade) {
      end(listener, 3);
      return;
    }
    // A forced update skips the prompt interval; otherwise a prompt shown within promptIntervalMs
    // ends the run with 4.
    if (!info.forceUpdate
        && System.currentTimeMillis() - UpgradeHelper.getLastPromptTime() < config.promptIntervalMs) {
      end(listener, 4);
      return;
    }
    if (listener != null) {
      listener.onDialogShow();
    }
    // running stays true until the controller runs the runnable passed here.
    new UpgradeController().init(info, listener, view != null ? view : new UpgradeDialogView(),
        () -> running = false, config);
  }

  /**
   * Every outcome after running was set goes through here, clearing the flag before the listener
   * hears the status.
   */
  private void end(DownloadListener listener, int status) {
    running = false;
    notifyEnd(listener, status);
  }

  private static void notifyEnd(DownloadListener listener, int status) {
    if (listener != null) {
      listener.onEnd(status);
    }
  }
}
