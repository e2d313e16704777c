/*
 * Drives one upgrade prompt from start to end. init stores the upgrade data and a downloader, and
 * registers activity lifecycle callbacks that re-show the dialog on resume and dismiss it when its
 * activity pauses. It then shows the dialog through UpgradeDialogFragment, which reads this
 * controller back via DialogHostAdapter. User actions return through the UpgradeViewListener
 * methods: onShow starts the download, onHide ends the flow and onAttach installs the file.
 * Download events reach PackageDownloadListener and are posted to the main thread, where they
 * update the shared state field and the progress listeners. They end in notifyFinished, which
 * reports a result code at most once per init.
 */
package com.velbeno.upgrade.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.UiThread;

import com.kwai.middleware.azeroth.utils.SystemUtils;
import com.velbeno.upgrade.R;
import com.velbeno.upgrade.UpgradeConfig;
import com.velbeno.upgrade.DownloadListener;
import com.velbeno.upgrade.UpgradeManager;
import com.velbeno.upgrade.UpgradeView;
import com.velbeno.upgrade.UpgradeView.ProgressListener;
import com.velbeno.upgrade.UpgradeView.UpgradeViewListener;
import com.velbeno.upgrade.model.UpgradeInfo;
import com.velbeno.upgrade.network.UpgradeDownloadListener;
import com.velbeno.upgrade.network.UpgradeDownloader;

import java.util.ArrayList;
import java.util.List;

public final class UpgradeController implements UpgradeViewListener {
  /**
   * Content view handed to the dialog fragment; the controller itself only passes it on through
   * DialogHostAdapter.
   */
  UpgradeView view;

  /**
   * Activity the dialog was last shown on; the pause callback dismisses only when this one pauses,
   * and dismissDialog clears it.
   */
  Activity currentActivity;

  UpgradeConfig config;

  /**
   * Progress subscribers, typically the dialog view during a forced download; loops iterate over a
   * copy because a listener removes itself from inside onFinished.
   */
  private List<ProgressListener> listeners = new ArrayList<>();

  private DismissListener dismissListener;

  private UpgradeDownloader downloader;

  private UpgradeInfo upgradeInfo;

  private DownloadListener listener;

  /**
   * Single adapter that exposes this controller's current fields, so a recreated fragment sees the
   * latest info and state.
   */
  private UpgradeDialogFragment.DialogProvider dialogHost = new DialogHostAdapter();

  /**
   * True between showDialog and dismissDialog; makes both calls idempotent, so repeated resume
   * events don't stack dialogs.
   */
  private boolean shown;

  /**
   * True from init until notifyFinished; once false, download callbacks are dropped and no further
   * result is reported.
   */
  private boolean active;

  /**
   * Main-looper handler; download callbacks post through it so listener and view updates run on
   * the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  // 0: idle, 1: downloading, 2: download finished
  int state = 0;

  /**
   * Holds either the init callback set or the activity watcher, never both at once; whoever
   * unregisters it also nulls the field.
   */
  private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

  private int taskId = -1;

  /**
   * 初始化
   *
   * @param upgradeInfo     升级信息
   * @param listener        升级结果监听器
   * @param view            内容展示布局
   * @param dismissListener 升级dialog消失监听器
   */
  @UiThread
  public void init(UpgradeInfo upgradeInfo, DownloadListener listener, UpgradeView view,
      DismissListener dismissListener, UpgradeConfig config) {
    this.upgradeInfo = upgradeInfo;
    this.listener = listener;
    this.view = view;
    this.dismissListener = dismissListener;
    this.config = config;
    // A downloader is fetched anew from the manager's provider on every init.
    downloader = UpgradeManager.getDownloaderProvider().getDownloader();
    active = true;
    // The null check keeps a repeated init from registering a second callback set while the first
    // is still registered.
    if (lifecycleCallbacks == null) {
      lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
          // Any resumed activity re-shows the dialog; showDialog ignores the call while it is
          // already shown.
          showDialog();
        }

        @Override
        public void onActivityPaused(Activity activity) {
          // Only a pause of the activity hosting the dialog dismisses it; pauses of other
          // activities leave it up.
          if (currentActivity == activity) {
            dismissDialog();
          }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
      };
      UpgradeManager.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    // The callbacks only react to later events, so the first dialog is shown here directly.
    showDialog();
  }

  /**
   * Records the host activity and asks the fragment to show, allowing cancel only when
   * config.forced is false. It then sends a report with -1 in its last field, where onFinish's
   * report puts upgradeInfo.mediaType.
   */
  void showDialog() {
    if (shown) {
      return;
    }
    shown = true;
    currentActivity = UpgradeManager.getActivityProvider().getActivity();
    UpgradeDialogFragment.showDialog(dialogHost, !config.forced);
    UpgradeHelper.Report report = new UpgradeHelper.Report(upgradeInfo.title, upgradeInfo.message,
        upgradeInfo.downloadUrl, System.currentTimeMillis(), -1);
    UpgradeHelper.report(report);
  }

