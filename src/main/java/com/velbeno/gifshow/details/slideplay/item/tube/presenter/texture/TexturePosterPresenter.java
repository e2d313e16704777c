/*
 * Captures the current video frame as a poster when the host activity pauses. A surface-texture
 * listener added to the shared listener set tracks whether the texture has drawn a frame since it
 * was last destroyed. On pause, if it has and the player is playing or paused, a half-size
 * snapshot is published as a PosterEvent. Binding registers that listener and a lifecycle
 * observer; unbinding removes both and resets the flag.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.subjects.PublishSubject;

public class TexturePosterPresenter extends PresenterV2 {
    PublishSubject<PosterEvent> posterEvent;
    DetailController playModule;
    ListenerSet textureListeners;
    private TextureView textureView;
    /**
     * Set on each frame update and cleared when the texture is destroyed or the presenter unbinds,
     * so a snapshot is taken only from a texture that has content.
     */
    private boolean surfaceReady;
    private DefaultLifecycleObserver lifecycleObserver;
    private final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            TexturePosterPresenter.this.surfaceReady = false;
            return false;
        }

        @Override
        public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
            TexturePosterPresenter.this.surfaceReady = true;
        }
    };

    @Override
    protected final void onBind() {
        super.onBind();
        textureListeners.addListener(surfaceListener);
        lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                if (TexturePosterPresenter.this.surfaceReady && (TexturePosterPresenter.this.playModule.getPlayer().isPlaying() || TexturePosterPresenter.this.playModule.getPlayer().isPaused())) {
                    // getBitmap draws the current frame scaled into the bitmap it is given, so a
                    // 1080x1920 view yields a 540x960 RGB_565 image at two bytes per pixel.
                    PosterEvent posterEvent = PosterEvent.create(
                            TexturePosterPresenter.this.textureView.getBitmap(
                                    Bitmap.createBitmap(
                                            TexturePosterPresenter.this.textureView.getMeasuredWidth() / 2,
                                            TexturePosterPresenter.this.textureView.getMeasuredHeight() / 2,
                                            Bitmap.Config.RGB_565)
                            ),
                            0
                    );
                    TexturePosterPresenter.this.posterEvent.onNext(posterEvent);
                }
            }
        };
        ((BaseActivity)this.getActivity()).getLifecycle().addObserver(lifecycleObserver);
        // The view is looked up after the observer is registered, because onPause reads it only
        // later, when the activity pauses.
        textureView = (TextureView)getRootView().findViewById(DetailResources.IdRes.texture_view);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        ((BaseActivity)this.getActivity()).getLifecycle().removeObserver(lifecycleObserver);
        // Reset so that a later bind starts as not ready until a new frame arrives.
        surfaceReady = false;
        textureListeners.removeListener(surfaceListener);
    }
}
