/*
 * Tracks whether the player container has scrolled out of view and signals pause or resume through
 * PlayEvent. It also attaches a TubeMediaPlayerInfoListener to the player for the bound item.
 * onCreate computes the title bar offset once. The scroll listener, added to mScrollListeners on
 * bind, compares the absolute scroll offset with the container height, reduced by that offset when
 * the title bar overlays it, and calls setPlayPaused, which sends an event only when the state
 * flips. onUnbind removes the info listener that onBind added.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.entity.QPreInfo;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.eldero.tubelog.PageLogFragment;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.ImmersiveUtils;
import com.velbeno.utility.ScreenCompat;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Set;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TubeMediaPlayerPresenter extends PresenterV2 {
    PlayerHost mPlayModule;
    PublishSubject<PosterEvent> mLastFramePublisher;
    PhotoDetailActivity.PhotoDetailParam mDetailParam;
    @BindView(2131493284)
    View mPlayerContainer;
    CoverMeta mCoverMeta;
    Set<RecyclerView.OnScrollListener> mScrollListeners;
    PageLogFragment mFragment;
    QPhoto mPhoto;
    List<DetailAttachListener> mAttachListeners;
    InjectRef<Boolean> mTitleBarOverlay;
    InjectRef<Integer> mScrollOffset;
    TubePlayViewPager mViewPager;
    InjectRef<PhotoDetailLogger> mLogger;
    QPreInfo mPreInfo;
    ListenerSet mTextureListener;
    InjectRef<Boolean> mFlagRef;
    InjectRef<Boolean> mStateRef;
    InjectRef<Boolean> mOptionRef;
    /**
     * Last state signalled; it starts false, so scrolling that stays in view sends nothing.
     */
    private boolean mPlayPaused = false;
    /**
     * Title bar height in pixels, plus the status bar height when immersive mode is on; set once
     * in onCreate.
     */
    private int mTitleBarOffset;
    private IMediaPlayer.OnInfoListener mInfoListener;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int height;
            // Example: a 600 px container with the title bar overlaid and a 150 px offset gives a
            // 450 px threshold, so a scroll offset of -460 pauses and -300 resumes.
            if (TubeMediaPlayerPresenter.this.mTitleBarOverlay.get().booleanValue()) {
                height = TubeMediaPlayerPresenter.this.mPlayerContainer.getHeight() - TubeMediaPlayerPresenter.this.mTitleBarOffset;
            } else {
                height = TubeMediaPlayerPresenter.this.mPlayerContainer.getHeight();
            }
            // Pause once the player has scrolled out of view, resume when it comes back
            if (Math.abs(TubeMediaPlayerPresenter.this.mScrollOffset.get().intValue()) < height) {
                TubeMediaPlayerPresenter.this.setPlayPaused(false);
            } else {
                TubeMediaPlayerPresenter.this.setPlayPaused(true);
            }
        }
    };

    /**
     * Only a change of state sends a PlayEvent for mPhoto's entity, so the many onScrolled calls
     * during one drag produce a single pause or resume each time the threshold is crossed.
     */
    private void setPlayPaused(boolean paused) {
        if (this.mPlayPaused != paused) {
            this.mPlayPaused = paused;
            if (paused) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PlayEvent(this.mPhoto.mEntity, PlayEvent.Status.PAUSE, 3));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PlayEvent(this.mPhoto.mEntity, PlayEvent.Status.RESUME, 3));
            }
        }
    }

    @Override
    protected final void onBind() {
        // A new listener is created per bind and kept in mInfoListener so onUnbind can remove
        // exactly that instance.
        this.mPlayModule.getPlayer().addOnInfoListener(this.mInfoListener = new TubeMediaPlayerInfoListener(this));
        // mScrollListener is one final instance and mScrollListeners is a Set, so adding it again
        // on a later bind does not register it twice.
        this.mScrollListeners.add(this.mScrollListener);
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(TubeResources.DimenRes.title_bar_height);
        if (ImmersiveUtils.isEnabled()) {
            Context context = getContext();
            if (ImmersiveUtils.isEnabled() && ScreenCompat.isCompatMode(context)) {
                SlidePlayHelper.applyCompatMode();
            }
            // For example, a 144 px title bar with a 72 px status bar gives an offset of 216 px in
            // immersive mode and 144 px otherwise.
            dimensionPixelSize += ViewUtils.getStatusBarHeight(getContext());
        }
        this.mTitleBarOffset = dimensionPixelSize;
    }

    @Override
    protected final void onUnbind() {
        // The null checks skip removal when nothing was bound, and nulling mInfoListener makes a
        // repeated unbind skip it too.
        if (!(this.mPlayModule == null || this.mInfoListener == null)) {
            this.mPlayModule.getPlayer().removeOnInfoListener(this.mInfoListener);
            this.mInfoListener = null;
        }
        this.mScrollListeners.remove(this.mScrollListener);
        super.onUnbind();
    }
}