  /**
   * Stops listening to activity events before dismissing; used when a flow ends and when a
   * non-forced download moves to the background.
   */
  private void release() {
    if (lifecycleCallbacks != null) {
      UpgradeManager.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
      lifecycleCallbacks = null;
    }
    dismissDialog();
  }

  /**
   * Skipped unless shown; clears currentActivity so the pause check no longer matches, then
   * removes the fragment.
   */
  void dismissDialog() {
    if (!shown) {
      return;
    }
    shown = false;
    currentActivity = null;
    UpgradeDialogFragment.dismissDialog();
  }

  @UiThread
  @Override
  public void setProgressListener(ProgressListener listener) {
    listeners.add(listener);
  }

  @UiThread
  @Override
  public void removeProgressListener(ProgressListener listener) {
    listeners.remove(listener);
  }

  /**
   * Reached from the view's upgrade button while no APK is ready. A market upgrade ends here;
   * otherwise it notifies the DownloadListener, marks state 1 and starts a download, unless one is
   * already running.
   */
  @UiThread
  @Override
  public void onShow() {
    if (upgradeInfo.useMarket && SystemUtils.isAppInstalled(UpgradeManager.getApplication(),
        UpgradeManager.getApplication().getPackageName())) {
      // Code 12 ends the flow before any download starts; release then removes the callbacks and
      // the dialog.
      notifyFinished(12);
      release();
      return;
    }
    // State 1 means a download is in flight, so repeated taps don't start a second one; failure
    // and cancel reset it to 0, so a later tap can retry.
    if (state == 1) {
      return;
    }
    if (listener != null) {
      listener.onDownloadStart();
    }
    for (ProgressListener progressListener : new ArrayList<>(listeners)) {
    }
    state = 1;
    // Flag choice: forced gives (false, true), non-forced with a filter list gives (true, false),
    // otherwise (true, true). E.g. forceUpdate false and filterList ["a.B"] leads to
    // startDownload(true, false).
    if (upgradeInfo.forceUpdate) {
      startDownload(false, true);
    } else if (config.filterList.size() > 0) {
      startDownload(true, false);
    } else {
      startDownload(true, true);
    }
    // A non-forced download continues with the dialog gone, while a forced one keeps the dialog
    // and callbacks so the view can show progress.
    if (!upgradeInfo.forceUpdate) {
      release();
    }
  }

  /**
   * Close-button taps and dialog cancels land here. Forced updates can't be dismissed this way;
   * otherwise it tears down and reports code 5.
   */
  @UiThread
  @Override
  public void onHide() {
    if (upgradeInfo.forceUpdate) {
      return;
    }
    release();
    notifyFinished(5);
  }

  /**
   * Install step once the view has apkReady; the file comes from the same downloadUrl that
   * startDownload used for the file name.
   */
  @UiThread
  @Override
  public void onAttach(Context context) {
    InstallHelper.install(UpgradeHelper.getFile(upgradeInfo.downloadUrl), context);
  }

  /**
   * Opens a dialog through UpgradeHelper on the given activity once a download has finished.
   */
  private void launchDialog(Activity activity) {
    UpgradeHelper.showDialog(activity);
  }

  /**
   * Waits for a started activity whose class name is not in config.filterList, then launches the
   * dialog there.
   */
  private void registerActivityWatcher() {
    // Does nothing while a callback set is held. When the current activity is missing or filtered,
    // onActivityStarted calls this again, which returns here and leaves the watcher waiting for
    // the next start.
    if (lifecycleCallbacks == null) {
      lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
          Activity current = UpgradeManager.getActivityProvider().getActivity();
          if (current == null) {
            registerActivityWatcher();
            return;
          }
          String name = current.getClass().getName();
          boolean matched = false;
          // Exact class-name match: e.g. filterList ["com.x.SplashActivity"] skips that class but
          // not a subclass of it.
          for (String cls : config.filterList) {
            if (cls.equals(name)) {
              matched = true;
              break;
            }
          }
          if (matched) {
            registerActivityWatcher();
            return;
          }
          // Unregistering before posting keeps later starts from launching another dialog.
          if (lifecycleCallbacks != null) {
            UpgradeManager.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
          }
          // Posted, so the dialog is launched after this lifecycle callback has returned.
          handler.post(() -> launchDialog(current));
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
      };
      UpgradeManager.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
  }

  /**
   * Each call starts a new task with a new PackageDownloadListener; the file name is derived from
   * downloadUrl, matching the file that onAttach installs.
   */
  private void startDownload(boolean useBackup, boolean allowFallback) {
    taskId = downloader.download(upgradeInfo.downloadUrl, UpgradeHelper.getDownloadDir(),
        UpgradeHelper.getFileName(upgradeInfo.downloadUrl), useBackup, allowFallback,
        new PackageDownloadListener());
  }

