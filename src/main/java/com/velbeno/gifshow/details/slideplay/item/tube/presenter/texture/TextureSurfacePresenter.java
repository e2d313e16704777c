/*
 * Connects the player's output to the detail page's TextureView, which is found once in onCreate.
 * Each bind installs the shared listener set as the view's surface-texture listener. It also adds
 * a listener that wraps each new SurfaceTexture in a Surface for the player and detaches the
 * player when the texture is destroyed. A prepared-player listener repeats the hand-off when a
 * texture already exists, so the player gets a Surface whether it prepares before or after the
 * texture appears.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.listener.ListenerSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TextureSurfacePresenter extends PresenterV2 {
    DetailController playModule;
    ListenerSet textureListeners;
    /**
     * The Surface currently handed to the player; it is replaced whenever a new texture arrives or
     * the player is prepared.
     */
    private Surface surface;
    private TextureView textureView;
    /** The listeners onBind adds, kept so that onUnbind can remove them. */
    private final IMediaPlayer.OnPreparedListener preparedListener = this::onPlayerPrepared;
    private TextureView.SurfaceTextureListener surfaceListener;

    public TextureSurfacePresenter() {
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        this.textureView = (TextureView)this.getRootView().findViewById(DetailResources.IdRes.texture_view);
    }

    @Override
    protected final void onBind() {
        this.playModule.getPlayer().addOnPreparedListener(this.preparedListener);
        this.textureView.setScaleX(1.00001F);
        this.textureListeners.addListener(this.surfaceListener = new TextureView.SurfaceTextureListener() {
            @Override
            public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // On API 23 and above, any earlier Surface is released before the new texture is
                // wrapped.
                TextureSurfacePresenter.this.releaseSurface();
                if (TextureSurfacePresenter.this.playModule.getPlayer() != null) {
                    TextureSurfacePresenter.this.surface = new Surface(texture);
                    TextureSurfacePresenter.this.playModule.getPlayer().setSurface(TextureSurfacePresenter.this.surface);
                }

            }

            @Override
            public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The player is detached before the Surface is released, so it stops drawing into
                // that Surface.
                if (TextureSurfacePresenter.this.playModule.getPlayer() != null) {
                    TextureSurfacePresenter.this.playModule.getPlayer().setSurface((Surface)null);
                }

                TextureSurfacePresenter.this.releaseSurface();
                return true;
            }

            @Override
            public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        this.textureView.setSurfaceTextureListener(this.textureListeners);
    }

    @Override
    protected final void onUnbind() {
        this.playModule.getPlayer().removeOnPreparedListener(this.preparedListener);
        this.textureListeners.removeListener(this.surfaceListener);
        super.onUnbind();
    }

    private void releaseSurface() {
        // Below API 23 the Surface is neither released nor cleared; its reference is simply
        // overwritten by the next one.
        if (SystemUtil.isSdkAtLeast(23) && this.surface != null) {
            this.surface.release();
            this.surface = null;
        }

    }

    private void onPlayerPrepared(IMediaPlayer player) {

        SurfaceTexture texture;
        // A null texture means the view has no surface yet, and onSurfaceTextureAvailable does the
        // hand-off once it appears.
        if ((texture = this.textureView.getSurfaceTexture()) != null) {
            this.releaseSurface();
            if (this.playModule.getPlayer() != null) {
                this.surface = new Surface(texture);
                this.playModule.getPlayer().setSurface(this.surface);
            }

        }
    }
}
