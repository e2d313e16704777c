/*
 * Drives the playback control bar of one tube item: a seek bar on a 0 to 10000 scale, position and
 * duration labels, a play/pause button and an episode link. onCreate finds the views, onBind wires
 * the player state listener, seek bar listener and a Timer that calls refreshProgress, and the
 * page-selected callback registers the buffer and swipe-seek listeners plus the screen-visibility
 * subscription that onPageUnselected undoes. The bar is shown at a given alpha, then hideHandler
 * fades it to 0.3 after the helper's hide delay; hideControls removes it outright. Seeking pauses,
 * seeks, then resumes in a completion callback.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.progress.DetailProgressHelper;
import com.velbeno.gifshow.detail.progress.ProgressHelper;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollAdapter;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.common.TubeFeedAdapter;
import com.velbeno.gifshow.tube2.slideplay.common.TubeTouchListeners;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.plugin.player.PlayerListeners.PlayerStateListener;
import com.velbeno.utility.CountdownTimer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TubePlayControlPresenter extends PresenterV2 {
  /**
   * Length of the fade animation run by hideHandler, one second.
   */
  private static final long HIDE_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);
  private static final int SIDE_LIST_WIDTH = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.dimen.tube_play_side_list_width);

  DetailController playModule;
  QPhoto photo;

  List<SlidePlayListener> playListeners;
  PlayStateChecker swipeMovement;
  TubeTouchListeners progressMovement;
  List<PageScrollListener> interceptors;
  Observable<ScreenVisibilityEvent> screenVisibleEvents;
  ValueHolder<Boolean> clearScreenMode;

  /**
   * Rebuilt on every onBind from the player and photo; all position, duration, pause, resume and
   * seek calls go through it.
   */
  ProgressHelper playerController;

  /**
   * Null until onBind finds a non-null player, which is why startDelayTimer and stopDelayTimer
   * check for null.
   */
  private CountdownTimer delayTimer;
  /**
   * Buffered amount on the seek bar's 0 to 10000 scale, written by bufferListener and shown as
   * secondary progress.
   */
  private int bufferPercent;

  private View controllerView;
  TextView positionText;
  SeekBar seekBar;
  private TextView durationText;

  private ImageView playControlIcon;

  ImageView playControlBtn;
  private TextView episodeText;

  private TubeFeedAdapter photosAdapter;

  private Disposable screenVisibleSubscription;

  /** Kept in a field so that onUnbind can remove what onBind added. */
  private final PlayerStateListener stateListener = this::onPlayStatusChanged;

  @Override
  protected final void onCreate() {
    super.onCreate();
    final View controller = getRootView();
    controllerView = controller.findViewById(TubeResources.IdResources.player_controller);
    playControlBtn = (ImageView) controller.findViewById(TubeResources.IdResources.player_control_btn);
    positionText = (TextView) controller.findViewById(TubeResources.IdResources.player_current_position);
    seekBar = (SeekBar) controller.findViewById(TubeResources.IdResources.player_seekbar);
    durationText = (TextView) controller.findViewById(TubeResources.IdResources.player_duration);
    episodeText = (TextView) controller.findViewById(TubeResources.IdResources.player_episode);
    // Looked up with the same id as playControlBtn, so both fields refer to one view.
    playControlIcon = (ImageView) controller.findViewById(TubeResources.IdResources.player_control_btn);
    episodeText.setOnClickListener(this::onEpisodeClick);
    playControlIcon.setOnClickListener(this::onPlayButtonClick);

    // The adapter comes from the activity's recycler view; onPageSelected later gives it this
    // presenter's play-toggle callback.
    RecyclerView player = (RecyclerView) getActivity().findViewById(TubeResources.IdResources.tube_photos_recycler_view);
    photosAdapter = (TubeFeedAdapter) player.getAdapter();

    // init player controller UI
    controllerView.setEnabled(false);  // disable at first
    // setSplitTrack exists only from API 21, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      seekBar.setSplitTrack(false);
    }
    seekBar.setProgress(0);
    // Progress is held in ten-thousandths of the duration; every conversion here and in
    // ProgressSeekListener divides by 10000f to match.
    seekBar.setMax(10000);
    // The touch listener only toggles swipe blocking and returns false, so the SeekBar still
    // handles the drag itself.
    seekBar.setOnTouchListener(this::onSeekTouch);
  }

  private void onEpisodeClick(View view) {
    // Opens the side feed only when it is not already shown, but logs the click either way.
    if (!swipeMovement.isSideFeedShown()) {
      swipeMovement.showSideFeed();
    }
    TubeDetailLogger.logClickEpisode(photo);
  }

  private void onPlayButtonClick(View v) {
    togglePlay(true, 2);
  }

  private boolean onSeekTouch(View view, MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      // Blocks page swiping while a finger is on the seek bar so the drag moves the bar, not the
      // pager; UP and CANCEL both release it so an interrupted gesture does not leave swiping
      // blocked.
      swipeMovement.setSwipeBlocked(true);
    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
      swipeMovement.setSwipeBlocked(false);
    }
    return false;
  }

  @Override
  protected final void onBind() {
    super.onBind();
    // Added before the null-player return, so the scroll listener is registered on every bind and
    // onUnbind can always remove it.
    interceptors.add(visibilityListener);

    playerController = new DetailProgressHelper(playModule.getPlayer(), photo, 3);
    // With no player nothing else is set up: no slide listener, state listener, seek bar listener
    // or delayTimer.
    if (playModule.getPlayer() == null) {
      return;
    }

    playListeners.add(slidePlayListener);
    playModule.getPlayer().addStateListener(stateListener);

    seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

    // refreshProgress runs on every tick but does nothing until a status of 3 enables the
    // controller view.
    delayTimer = new CountdownTimer(60, this::refreshProgress);
  }

  private void onPlayStatusChanged(int status) {
    // Status 3 starts refresh and enables the controller; status 4 deselects the button and stops
    // the timer only if the controller was enabled. Other values change nothing.
    if (status == 3) {
      startDelayTimer();
      playControlBtn.setSelected(true);
      controllerView.setEnabled(true);
    } else if (status == 4) {
      playControlBtn.setSelected(false);
      if (controllerView.isEnabled()) {
        stopDelayTimer();
      }
    }
  }

  private void togglePlay(boolean showController, int from) {
    // Does nothing unless the player exists and reports prepared, so taps before preparation are
    // ignored.
    if (playModule.getPlayer() != null && playModule.getPlayer().isActive()) {
      if (showController) {
        showControls(1f);
      }

      // Play and pause are requested with a PlayEvent passed to EventBus.getDefault().d, not by calling the
      // player; only the resume branch selects the button, the pause branch leaves it to
      // onPlayStatusChanged.
      if (playModule.getPlayer().isPaused()) {
        EventBus.getDefault().post(new PlayEvent(photo.mEntity, PlayEvent.Status.RESUME, 1));
        playControlBtn.setSelected(true);
        TubeDetailLogger.logPhotoResume(photo);
      } else {
        EventBus.getDefault().post(new PlayEvent(photo.mEntity, PlayEvent.Status.PAUSE, 1));
        TubeDetailLogger.logPhotoPause(photo);
      }
    }
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();
    interceptors.remove(visibilityListener);
    playListeners.remove(slidePlayListener);
    if (playModule.getPlayer() != null) {
      playModule.getPlayer().removeStateListener(stateListener);
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    // Repeats the onPageUnselected cleanup so the subscription, pending fade, timer and buffer
    // listener are released on destroy as well.
    RxUtil.dispose(screenVisibleSubscription);
    hideHandler.removeCallbacksAndMessages(null);
    stopDelayTimer();
    unregisterBufferListener();
    // Clears the shared progress listener only if it is still this presenter's, leaving another
    // item's listener in place.
    if (progressMovement.getProgressListener() == progressListener) {
      progressMovement.setProgressListener(null);
    }
  }

  private void refreshProgress() {
    // Skipped while the controller is disabled, and on zero duration to avoid dividing by zero.
    if (!controllerView.isEnabled()) {
      return;
    }
    long position = playerController.getCurrentPosition();
    long duration = playerController.getDuration();
    if (duration == 0) {
      return;
    }

    // Example: 30000 ms into a 120000 ms video gives 30000 × 10000 / 120000 = 2500, a quarter of
    // the bar.
    float pos = position * 1.0f * 10000f / duration;
    seekBar.setProgress((int) pos);
    seekBar.setSecondaryProgress(bufferPercent);

    positionText.setText(formatTime(position));

    // Durations under one second are shown as 00:01 rather than 00:00.
    durationText.setText(formatTime(Math.max(duration, 1000)));
  }

  /**
   * Bound to the main looper so the fade always runs on the UI thread; it fades on any message,
   * though only what 1 is ever sent or removed.
   */
  final Handler hideHandler = new Handler(Looper.getMainLooper()) {
    @Override public final void handleMessage(Message msg) {
      controllerView.animate()
          .alpha(0.3f)
          .setDuration(HIDE_DELAY_MILLIS)
          .start();
    }
  };

  private final com.kwai.video.ksvodplayerkit.ProgressListener  bufferListener = new com.kwai.video.ksvodplayerkit.ProgressListener() {
    @Override public final void onProgress(@Nullable com.kwai.video.ksvodplayerkit.ProgressInfo bufferInfo) {
      if (bufferInfo == null) {
        return;
      }
      // Ratio of bufferInfo.progress to bufferInfo.total scaled to 10000 to line up with the seek
      // bar; the division is done in float, so a zero total does not throw. Null info leaves the
      // previous value.
      bufferPercent = (int) (bufferInfo.progress * 10000L * 1.0f / bufferInfo.total);
    }

    @Override public final void onPaused(@Nullable com.kwai.video.ksvodplayerkit.ProgressInfo bufferInfo) { }
    @Override public final void onCompleted(@Nullable com.kwai.video.ksvodplayerkit.ProgressInfo bufferInfo) { }
    @Override public final void onFailed(@Nullable com.kwai.video.ksvodplayerkit.ProgressInfo bufferInfo) { }
  };

  private void unregisterBufferListener() {
    if (playModule.getPlayer() != null) {
      playModule.getPlayer().removeEventListener(bufferListener);
    }
  }

  private final SlidePlayListener slidePlayListener = new SlidePlayListenerAdapter() {
    @Override public final void onPageSelected() {
      // Only the selected page owns the shared progress listener and the buffer listener;
      // onPageUnselected gives them up.
      progressMovement.setProgressListener(progressListener);
      playModule.getPlayer().addEventListener(bufferListener);
      // The subscription is stored so onPageUnselected and onDestroy can dispose it.
      screenVisibleSubscription = RxUtil.renew(screenVisibleSubscription, this::subscribeScreenVisible);
      // In clear-screen mode with the side feed closed the bar starts dim at 0.3 alpha; in every
      // other case it starts hidden.
      if (clearScreenMode.get() && !swipeMovement.isSideFeedShown()) {
        showControls(0.3f);
      } else {
        hideControls();
      }
      // The adapter's callback pauses or resumes without flashing the controls, because togglePlay
      // gets false for showController.
      photosAdapter.setOnPlayToggleListener(this::onSlideProgress);
    }

    private Disposable subscribeScreenVisible(Void ignore) {
      return screenVisibleEvents.subscribe(this::onScreenVisibleChanged);
    }

    private void onScreenVisibleChanged(ScreenVisibilityEvent event) {
      // A hidden screen or the comment panel hides the bar; any other event shows it fully and
      // restarts the fade countdown.
      if (!event.visible || event.type == ChangeScreenVisibleEvent.Type.SHOW_COMMENT) {
        hideControls();
      } else {
        showControls(1f);
      }
    }

    private void onSlideProgress(int adapterProgress) {
      togglePlay(false, adapterProgress);
    }

    @Override public final void onPageUnselected() {
      // unregister if registered.
      if (progressMovement.getProgressListener() == progressListener) {
        progressMovement.setProgressListener(null);
      }
      unregisterBufferListener();

      // Stopping the timer and dropping pending fades keeps an unselected item from updating or
      // animating its bar.
      stopDelayTimer();
      hideHandler.removeCallbacksAndMessages(null);
      RxUtil.dispose(screenVisibleSubscription);
    }
  };

  private final PageScrollListener visibilityListener = new PageScrollAdapter() {
    @Override public final void onProgressChanged(float percent, boolean fromUser) {
      // In clear-screen mode any scroll hides the bar; it returns only when the scroll settles at
      // exactly 1.
      if (percent > 0 && clearScreenMode.get()) {
        hideControls();
      }
    }

    @Override public final void onSlideFinished(float percent) {
      if (clearScreenMode.get() && percent == 1) {
        showControls(1f);
      }
    }
  };

  private final TubeTouchListeners.ProgressListener progressListener = new TubeTouchListeners.ProgressListener() {
    // Progress at seek start; each move is applied to this saved value, so the finger's total
    // travel, not each step, sets the bar.
    int savedProgress = -1;
    long seekStartTime = -1;
    long seekStartPosition  = -1;

    @Override
    public final void onSeekStart() {
      savedProgress = seekBar.getProgress();

      // show controller
      controllerView.setVisibility(View.VISIBLE);
      controllerView.setAlpha(1f);
      // Cancels a pending fade and stops refresh so the timer cannot overwrite the bar while the
      // user drags.
      hideHandler.removeMessages(1);
      stopDelayTimer();

      playerController.pause();

      seekStartTime = System.currentTimeMillis();
      seekStartPosition = (long) (seekBar.getProgress() * 1.0f * playerController.getDuration() / 10000f);
    }

    @Override
    public final void onSeekMove(float distance) {
      // Travel maps to progress by bar width: on a 1000 px bar a 250 px move gives 10000 × 250 /
      // 1000 = 2500; SeekBar clamps the sum to 0..10000.
      int delta = (int) (seekBar.getMax() * distance / seekBar.getWidth());
      seekBar.setProgress(savedProgress + delta);

      long position = (long) (seekBar.getProgress() * 1.0f * playerController.getDuration() / 10000f);
      positionText.setText(formatTime(position));
    }

    @Override
    public final void onSeekEnd() {
      savedProgress = -1;
      // The target is capped at the duration, with a negative duration treated as 0.
      long position = Math.min(Math.max(playerController.getDuration(), 0), (long) (seekBar.getProgress() * 1.0f * playerController.getDuration() / 10000f));
      // commitSeek is the seek completion callback, so resuming and the timers wait for the seek.
      playerController.seekTo(position, this::commitSeek);
    }

    private void commitSeek() {
      playControlBtn.setSelected(true);
      playerController.resume();
      startDelayTimer();
      hideHandler.sendMessageDelayed(hideHandler.obtainMessage(1), playerController.getHideDelay());

      TubeDetailLogger.logSeek(photo);
      seekStartTime = -1;
      seekStartPosition  = -1;
    }
  };

  final void startDelayTimer() {
    if (delayTimer != null) {
      delayTimer.start();
    }
  }

  final void stopDelayTimer() {
    if (delayTimer != null) {
      delayTimer.stop();
    }
  }

  /**
   * Any pending fade is replaced, so every call restarts the hide delay; progressMovement is told
   * the bar is visible.
   */
  private void showControls(float alpha) {
    controllerView.setVisibility(View.VISIBLE);
    controllerView.setAlpha(alpha);
    hideHandler.removeMessages(1);
    hideHandler.sendMessageDelayed(hideHandler.obtainMessage(1), playerController.getHideDelay());
    progressMovement.setControllerHidden(false);
  }

  private void hideControls() {
    // Cancels a running fade and any pending one so neither changes the bar after it is hidden.
    controllerView.animate().cancel();
    controllerView.setVisibility(View.GONE);
    hideHandler.removeMessages(1);
    progressMovement.setControllerHidden(true);
  }

  /**
   * Splits milliseconds into minutes and seconds: 125000 ms gives m = 2, s = 125 - 120 = 5, so
   * 02:05. Minutes are not wrapped into hours, so 3725000 ms shows as 62:05.
   */
  static String formatTime(long ms) {
    long m = ms / 1000 / 60;
    long s = ms / 1000 - 60 * m;
    return String.format("%02d:%02d", m, s);
  }
}