  /**
   * The active flag lets only the first call through. Codes by caller: success 0, onHide 5, cancel
   * 6, failure 7, notifyRetry 8, market 12. The dismiss callback is posted, so it runs after the
   * current main-thread work.
   */
  private void notifyFinished(int progress) {
    if (!active) {
      return;
    }
    active = false;
    if (listener != null) {
      listener.onEnd(progress);
    }
    if (dismissListener != null) {
      handler.post(this::onDismissed);
    }
  }


  private void onDismissed() {
    dismissListener.onDismiss();
  }

  /**
   * Receives downloader events and forwards them to the main thread through handler; each entry
   * point drops events once active is false.
   */
  private final class PackageDownloadListener implements UpgradeDownloadListener {
    @Override
    public void onProgress(int progress) {
      if (!active) {
        return;
      }
      new StringBuilder("UpgradeDialog-DownListener:onProgress:").append(progress);
      handler.post(() -> notifyProgress(progress));
    }

    private void notifyProgress(int progress) {
      for (ProgressListener listener : new ArrayList<>(listeners)) {
        listener.onProgressChanged(progress);
      }
    }

    @Override
    public void onStart() {
      if (!active) {
        return;
      }
    }

    private void notifyRetry() {
      if (!upgradeInfo.forceUpdate) {
        notifyFinished(8);
      }
    }

    @Override
    public void onFailure(Throwable error) {
      if (!active) {
        return;
      }
      new StringBuilder("UpgradeDialog-DownListener:onError:").append(error.getMessage());
      handler.post(this::notifyFailure);
    }

    private void notifyFailure() {
      // Back to idle, so the next tap of the upgrade button starts a new download.
      state = 0;
      for (ProgressListener listener : new ArrayList<>(listeners)) {
        listener.onFinished(false);
      }
      // A forced flow stays open after a failure, so the user can tap again; only non-forced flows
      // end with code 7 and this toast.
      if (!upgradeInfo.forceUpdate) {
        notifyFinished(7);
        Activity top = UpgradeManager.getActivityProvider().getActivity();
        if (top != null) {
          Resources resources = top.getResources();
          Toast.makeText(top, resources.getString(R.string.apk_download_failed),
              Toast.LENGTH_SHORT).show();
        }
      }
    }

    @Override
    public void onFinish() {
      if (!active) {
        return;
      }
      UpgradeHelper.Report report = new UpgradeHelper.Report(upgradeInfo.title, upgradeInfo.message,
          upgradeInfo.downloadUrl, System.currentTimeMillis(), upgradeInfo.mediaType);
      UpgradeHelper.report(report);

      // With a non-empty filter list, a dialog is launched on the current activity if its class is
      // not listed; a missing or listed activity defers to registerActivityWatcher.
      if (config.filterList.size() > 0) {
        Activity current = UpgradeManager.getActivityProvider().getActivity();
        if (current == null) {
          registerActivityWatcher();
        } else {
          String name = current.getClass().getName();
          boolean matched = false;
          for (String cls : config.filterList) {
            if (cls.equals(name)) {
              matched = true;
              break;
            }
          }
          if (matched) {
            registerActivityWatcher();
          } else {
            if (lifecycleCallbacks != null) {
              UpgradeManager.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
              lifecycleCallbacks = null;
            }
            handler.post(() -> launchDialog(current));
          }
        }
      }

      // Posted after any launch posted above on the same handler, so launchDialog runs before
      // notifySuccess.
      handler.post(this::notifySuccess);
    }

    private void notifySuccess() {
      // State 2 lets a view rebound later go straight to the install button.
      state = 2;
      for (ProgressListener listener : new ArrayList<>(listeners)) {
        listener.onFinished(true);
      }
      if (UpgradeController.this.listener != null) {
        UpgradeController.this.listener.onDownloadFinish();
      }
      // A forced flow stays open with the dialog offering install; other flows report 0 and end.
      if (!upgradeInfo.forceUpdate) {
        notifyFinished(0);
      }
    }

    @Override
    public void onCancel() {
      if (!active) {
        return;
      }
      handler.post(this::notifyAborted);
    }

    private void notifyAborted() {
      // Same reset as a failure but without the toast, ending non-forced flows with code 6.
      state = 0;
      for (ProgressListener listener : new ArrayList<>(listeners)) {
        listener.onFinished(false);
      }
      if (!upgradeInfo.forceUpdate) {
        notifyFinished(6);
      }
    }
  }

  /**
   * Reads the controller's fields on each call, so a fragment that rebinds sees progress made
   * while it was away.
   */
  private final class DialogHostAdapter implements UpgradeDialogFragment.DialogProvider {
    @Override
    public UpgradeInfo getUpgradeInfo() {
      return upgradeInfo;
    }

    @Override
    public UpgradeView getView() {
      return view;
    }

    @Override
    public UpgradeViewListener getCallback() {
      return UpgradeController.this;
    }

    @Override
    public int getState() {
      return state;
    }
  }
}
