/*
 * Builds and drives the upgrade dialog's content. createView inflates the layout and wires the
 * close and upgrade buttons. bindInfo fills in the text and picks the button mode from the upgrade
 * info and the controller's download state. The TextureView callbacks play a looping video, or
 * fall back to a still image. Taps go back to the UpgradeViewListener, and during a forced
 * download the view subscribes as a ProgressListener until the download finishes or the view is
 * hidden. The paused flag, set by release and cleared by show, keeps taps from acting while the
 * fragment is paused.
 */
package com.velbeno.upgrade.dialog;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.velbeno.upgrade.R;
import com.velbeno.upgrade.UpgradeManager;
import com.velbeno.upgrade.UpgradeView;
import com.velbeno.upgrade.UpgradeView.ProgressListener;
import com.velbeno.upgrade.UpgradeView.UpgradeViewListener;
import com.velbeno.upgrade.model.UpgradeInfo;

import java.io.File;

public final class UpgradeDialogView implements TextureView.SurfaceTextureListener, UpgradeView,
    ProgressListener {
  FrameLayout container;

  TextureView videoView;

  ImageView coverImage;

  ImageView closeButton;

  TextView titleView;

  TextView descView;

  TextView upgradeButton;

  TextView progressText;

  ProgressBar progressBar;

  FrameLayout progressContainer;

  /**
   * Covers the video area until playback has really advanced, and again after the texture is
   * destroyed.
   */
  FrameLayout placeHolder;

  private View hintView;

  private MediaPlayer mediaPlayer;

  private Surface surface;

  private Handler handler;

  private Uri videoUri;

  private UpgradeViewListener callback;

  /**
   * Set once a download has succeeded; switches the upgrade button from starting a download to
   * installing.
   */
  private boolean apkReady;

  private UpgradeInfo upgradeInfo;

  /**
   * Null until createView runs; bindInfo returns early until then.
   */
  private Activity activity;

  /**
   * True between the fragment's onPause and onResume; click handlers return at once while it is
   * set.
   */
  private boolean paused;

  @Override
  public View createView(@NonNull Activity activity, @NonNull LayoutInflater inflater,
      @NonNull UpgradeViewListener callback) {
    this.activity = activity;
    View rootView = inflater.inflate(R.layout.dialog_app_upgrade, null,
        false);
    container = rootView
        .findViewById(R.id.fl_version_info_container);
    videoView = rootView.findViewById(R.id.vv_version_info);
    coverImage = rootView.findViewById(R.id.iv_version_info);
    closeButton = rootView.findViewById(R.id.iv_close);
    closeButton.setOnClickListener(this::onCloseClicked);
    titleView = rootView.findViewById(R.id.tv_title);
    descView = rootView.findViewById(R.id.tv_desc);
    upgradeButton = rootView.findViewById(R.id.tv_upgrade_now);
    upgradeButton.setOnClickListener(this::onUpgradeClicked);
    progressText = rootView.findViewById(R.id.tv_download_progress);
    progressBar = rootView.findViewById(R.id.progressbar_download);
    progressContainer = rootView.findViewById(R.id.fl_progressbar_container);
    placeHolder = rootView.findViewById(R.id.fl_place_holder);
    hintView = rootView.findViewById(R.id.tv_hint);
    // Lets a long message scroll inside its own TextView.
    descView.setMovementMethod(new ScrollingMovementMethod());

    final ViewTreeObserver viewTreeObserver = container
        .getViewTreeObserver();
    // Sizes the media container once, after the first layout, to 4/7 of the root width: e.g. a
    // root 840 px wide gives 480 px height.
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Removed on the first call, so the resize happens only once.
          rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          int width = rootView.getWidth();
          int height = (int) (width * 0.5714285714285714);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, height);
          container.setLayoutParams(params);
        }
      });
    }
    // Playback starts only once the texture's surface exists, in onSurfaceTextureAvailable, which
    // uses the videoUri set by bindInfo.
    videoView.setSurfaceTextureListener(this);
    this.callback = callback;
    handler = new Handler(Looper.getMainLooper());
    // Reset, so a rebuilt view accepts taps again.
    paused = false;
    return rootView;
  }

  @Override
  public void bindInfo(@NonNull UpgradeInfo info, int state) {
    if (activity == null) {
      return;
    }
    upgradeInfo = info;
    titleView.setText(upgradeInfo.title);
    descView.setText(upgradeInfo.message);

    // Progress is hidden by default and shown only for a forced download in state 1.
    progressContainer.setVisibility(View.INVISIBLE);
    // Forced updates have no close button. State 1 resubscribes to progress, since the view can be
    // rebuilt mid-download, and state 2 goes straight to install.
    if (upgradeInfo.forceUpdate) {
      closeButton.setVisibility(View.GONE);
      // state 1: downloading, 2: download finished
      if (state == 1) {
        callback.setProgressListener(this);
        upgradeButton.setVisibility(View.INVISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
      } else if (state == 2) {
        apkReady = true;
        upgradeButton.setText(R.string.upgrade_apk);
      }
    } else {
      // Non-forced updates keep the close button; market upgrades get their own label, and
      // otherwise a hint is shown as well.
      if (upgradeInfo.useMarket) {
        upgradeButton.setText(R.string.upgrade_by_market);
      } else {
        hintView.setVisibility(View.VISIBLE);
        upgradeButton.setText(R.string.upgrade_now);
      }
    }
    // media type 1: image, 2: video; otherwise the bundled video is played
    if (upgradeInfo.mediaType == 0
        || upgradeInfo.mediaUrl == null || upgradeInfo.mediaUrl.isEmpty()) {
      videoView.setVisibility(View.VISIBLE);
      coverImage.setVisibility(View.GONE);
      // Bundled raw video as an android.resource URI built from the package name and resource id.
      videoUri = Uri.parse(
          ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + activity.getPackageName() + "/"
              + R.raw.upgrade_download);
    } else {
      if (upgradeInfo.mediaType == 1) {
        videoView.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
        coverImage.setImageURI(Uri.fromFile(new File(upgradeInfo.mediaUrl)));
      } else if (upgradeInfo.mediaType == 2) {
        videoView.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.GONE);
        videoUri = Uri.fromFile(new File(upgradeInfo.mediaUrl));
      }
    }
  }

  /**
   * Only toggles paused; the player and the progress subscription keep running.
   */
  @UiThread
  @Override
  public void release() {
    paused = true;
  }

  @UiThread
  @Override
  public void show() {
    paused = false;
  }

  /**
   * Releases video resources and stops progress updates; the fragment calls this on dismiss and on
   * view destruction.
   */
  @UiThread
  @Override
  public void hide() {
    releasePlayer();
    if (callback != null) {
      callback.removeProgressListener(this);
    }
  }

  /**
   * Each resource is nulled after release, so repeated calls do nothing.
   */
  private void releasePlayer() {
    if (mediaPlayer != null) {
      try {
        // stop throws IllegalStateException when the player isn't in a stoppable state; catching
        // it lets setSurface and release still run.
        mediaPlayer.stop();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
      mediaPlayer.setSurface(null);
      mediaPlayer.release();
      mediaPlayer = null;
    }
    if (surface != null) {
      surface.release();
      surface = null;
    }
  }

  /**
   * Creates the player on the new surface and prepares the looping video asynchronously; start
   * happens in onPrepared.
   */
  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    try {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setDataSource(activity, videoUri);
      surface = new Surface(surfaceTexture);
      mediaPlayer.setSurface(surface);
      mediaPlayer.prepareAsync();
      mediaPlayer.setLooping(true);
      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
          // The placeholder stays over the texture until playback position moves.
          placeHolder.setVisibility(View.VISIBLE);
          if (mediaPlayer == null) {
            return;
          }
          mediaPlayer.start();
          // Polls every 20 ms until getCurrentPosition is above 0, then hides the placeholder;
          // polling stops if the player was released meanwhile.
          Runnable runnable = new Runnable() {
            @Override
            public void run() {
              if (mediaPlayer == null) {
                handler.removeCallbacks(this);
                return;
              }
              if (mediaPlayer.getCurrentPosition() > 0) {
                placeHolder.setVisibility(View.INVISIBLE);
                handler.removeCallbacks(this);
              } else {
                handler.postDelayed(this, 20);
              }
            }
          };
          handler.postDelayed(runnable, 20);
        }
      });
      // Returning true marks the error handled, so the completion listener isn't called; the cover
      // image takes the video's place.
      mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
          releasePlayer();
          activity.runOnUiThread(UpgradeDialogView.this::showFallbackImage);
          return true;
        }
      });
    } catch (Exception e) {
      // Any setup failure, such as a data source that can't be opened, shows the cover image
      // instead.
      activity.runOnUiThread(UpgradeDialogView.this::showFallbackImage);
      e.printStackTrace();
    }
  }

  /**
   * Swaps video for the cover image view; bindInfo sets that image only for mediaType 1.
   */
  private void showFallbackImage() {
    videoView.setVisibility(View.GONE);
    placeHolder.setVisibility(View.GONE);
    coverImage.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  /**
   * Returning true lets the TextureView release the SurfaceTexture; the placeholder covers the
   * area until a new texture plays.
   */
  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    releasePlayer();
    placeHolder.setVisibility(View.VISIBLE);
    videoView.setVisibility(View.INVISIBLE);
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  @UiThread
  @Override
  public void onProgressChanged(int progress) {
    progressBar.setProgress(progress);
    // E.g. 42 shows "42%", since %% prints a literal percent sign.
    progressText.setText(String.format("%d%%", progress));
    // From 50 on the text is white; this method never switches it back.
    if (progress >= 50) {
      progressText.setTextColor(Color.WHITE);
    }
  }

  @UiThread
  @Override
  public void onFinished(boolean success) {
    // Unsubscribes first; the controller iterates over a copy, so this removal doesn't disturb its
    // loop.
    callback.removeProgressListener(this);
    if (success) {
      apkReady = true;
      upgradeButton.setText(R.string.upgrade_apk);
    } else {
      Activity top = UpgradeManager.getActivityProvider().getActivity();
      if (top != null) {
        Resources resources = top.getResources();
        Toast.makeText(top, resources.getString(R.string.apk_download_failed),
            Toast.LENGTH_SHORT).show();
      }
    }
    // Either way the button returns and the progress bar hides, so a failed download can be
    // retried.
    upgradeButton.setVisibility(View.VISIBLE);
    progressContainer.setVisibility(View.INVISIBLE);
  }

  private void onUpgradeClicked(View view) {
    // Taps between the fragment's onPause and onResume are ignored.
    if (paused) {
      return;
    }
    // Before success, a tap asks the controller to start. For non-forced updates the controller
    // then releases the dialog, so only forced updates switch to the progress bar.
    if (!apkReady) {
      callback.onShow();
      if (upgradeInfo.forceUpdate) {
        callback.setProgressListener(this);
        upgradeButton.setVisibility(View.INVISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
      }
    } else {
      // After success, a tap installs through the controller's onAttach.
      callback.onAttach(activity);
    }
  }

  /**
   * Close tap; the button is hidden for forced updates, and onHide ignores them in any case.
   */
  private void onCloseClicked(View view) {
    if (paused) {
      return;
    }
    callback.onHide();
  }
}
