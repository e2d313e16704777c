/*
 * Publishes a half-size snapshot of the video TextureView as a PosterEvent on mLastFramePublisher,
 * from a lifecycle observer registered on the hosting activity. A surface-texture listener, added
 * to the shared ListenerSet on each bind, sets mSurfaceUpdated when a frame is drawn and
 * clears it when the texture is destroyed. onBind also resets the flag, so a snapshot is only
 * taken once a frame has been drawn since the last bind or surface loss. The activity cast
 * requires a GifshowBaseActivity host.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import androidx.annotation.NonNull;
import android.view.TextureView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowBaseActivity;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class TubeLastestFramePresenter extends PresenterV2 {

    PublishSubject<PosterEvent> mLastFramePublisher;
    PlayerHost mPlayModule;
    ListenerSet mTextureListener;
    @BindView(2131493501)
    TextureView mTextureView;
    private Disposable mDisposable;
    /**
     * True only after onSurfaceTextureUpdated fired with no later destruction or rebind; it gates
     * the snapshot so a texture with no drawn frame is not captured.
     */
    private boolean mSurfaceUpdated;
    private DefaultLifecycleObserver mPauseObserver;
    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            TubeLastestFramePresenter.this.mSurfaceUpdated = false;
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
            TubeLastestFramePresenter.this.mSurfaceUpdated = true;
        }
    };

    @Override
    protected final void onCreate() {
        // The observer is attached once per creation, not per bind. It therefore keeps firing
        // across rebinds and reads whatever mPlayModule, mTextureView and mLastFramePublisher hold
        // at that moment.
        super.onCreate();
        mPauseObserver = new DefaultLifecycleObserver() {
            @Override
            public final void onPause(@NonNull LifecycleOwner lifecycleOwner) {
                // Publish a half-size snapshot of the current frame while the player holds one
                if (TubeLastestFramePresenter.this.mSurfaceUpdated && TubeLastestFramePresenter.this.mPlayModule.getPlayer().isPrepared() && (TubeLastestFramePresenter.this.mPlayModule.getPlayer().isPlaying() || TubeLastestFramePresenter.this.mPlayModule.getPlayer().isPaused())) {
                    // The bitmap is half the measured size in each dimension and uses RGB_565, so
                    // a 1080 by 1920 view yields a 540 by 960 snapshot that getBitmap scales the
                    // view content into.
                    PosterEvent event = PosterEvent.create(TubeLastestFramePresenter.this.mTextureView.getBitmap(Bitmap.createBitmap(TubeLastestFramePresenter.this.mTextureView.getMeasuredWidth() / 2, TubeLastestFramePresenter.this.mTextureView.getMeasuredHeight() / 2, Bitmap.Config.RGB_565)), 0);
                    TubeLastestFramePresenter.this.mLastFramePublisher.onNext(event);
                }
            }

            @Override
            public final void e(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public final void a(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public final void b(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public final void d(LifecycleOwner lifecycleOwner) {
            }
        };
        ((GifshowBaseActivity) getActivity()).getLifecycle().addObserver(mPauseObserver);
    }

    @Override
    protected final void onDestroy() {
        ((GifshowBaseActivity) getActivity()).getLifecycle().removeObserver(mPauseObserver);
        super.onDestroy();
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // Cleared on every bind so that a frame drawn for a previously bound item does not enable
        // a snapshot.
        this.mSurfaceUpdated = false;
        this.mTextureListener.addListener(this.mSurfaceTextureListener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        RxUtil.dispose(this.mDisposable);
    }
}
