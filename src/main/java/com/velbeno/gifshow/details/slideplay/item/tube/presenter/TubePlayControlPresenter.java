/*
 * Runs the playback overlay for one tube item: a play/pause button, position and duration labels,
 * and a seek bar scaled to 0–10000. It fades the overlay and supports seeking in two ways, by
 * touching the bar or by a page-level drag. onBind finds the views. onCreate wires the player
 * listeners, the seek bar listener and a progress timer, and it must run after onBind because it
 * uses episodeText and seekBar. slidePlayListener's attach step installs the drag callback, buffer
 * listener and screen-visibility subscription, and its detach step removes them. Messages with
 * what 1 on hideHandler dim the overlay after the player's auto-hide delay.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter;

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

import com.kwai.video.ksvodplayerkit.ProgressInfo;
import com.kwai.video.ksvodplayerkit.ProgressListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.player.PhotoPlayerModule;
import com.velbeno.gifshow.detail.player.PlayerModule;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.common.SideFeedAdapter;
import com.velbeno.gifshow.details.slideplay.common.SlideDragHelper;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.NoopOffsetCallback;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.plugin.player.PlayerListeners;
import com.velbeno.utility.CountdownTimer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TubePlayControlPresenter extends PresenterV2 {
    private static final int TUBE_PLAY_SIDE_LIST_WIDTH = GifshowApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.tube_play_side_list_width);
    /**
     * One second. This is the length of the dimming animation that hideHandler starts.
     */
    private static final long FADE_DURATION_MS = TimeUnit.SECONDS.toMillis(1L);

    private View playerController;
    ImageView playControlButton;
    TextView currentPositionText;
    SeekBar seekBar;
    private TextView durationText;
    private TextView episodeText;
    private ImageView playButton;
    SlidePanelController slideMovementHelper;
    SlideDragHelper pageListenerHolder;
    List<HomepageOffsetCallback> pageListeners;
    Observable<ScreenVisibilityEvent> eventObservable;
    DetailController playerHolder;
    Holder<Boolean> isPlayingHolder;
    List<SlidePlayListener> slidePlayListeners;
    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    PlayerModule player;
    private CountdownTimer hideTimer;
    private Disposable pendingDisposable;
    boolean isPrepared;
    /**
     * Buffered share of the media, scaled to the seek bar max of 10000. bufferUpdateListener
     * writes it and updateProgress shows it as secondary progress.
     */
    private int bufferProgress;
    private SideFeedAdapter photosAdapter;

    /**
     * Bound to the main looper, so the animation runs on the UI thread. It dims on any message;
     * showControls and hideControls cancel pending ones by what 1.
     */
    final Handler hideHandler = new Handler(Looper.getMainLooper()){
        @Override
        public final void handleMessage(Message msg) {
            playerController.animate().alpha(0.3F).setDuration(FADE_DURATION_MS).start();
        }
    };

    private final ProgressListener bufferUpdateListener = new ProgressListener() {
        @Override
        public void onProgress(@Nullable ProgressInfo info) {
            if (info == null) {
                return;
            }
            // The multiplication by 10000L happens in long before the float step. For example,
            // progress 250 of total 1000 gives 250*10000/1000 = 2500, a quarter of the bar.
            bufferProgress = (int) (info.progress * 10000L * 1.0F / info.total);
        }

        @Override
        public void onPaused(@Nullable ProgressInfo info) {

        }

        @Override
        public void onCompleted(@Nullable ProgressInfo info) {

        }

        @Override
        public void onFailed(@Nullable ProgressInfo info) {

        }
    };

    /**
     * Added to slidePlayListeners in onCreate only when a player exists. onDetached undoes each
     * hook that onAttached installs.
     */
    private final SlidePlayListener slidePlayListener = new SlidePlayListenerAdapter() {
        @Override
        public void onAttached() {
            pageListenerHolder.setCallback(seekBarListener);
            playerHolder.getPlayer().addProgressListener(bufferUpdateListener);
            // The subscription is kept in pendingDisposable so that onDetached and onDestroy can
            // dispose it.
            pendingDisposable = RxUtil.resubscribe(pendingDisposable, v -> subscribeScreenVisibleEvent(v));

            // On attach the overlay starts dimmed to 0.3 only while playing with the side feed
            // closed; otherwise it is hidden.
            if (isPlayingHolder.get() && !slideMovementHelper.isSideFeedShown()) {
                showControls(0.3F);
            } else {
                hideControls();
            }
            if (photosAdapter != null) {
                // Taps from the side feed toggle playback with fromUser false, so the overlay is
                // not forced to full opacity.
                photosAdapter.setSideFeedListener(i -> togglePlay(i));
            }
        }
        private Disposable subscribeScreenVisibleEvent(Void v) {
            return eventObservable.subscribe(screenEvent -> onScreenVisibilityEvent(screenEvent));
        }
        private void onScreenVisibilityEvent(ScreenVisibilityEvent screenEvent) {
            // A hide request or an opening comment panel removes the overlay; any other event
            // shows it at full opacity.
            if (screenEvent.hide || screenEvent.type == ChangeScreenVisibleEvent.Type.SHOW_COMMENT) {
                hideControls();
            } else {
                showControls(1F);
            }
        }

        private void togglePlay(int i) {
            TubePlayControlPresenter.this.togglePlay(false, i);
        }

        @Override
        public void onDetached() {
            // The callback is cleared only if it is still this presenter's, so a callback
            // installed by someone else survives.
            if (pageListenerHolder.getCallback() == seekBarListener) {
                pageListenerHolder.setCallback(null);
            }
            unregisterBufferListener();
            stopHideTimer();
            hideHandler.removeCallbacksAndMessages(null);
            RxUtil.dispose(pendingDisposable);
        }
    };

    private void onControlClick(View view) {
        // A tap counts as a user action, so togglePlay also brings the overlay to full opacity.
        togglePlay(true, 2);
    }

    /**
     * Returning false lets the SeekBar still handle the touch. The flag is set on down and cleared
     * on up or cancel so slideMovementHelper knows a seek is in progress.
     */
    private boolean onSeekTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            slideMovementHelper.setSeekBarTouching(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            slideMovementHelper.setSeekBarTouching(false);
        }
        return false;
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // 播放面板
        View ROOT = getRootView();
        playerController = ROOT.findViewById(R.id.player_controller);
        // 播放/暂停按钮
        playControlButton = ROOT.findViewById(R.id.player_control_btn);
        // 当前播放的进度
        currentPositionText = ROOT.findViewById(R.id.player_current_position);
        // 进度条
        seekBar = ROOT.findViewById(R.id.player_seekbar);
        // 视频总进度
        durationText = ROOT.findViewById(R.id.player_duration);
        //播放第 . 集
        episodeText = ROOT.findViewById(R.id.player_episode);
        // 点击播放
        playButton = ROOT.findViewById(R.id.player_control_btn);
        playButton.setOnClickListener(view -> onControlClick(view));
        //剧的列表
        RecyclerView recyclerView = getActivity().findViewById(R.id.tube_photos_recycler_view);
        // A null adapter leaves photosAdapter null, which onAttached checks. An adapter of another
        // type would fail this cast.
        photosAdapter = (SideFeedAdapter) recyclerView.getAdapter();
        // 禁止播放
        playerController.setEnabled(false);

        // setSplitTrack exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            seekBar.setSplitTrack(false);
        }
        seekBar.setProgress(0);
        // Every position-to-progress conversion in this class divides by this 10000.
        seekBar.setMax(10000);

        seekBar.setOnTouchListener((view, event) -> onSeekTouch(view, event));
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        pageListeners.add(pageListener);
        // The wrapper is built even when the detail player is null, so player is never null after
        // onCreate. Listeners are still skipped in that case.
        player = new PhotoPlayerModule(playerHolder.getPlayer(), photo, 3);
        // Without a player none of the listeners below are registered, including
        // slidePlayListener.
        if (playerHolder.getPlayer() == null) {
            return;
        }

        // On the random-look page the episode label gets no click handler.
        if (!detailParam.mIsRandomLookPage) {
            episodeText.setOnClickListener(v -> onPlayerClick(v));
        }

        slidePlayListeners.add(slidePlayListener);

        // 监听播放状态的改变
        playerHolder.getPlayer().addOnPlayerStateChangedListener((PlayerListeners.OnPlayerStateChangedListener) i -> onPlayerStateChanged(i));
        seekBar.setOnSeekBarChangeListener(new TubeSeekBarListener(this));
        // The timer calls updateProgress. It is started on player state 3 and stopped on state 4.
        hideTimer = new CountdownTimer(60L, () -> updateProgress());

        // The resume-position listener is created only for items opened from random look that are
        // not yet prepared.
        if (!isPrepared) {
            if (detailParam.mIsFromRandomLook) {
                preparedListener = new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer player) {
                        // 续播进度
                        if (detailParam.mPlaySchedule > 0L && !isPrepared) {
                            // Seeks once to the saved mPlaySchedule. Zeroing it stops a later
                            // prepare from seeking back again.
                            TubePlayControlPresenter.this.player.seekTo(detailParam.mPlaySchedule);
                            detailParam.mPlaySchedule = 0L;
                        }
                    }
                };
                playerHolder.getPlayer().addOnPreparedListener(preparedListener);
            }

        }
    }

    private void onPlayerClick(View view) {
        // Opens the side feed only if it is closed. The click is logged either way.
        if (!slideMovementHelper.isSideFeedShown()) {
            slideMovementHelper.showSideFeed();
        }
        SlidePlayLogger2.logEpisodeClick(photo);
    }

    private void onPlayerStateChanged(int state) {
        // State 3 marks the button selected and enables the controller, which updateProgress
        // requires. State 4 unselects the button and stops the timer only if the controller was
        // enabled. Other states are ignored.
        if (state == 3) {
            startHideTimer();
            playControlButton.setSelected(true);
            playerController.setEnabled(true);
        } else if (state == 4) {
            playControlButton.setSelected(false);
            if (playerController.isEnabled()) {
                stopHideTimer();
            }
        }
    }

    private void togglePlay(boolean fromUser, int source) {
        // Does nothing until the player is prepared.
        if (playerHolder.getPlayer() == null || !playerHolder.getPlayer().isPrepared()) {
            return;
        }
        if (fromUser) {
            showControls(1.0F);
        }
        // Playback is changed by posting a PlayEvent, not by calling the player. The button is
        // selected at once only on resume; on pause, onPlayerStateChanged clears it.
        if (playerHolder.getPlayer().isPaused()) {
            EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.RESUME, 1));
            playControlButton.setSelected(true);
            SlidePlayLogger2.logResume(photo);
        } else {
            EventBus.post(new PlayEvent(photo.mEntity, PlayEvent.Status.PAUSE, 1));
            SlidePlayLogger2.logPause(photo);
        }
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // Undoes onCreate's pageListener and prepared-listener registration.
        pageListeners.remove(pageListener);
        if (playerHolder.getPlayer() != null) {
            playerHolder.getPlayer().removeOnPreparedListener(preparedListener);
        }
    }


    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Repeats onDetached's cleanup: subscription, pending dimming, timer, buffer listener and
        // drag callback.
        RxUtil.dispose(pendingDisposable);
        hideHandler.removeCallbacksAndMessages(null);
        stopHideTimer();
        unregisterBufferListener();
        if (pageListenerHolder.getCallback() == seekBarListener) {
            pageListenerHolder.setCallback(null);
        }
    }

    private void updateProgress() {
        // Stays idle until state 3 has enabled the controller. A zero duration returns early to
        // avoid dividing by zero.
        if (!playerController.isEnabled()) {
            return;
        }
        long currentPosition = player.getCurrentPosition();
        long duration = player.getDuration();
        if (duration == 0L) {
            return;
        }

        // Example: position 30000 ms of 120000 ms gives 0.25*10000 = 2500. The labels then read
        // 00:30 and 02:00.
        seekBar.setProgress((int) (1.0F * currentPosition * 10000.0F / duration));
        seekBar.setSecondaryProgress(bufferProgress);
        currentPositionText.setText(formatTime(currentPosition));
        // The label shows at least 1000 ms, so a 400 ms clip reads 00:01.
        durationText.setText(formatTime(Math.max(duration, 1000L)));
    }


    private void unregisterBufferListener(){
        if (playerHolder.getPlayer() == null) {
            return;
        }
        playerHolder.getPlayer().removeProgressListener(bufferUpdateListener);
    }

    final void startHideTimer() {
        if (hideTimer != null) {
            hideTimer.start();
        }
    }

    final void stopHideTimer() {
        if (hideTimer != null) {
            hideTimer.stop();
        }
    }

    /**
     * Registered in onCreate and removed in onUnbind. While playing, reaching offset 1.0 shows the
     * overlay fully, and settling at any positive offset hides it.
     */
    private final HomepageOffsetCallback pageListener = new NoopOffsetCallback() {
        @Override
        public void onOffsetChanged(float offset) {
            if (isPlayingHolder.get() && offset == 1.0F) {
                showControls(1.0F);
            }
        }

        @Override
        public void onOffsetSettled(float offset) {
            if (offset > 0.0F && isPlayingHolder.get()) {
                hideControls();
            }
        }
    };

    /**
     * Restarts the dimming countdown: a pending what-1 message is dropped and a new one is queued
     * after the player's auto-hide delay.
     */
    private void showControls(float alpha) {
        playerController.setVisibility(View.VISIBLE);
        playerController.setAlpha(alpha);
        hideHandler.removeMessages(1);
        hideHandler.sendMessageDelayed(hideHandler.obtainMessage(1), player.getAutoHideDelay());
        pageListenerHolder.setControllerHidden(false);
    }

    private void hideControls() {
        // Cancelling the running fade stops it from changing alpha after the view is gone.
        playerController.animate().cancel();
        playerController.setVisibility(View.GONE);
        hideHandler.removeMessages(1);
        pageListenerHolder.setControllerHidden(true);
    }

    /**
     * Page-level drag seeking, installed on attach. The drag offset in pixels is converted into
     * progress added to the value at drag start.
     */
    private final SlideDragHelper.DragCallback seekBarListener = new SlideDragHelper.DragCallback() {
        int startProgress = -1;
        long startTime = -1L;
        long startPosition = -1L;
        @Override
        public void onDragStart() {
            startProgress = seekBar.getProgress();
            playerController.setVisibility(View.VISIBLE);
            playerController.setAlpha(1.0F);
            hideHandler.removeMessages(1);
            stopHideTimer();
            player.pause();
            startTime = System.currentTimeMillis();
            // startTime and startPosition are recorded here and reset after the seek; nothing else
            // in this class reads them.
            startPosition = (long)(1.0F * seekBar.getProgress() * player.getDuration() / 10000.0F);
        }

        @Override
        public void onDragMove(float offset) {
            // Example: on a 1000 px wide bar, a 250 px drag adds 10000*250/1000 = 2500 units. A
            // leftward drag gives a negative offset and subtracts.
            int progressDelta = (int) (seekBar.getMax() * offset / seekBar.getWidth());
            seekBar.setProgress(startProgress + progressDelta);
            long newPosition = (long)(1.0F * seekBar.getProgress() * player.getDuration() / 10000.0F);
            currentPositionText.setText(formatTime(newPosition));
        }

        @Override
        public void onDragEnd() {
            startProgress = -1;
            // Caps the target at the duration, with a negative duration treated as 0. For example,
            // progress 5000 of 200000 ms seeks to 100000 ms.
            long newPosition = Math.min(Math.max(player.getDuration(), 0L), (long) (1.0F * seekBar.getProgress() * player.getDuration() / 10000.0F));
            // Playback resumes only in the seek-complete callback, so the player stays paused from
            // drag start until the seek lands.
            player.seekTo(newPosition, () -> resumePlayback());
        }
        private void resumePlayback(){
            playControlButton.setSelected(true);
            player.start();
            startHideTimer();
            // Queues dimming again, since onDragStart removed the pending message.
            hideHandler.sendMessageDelayed(hideHandler.obtainMessage(1), player.getAutoHideDelay());
            SlidePlayLogger2.logProgressChange(photo);
            startTime = -1L;
            startPosition = -1L;
        }

    };

    /**
     * Example: 125000 ms gives minutes 2 and seconds 125 - 120 = 5, so "02:05". Minutes are not
     * wrapped into hours, so 3725000 ms reads "62:05".
     */
    private static String formatTime(long millis) {
        long minutes = millis / 60000L;
        long seconds = millis / 1000L - 60L * minutes;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Set only on onCreate's random-look path and removed in onUnbind.
     */
    IMediaPlayer.OnPreparedListener preparedListener;

    /**
     * Handles direct touches on the seek bar, where the SeekBar moves its own thumb. It mirrors
     * seekBarListener's pause, seek and resume steps.
     */
    final class TubeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        final TubePlayControlPresenter presenter;
        long startPosition;
        long startTime;

        TubeSeekBarListener(TubePlayControlPresenter presenter) {
            this.presenter = presenter;
            startPosition = -1L;
            startTime = -1L;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user moves update the label. updateProgress's own setProgress calls arrive with
            // fromUser false.
            if (fromUser) {
                long newPosition = (long) (1.0F * progress * presenter.player.getDuration() / 10000.0F);
                presenter.currentPositionText.setText(formatTime(newPosition));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stopping the dimming and the timer keeps updateProgress from moving the thumb while
            // the user holds it.
            presenter.hideHandler.removeMessages(1);
            presenter.stopHideTimer();
            presenter.player.pause();
            startPosition = (long) (1.0F * presenter.seekBar.getProgress() * presenter.player.getDuration() / 10000.0F);
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The same clamp as onDragEnd. Resuming and logging wait for the seek callback.
            long newPosition = Math.min(Math.max(presenter.player.getDuration(), 0L), (long) (1.0F * seekBar.getProgress() * presenter.player.getDuration() / 10000.0F));
            presenter.player.seekTo(newPosition, () -> seekToTrackingPosition());
        }
        private void seekToTrackingPosition(){
            presenter.playControlButton.setSelected(true);
            presenter.player.start();
            presenter.startHideTimer();
            presenter.hideHandler.sendMessageDelayed(presenter.hideHandler.obtainMessage(1), presenter.player.getAutoHideDelay());
            SlidePlayLogger2.logProgressChange(presenter.photo);
            startPosition = -1L;
            startTime = -1L;
        }


    }
}
