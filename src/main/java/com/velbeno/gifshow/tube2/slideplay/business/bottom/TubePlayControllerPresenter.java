/*
 * Runs the bottom playback controls of a tube detail page: a play/pause button, current-position
 * and duration labels, and a seek bar kept in 0..10000 progress units. onCreate sets up the seek
 * bar once. onBind registers swipe and attach listeners and builds the progress provider and
 * mHideTimer. The attach listener then hooks the drag handler, the cache listener and the
 * screen-visibility stream, and detach and destroy undo these. Panel visibility is shared state:
 * showControllerPanel queues a fade to 0.3 through mHandler, hideControllerPanel makes the panel
 * GONE, and both report to mSideFeedHelper.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.player.MediaPlayerController;
import com.velbeno.gifshow.detail.player.PlayerController;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.detail.slideplay.SimpleDetailAttachListener;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.swipe.SimpleSwipeInterceptor;
import com.velbeno.gifshow.homepage.swipe.SwipeInterceptor;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.global.HorizontalSwipeHandler;
import com.velbeno.gifshow.tube2.slideplay.global.SlideDragHandler;
import com.velbeno.gifshow.tube2.slideplay.global.TubeSideFeedAdapter;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.plugin.player.CacheStatsListener;
import com.velbeno.utility.CountdownTimer;
import com.velbeno.video.proxy.CacheTask;
import com.velbeno.video.proxy.tools.CacheProgressListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TubePlayControllerPresenter extends PresenterV2 {
    /**
     * One second in milliseconds (1000), used as the length of the fade animation rather than as a
     * delay before it.
     */
    private static final long HIDE_DELAY_MS = TimeUnit.SECONDS.toMillis(1L);
    private static final int SIDE_LIST_WIDTH = GifshowApp.getAppContext().getResources().getDimensionPixelSize(TubeResources.DimenRes.tube_play_side_list_width);

    @BindView(2131493285)
    ImageView mControlBtn;
    @BindView(2131493286)
    View mControllerPanel;
    /**
     * Built in onBind around ProgressUpdater; scheduleAutoHide restarts it and cancelAutoHide
     * stops it. It stays null when onBind finds no player controller, and both of those methods
     * then do nothing.
     */
    private CountdownTimer mHideTimer;

    @BindView(2131493287)
    TextView mCurrentTextView;
    List<DetailAttachListener> mDetailSlideListeners;
    PlayerHost mDetailPlayer;
    Observable<ScreenVisibilityEvent> mDetailEvents;
    // Fades the controller panel out to a translucent state.
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // The message's what is never checked: any message starts the fade to alpha 0.3 over
            // HIDE_DELAY_MS, and the panel stays VISIBLE afterwards.
            TubePlayControllerPresenter.this.mControllerPanel.animate().alpha(0.3f).setDuration(TubePlayControllerPresenter.HIDE_DELAY_MS).start();
        }
    };
    SlideDragHandler mSideFeedHelper;
    private TubeSideFeedAdapter mSideFeedAdapter;
    private Disposable mSideFeedDisposable;
    HorizontalSwipeHandler mSwipeMovement;
    List<SwipeInterceptor> mInterceptors;

    /**
     * Read each time it is needed, so a change to the switch takes effect at the next swipe or
     * attach.
     */
    InjectRef<Boolean> mAutoHideSwitch;
    /**
     * Created fresh in every onBind from the current player controller and photo; it supplies
     * position, duration, pause, resume and seek.
     */
    PlayerController mProgressProvider;
    @BindView(2131493288)
    TextView mPlayerDurationTextView;

    @BindView(2131493290)
    SeekBar mPlayerSeekBar;
    QPhoto mPhoto;
    /**
     * Registered in mDetailSlideListeners during onBind; its hooks run when this page is attached
     * or detached.
     */
    private final DetailAttachListener mSlidePlayListener = new SimpleDetailAttachListener() {
        @Override
        public final void onAttached() {
            // Routes horizontal drags on this page to SideFeedDragCallback; onDetached and
            // onDestroy remove it only while it is still the installed listener.
            TubePlayControllerPresenter.this.mSideFeedHelper.setListener(TubePlayControllerPresenter.this.mSideFeedMovementListener);
            // Starts buffer tracking that feeds mBufferProgress; unregisterPlayerListener removes
            // it again.
            TubePlayControllerPresenter.this.mDetailPlayer.getController().addCacheSessionListener(TubePlayControllerPresenter.this.mBufferingWrapper);
            // The returned Disposable is kept so onDetached and onDestroy can dispose the
            // screen-visibility subscription.
            TubePlayControllerPresenter.this.mSideFeedDisposable = RxUtil.resubscribe(TubePlayControllerPresenter.this.mSideFeedDisposable, new com.velbeno.gifshow.tube2.slideplay.business.bottom.EventSubscribeFunction(TubePlayControllerPresenter.this));
            // With auto-hide on and the swipe fully open, the panel starts translucent at 0.3; in
            // every other case it starts hidden.
            if (TubePlayControllerPresenter.this.mAutoHideSwitch.get().booleanValue() && !TubePlayControllerPresenter.this.mSwipeMovement.isNotFullyOpen()) {
                TubePlayControllerPresenter.this.showControllerPanel(0.3f);
            } else {
                TubePlayControllerPresenter.this.hideControllerPanel();
            }
            // Selecting an item in the side feed then toggles playback through togglePlayback
            // without forcing the panel visible.
            TubePlayControllerPresenter.this.mSideFeedAdapter.itemSelectListener = new com.velbeno.gifshow.tube2.slideplay.business.bottom.SideFeedPauseListener(TubePlayControllerPresenter.this);
        }

        @Override
        public final void onDetached() {
            // The identity check keeps a listener that another page installed on the shared drag
            // handler from being cleared.
            if (TubePlayControllerPresenter.this.mSideFeedHelper.getListener() == TubePlayControllerPresenter.this.mSideFeedMovementListener) {
                TubePlayControllerPresenter.this.mSideFeedHelper.setListener(null);
            }
            TubePlayControllerPresenter.this.unregisterPlayerListener();
            TubePlayControllerPresenter.this.cancelAutoHide();
            // Drops any queued fade so it cannot touch the panel after detach.
            TubePlayControllerPresenter.this.mHandler.removeCallbacksAndMessages(null);
            RxUtil.dispose(TubePlayControllerPresenter.this.mSideFeedDisposable);
        }
    };
    private final SlideDragHandler.DragCallback mSideFeedMovementListener = new SideFeedDragCallback();

    // Seeks by dragging horizontally on the player; the seek bar runs from 0 to 10000.
    final class SideFeedDragCallback implements SlideDragHandler.DragCallback {
        /**
         * ResumePlaybackRunnable resets this to -1 after the seek that ends a drag.
         */
        long dragStartTime = -1;
        long dragStartPosition = -1;
        /**
         * Holds the seek bar progress captured at drag start; -1 means no drag is in progress.
         */
        private int startProgress = -1;

        @Override
        public final void onDragStart() {
            this.startProgress = TubePlayControllerPresenter.this.mPlayerSeekBar.getProgress();
            // Forces the panel fully visible and opaque, then drops a queued fade and stops
            // mHideTimer before pausing playback.
            TubePlayControllerPresenter.this.mControllerPanel.setVisibility(View.VISIBLE);
            TubePlayControllerPresenter.this.mControllerPanel.setAlpha(1.0f);
            TubePlayControllerPresenter.this.mHandler.removeMessages(1);
            TubePlayControllerPresenter.this.cancelAutoHide();
            TubePlayControllerPresenter.this.mProgressProvider.pause();
            this.dragStartTime = System.currentTimeMillis();
            this.dragStartPosition = (long) (((1.0f * TubePlayControllerPresenter.this.mPlayerSeekBar.getProgress()) * ((float) TubePlayControllerPresenter.this.mProgressProvider.getCurrentPosition())) / 10000.0f);
        }

        @Override
        public final void onDrag(float f) {
            // The new progress is the start value plus the drag offset scaled by max over the
            // bar's width. For example, start 3000, max 10000, width 1000 and f 250 give 3000 +
            // 2500 = 5500, and SeekBar clamps the result to 0..max.
            TubePlayControllerPresenter.this.mPlayerSeekBar.setProgress(((int) ((TubePlayControllerPresenter.this.mPlayerSeekBar.getMax() * f) / TubePlayControllerPresenter.this.mPlayerSeekBar.getWidth())) + this.startProgress);
            long position = (long) (((1.0f * TubePlayControllerPresenter.this.mPlayerSeekBar.getProgress()) * ((float) TubePlayControllerPresenter.this.mProgressProvider.getDuration())) / 10000.0f);
            TubePlayControllerPresenter.this.mCurrentTextView.setText(TubePlayControllerPresenter.formatTime(position));
        }

        @Override
        public final void onDragEnd() {
            // Marks the drag as finished.
            this.startProgress = -1;
            long min = Math.min(Math.max(TubePlayControllerPresenter.this.mProgressProvider.getDuration(), 0L), (long) (((1.0f * TubePlayControllerPresenter.this.mPlayerSeekBar.getProgress()) * ((float) TubePlayControllerPresenter.this.mProgressProvider.getDuration())) / 10000.0f));
            // ResumePlaybackRunnable is the seek callback: it resumes playback, restarts the timer
            // and the fade, and clears dragStartTime and dragStartPosition.
            TubePlayControllerPresenter.this.mProgressProvider.seekTo(min, new com.velbeno.gifshow.tube2.slideplay.business.bottom.ResumePlaybackRunnable(TubePlayControllerPresenter.this, this));
        }
    }

    /**
     * Receives cache progress and stores it in the same 0..10000 scale as the seek bar.
     */
    private final CacheProgressListener mBufferListener = new CacheProgressListener() {
        @Override
        public final void onProgress(long cached, long total, CacheTask task) {
            // Example: 3 of 12 units cached gives 10000 * 3 / 12 = 2500. The division is done in
            // float, so a zero total does not throw.
            TubePlayControllerPresenter.this.mBufferProgress = (int) (10000L * cached * 1.0f / total);
        }
    };
    /**
     * Declared after mBufferListener so that field is already initialised when it is wrapped here;
     * placing this line above it would wrap null.
     */
    private CacheStatsListener mBufferingWrapper = new CacheStatsListener(this.mBufferListener);
    /**
     * Written by mBufferListener and read by ProgressUpdater as the seek bar's secondary progress.
     */
    int mBufferProgress;
    /**
     * Added in onBind and removed in onUnbind; it reacts to the horizontal swipe only while
     * mAutoHideSwitch is on.
     */
    private final SwipeInterceptor mInterceptorListener = new SimpleSwipeInterceptor() {
        @Override
        public final void onSwipeProgress(float f) {
            // Any positive swipe progress hides the panel at once.
            if (f > 0.0f && TubePlayControllerPresenter.this.mAutoHideSwitch.get().booleanValue()) {
                TubePlayControllerPresenter.this.hideControllerPanel();
            }
        }

        @Override
        public final void onSwipeSettled(float f) {
            // Only a swipe that settles at exactly 1.0 brings the panel back, fully opaque.
            if (TubePlayControllerPresenter.this.mAutoHideSwitch.get().booleanValue() && f == 1.0f) {
                TubePlayControllerPresenter.this.showControllerPanel(1.0f);
            }
        }
    };

    @Override
    protected final void onCreate() {
        super.onCreate();
        // Assumes the root view's recycler view holds a TubeSideFeedAdapter; any other adapter
        // type throws ClassCastException here.
        this.mSideFeedAdapter = (TubeSideFeedAdapter) ((RecyclerView) getRootView().findViewById(TubeResources.IdRes.tube_photos_recycler_view)).getAdapter();
        // The panel stays disabled until PlayerStateListener sees state 3, and ProgressUpdater
        // does nothing while it is disabled.
        this.mControllerPanel.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setSplitTrack exists only from API 21.
            this.mPlayerSeekBar.setSplitTrack(false);
        }
        this.mPlayerSeekBar.setProgress(0);
        // Every calculation in this class uses progress in 0..10000, whatever the video length.
        this.mPlayerSeekBar.setMax(10000);
        // Tells the swipe handler while the seek bar is being touched; see SeekBarTouchListener.
        this.mPlayerSeekBar.setOnTouchListener(new com.velbeno.gifshow.tube2.slideplay.business.bottom.SeekBarTouchListener(this));
    }

    @Override
    protected final void onBind() {
        super.onBind();
        this.mInterceptors.add(this.mInterceptorListener);
        this.mProgressProvider = new MediaPlayerController(this.mDetailPlayer.getController(), this.mPhoto, 3);
        // Without a player controller, no attach listener, state listener, seek listener or timer
        // is set up, and mHideTimer stays null.
        if (this.mDetailPlayer.getController() != null) {
            this.mDetailSlideListeners.add(this.mSlidePlayListener);
            this.mDetailPlayer.getController().onSourceChanged(new com.velbeno.gifshow.tube2.slideplay.business.bottom.PlayerStateListener(this));
            this.mPlayerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                private long seekStartPosition = -1;
                private long seekStartTime = -1;

                @Override
                public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress set from code is ignored here; only user changes update the
                    // position text.
                    if (fromUser) {
                        long currentPosition = (long) ((((float) TubePlayControllerPresenter.this.mProgressProvider.getDuration()) * (1.0f * progress)) / 10000.0f);
                        TubePlayControllerPresenter.this.mCurrentTextView.setText(TubePlayControllerPresenter.formatTime(currentPosition));
                    }
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                    // Before seeking, the queued fade and the timer are cancelled and playback is
                    // paused.
                    TubePlayControllerPresenter.this.mHandler.removeMessages(1);
                    TubePlayControllerPresenter.this.cancelAutoHide();
                    TubePlayControllerPresenter.this.mProgressProvider.pause();
                    this.seekStartPosition = (long) (((1.0f * TubePlayControllerPresenter.this.mPlayerSeekBar.getProgress()) * ((float) TubePlayControllerPresenter.this.mProgressProvider.getCurrentPosition())) / 10000.0f);
                    this.seekStartTime = System.currentTimeMillis();
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                    long min = Math.min(Math.max(TubePlayControllerPresenter.this.mProgressProvider.getDuration(), 0L), (long) (((1.0f * seekBar.getProgress()) * ((float) TubePlayControllerPresenter.this.mProgressProvider.getDuration())) / 10000.0f));
                    // PlayStartRunnable is passed as the seek callback.
                    TubePlayControllerPresenter.this.mProgressProvider.seekTo(min, new com.velbeno.gifshow.tube2.slideplay.business.bottom.PlayStartRunnable(this));
                }
            });
            this.mHideTimer = new CountdownTimer(60L, new com.velbeno.gifshow.tube2.slideplay.business.bottom.ProgressUpdater(this));
        }
    }

    @OnClick({2131493289})
    void playEpisodeClicked() {
        // Closes the swipe only when it is fully open; the click is logged either way.
        if (!this.mSwipeMovement.isNotFullyOpen()) {
            this.mSwipeMovement.close();
        }
        TubeDetailLogger.logEpisodeClick(this.mPhoto);
    }

    @OnClick({2131493285})
    void playControlClicked() {
        togglePlayback(true, 2);
    }

    void togglePlayback(boolean userTriggered, int status) {
        // Does nothing when there is no controller or the controller is not active.
        if (this.mDetailPlayer.getController() != null && this.mDetailPlayer.getController().isActive()) {
            if (userTriggered) {
                // Only a user-triggered toggle brings the panel back at full opacity.
                showControllerPanel(1.0f);
            }
            if (this.mDetailPlayer.getController().isPaused()) {
                // Playback is resumed or paused by posting a PlayEvent on the default EventBus,
                // not by calling the controller directly.
                EventBus.getDefault().post(new PlayEvent(this.mPhoto.mEntity, PlayEvent.Status.RESUME, 1));
                this.mControlBtn.setSelected(true);
                TubeDetailLogger.onPhotoPlayStart(this.mPhoto);
                return;
            }
            EventBus.getDefault().post(new PlayEvent(this.mPhoto.mEntity, PlayEvent.Status.PAUSE, 1));
            TubeDetailLogger.onPhotoPlayEnd(this.mPhoto);
        }
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        this.mInterceptors.remove(this.mInterceptorListener);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Repeats the cleanup that onDetached performs.
        RxUtil.dispose(this.mSideFeedDisposable);
        this.mHandler.removeCallbacksAndMessages(null);
        cancelAutoHide();
        unregisterPlayerListener();
        if (this.mSideFeedHelper.getListener() == this.mSideFeedMovementListener) {
            this.mSideFeedHelper.setListener(null);
        }
    }

    private void unregisterPlayerListener() {
        // Does nothing when there is no player controller.
        if (this.mDetailPlayer.getController() != null) {
            this.mDetailPlayer.getController().removeCacheSessionListener(this.mBufferingWrapper);
        }
    }

    void scheduleAutoHide() {
        if (this.mHideTimer != null) {
            CountdownTimer countdownTimer = this.mHideTimer;
            // Only a stopped timer is restarted, so repeated calls send no extra start messages.
            if (countdownTimer.stopped) {
                countdownTimer.stopped = false;
                countdownTimer.sendEmptyMessage(0);
            }
        }
    }

    void cancelAutoHide() {
        if (this.mHideTimer != null) {
            this.mHideTimer.stop();
        }
    }

    void showControllerPanel(float alpha) {
        this.mControllerPanel.setVisibility(View.VISIBLE);
        this.mControllerPanel.setAlpha(alpha);
        // Removing the message before posting it restarts the getMaxWaitMs countdown to the fade
        // instead of queuing a second one.
        this.mHandler.removeMessages(1);
        this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(1), this.mProgressProvider.getMaxWaitMs());
        // Tells the drag handler that the controls are showing.
        this.mSideFeedHelper.setControllerHidden(false);
    }

    final void hideControllerPanel() {
        // Cancelling the running fade keeps it from changing alpha after the panel is gone; 8 is
        // View.GONE.
        this.mControllerPanel.animate().cancel();
        this.mControllerPanel.setVisibility(View.GONE);
        this.mHandler.removeMessages(1);
        this.mSideFeedHelper.setControllerHidden(true);
    }

    /**
     * Formats milliseconds as mm:ss. For example, 125000 gives 2 minutes and 125 - 120 = 5
     * seconds, so "02:05". Minutes are not folded into hours, so 6000000 gives "100:00".
     */
    static String formatTime(long time) {
        long minutes = time / 60000;
        return String.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf((time / 1000) - (60 * minutes)));
    }
}
