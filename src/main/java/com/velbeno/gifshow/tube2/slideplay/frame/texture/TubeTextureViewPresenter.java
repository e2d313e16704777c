/*
 * Connects the player's output to the TextureView. When a SurfaceTexture becomes available, or
 * when the play source changes while one exists, the texture is wrapped in a new Surface and
 * handed to the player controller, after the previous Surface is released. When the texture is
 * destroyed, the controller is detached before the Surface is released. Texture events reach this
 * class through the shared ListenerSet, which onBind installs as the view's only
 * SurfaceTextureListener, so other holders of that same object see the same callbacks.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.detail.qphotoplayer.PlayerCallback;
import com.velbeno.gifshow.detail.qphotoplayer.PlaySourceSwitcher;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.listener.ListenerSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TubeTextureViewPresenter extends PresenterV2 {
    ListenerSet textureListeners;
    PlayerHost playModule;
    @BindView(R.id.texture_view)
    TextureView mTextureView;

    /**
     * The Surface currently handed to the player; null when none is held or after release.
     */
    private Surface surface;

    private PlayerCallback playerCallback;

    private TextureView.SurfaceTextureListener textureListener;

    /**
     * Added in onBind and removed in onUnbind; its body calls the empty doNothing, so size changes
     * have no effect here.
     */
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener =
            (player, width, height, sarNum, sarDen) -> doNothing();

    static final void doNothing() {
    }

    @Override
    protected final void onBind() {
        this.playModule.getController().addPlayerCallback(this.playerCallback = new PlayerCallback(){

            @Override
            public final void onPrepared() {
            }

            @Override
            public final void onSourceChanged(PlaySourceSwitcher.PlaySource playSource) {
                // On a source switch the existing texture is wrapped again in a new Surface; if
                // there is no texture yet, onSurfaceTextureAvailable attaches one later.
                SurfaceTexture surfaceTexture = mTextureView.getSurfaceTexture();
                if (surfaceTexture != null) {
                    releaseSurface();
                    // The controller is checked for null here, and the new Surface is created only
                    // when there is a controller to take it.
                    if (TubeTextureViewPresenter.this.playModule.getController() != null) {
                        TubeTextureViewPresenter.this.surface = new Surface(surfaceTexture);
                        TubeTextureViewPresenter.this.playModule.getController().setSurface(TubeTextureViewPresenter.this.surface);
                    }
                }
            }

            @Override
            public final void onRelease() {
            }

        });
        mTextureView.setScaleX(1.00001f);
        this.textureListeners.addListener(this.textureListener = new TextureView.SurfaceTextureListener() {

            public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int n, int n2) {
                TubeTextureViewPresenter.this.releaseSurface();
                if (TubeTextureViewPresenter.this.playModule.getController() != null) {
                    TubeTextureViewPresenter.this.surface = new Surface(surfaceTexture);
                    TubeTextureViewPresenter.this.playModule.getController().setSurface(TubeTextureViewPresenter.this.surface);
                }
            }

            public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (TubeTextureViewPresenter.this.playModule.getController() != null) {
                    // The player is detached first so that it stops using the Surface before the
                    // Surface is released. Returning true lets TextureView release the
                    // SurfaceTexture itself.
                    TubeTextureViewPresenter.this.playModule.getController().setSurface(null);
                }
                TubeTextureViewPresenter.this.releaseSurface();
                return true;
            }

            public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int n, int n2) {
            }

            public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }

        });
        // textureListeners becomes the view's single SurfaceTextureListener; the listener added
        // above receives texture events only through it.
        this.mTextureView.setSurfaceTextureListener(this.textureListeners);
        this.playModule.getController().addOnVideoSizeChangedListener(this.videoSizeListener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        this.playModule.getController().removeOnVideoSizeChangedListener(this.videoSizeListener);
        this.playModule.getController().removePlayerCallback(this.playerCallback);
        this.textureListeners.removeListener(this.textureListener);
    }

    /**
     * Releases only on API 23 and above. On older versions the field keeps its Surface until the
     * next assignment replaces it.
     */
    private void releaseSurface() {
        if (SystemUtil.isSdkVersionAtLeast(23) && this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
    }
}
