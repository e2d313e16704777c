/*
 * Connects the player's output to the texture view by wrapping its SurfaceTexture in a Surface and
 * handing that to the player. Two paths attach: the prepared callback when a texture already
 * exists, and the composite listener when one becomes available. Both release any previous Surface
 * first. onBind also installs the shared composite as the texture view's listener, so listeners
 * other presenters add to it get the same callbacks.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.listener.ListenerSet;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TextureSurfacePresenter extends PresenterV2 {
  private TextureView textureView;
  private Surface surface;
  /** The listeners onBind adds, kept so that onUnbind can remove them. */
  private final IMediaPlayer.OnPreparedListener preparedListener = this::attachSurface;
  private TextureView.SurfaceTextureListener surfaceListener;

  DetailController playModule;
  ListenerSet textureListeners;

  @Override
  protected final void onCreate() {
    super.onCreate();

    final View view = getRootView();
    textureView = view.findViewById(TubeResources.IdResources.texture_view);
  }

  @Override
  protected final void onBind() {
    // Handles the case where the texture already existed before the player finished preparing.
    playModule.getPlayer().addOnPreparedListener(preparedListener);
    // nearly identity scale on the texture view
    textureView.setScaleX(1.00001f);
    // Added to the composite before the composite is installed on the view at the end of onBind.
    textureListeners.addListener(surfaceListener = new TextureView.SurfaceTextureListener() {
      @Override
      public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Drops the old Surface first, so this presenter holds at most one at a time.
        releaseSurface();
        if (playModule.getPlayer() != null) {
          surface = new Surface(surfaceTexture);
          playModule.getPlayer().setSurface(surface);
        }
      }

      @Override
      public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      }

      @Override
      public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (playModule.getPlayer() != null) {
          // Detaches the player before releasing the Surface it renders into.
          playModule.getPlayer().setSurface((Surface) null);
        }
        releaseSurface();
        return true;
      }

      @Override
      public void onSurfaceTextureUpdated(final SurfaceTexture surfaceTexture) {
      }
    });
    textureView.setSurfaceTextureListener(textureListeners);
  }

  @Override
  protected final void onUnbind() {
    playModule.getPlayer().removeOnPreparedListener(preparedListener);
    textureListeners.removeListener(surfaceListener);
    super.onUnbind();
  }

  private void releaseSurface() {
    // Releases and clears the Surface only on API level 23 or higher; below that the field keeps
    // the old Surface until the next attach replaces it.
    if (SystemUtil.isSdkAtLeast(23)) {
      if (surface != null) {
        surface.release();
        surface = null;
      }
    }
  }

  private void attachSurface(IMediaPlayer player) {
    // Null until the texture view has a surface; in that case the available callback does the
    // attach instead.
    final SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
    if (surfaceTexture != null) {
      releaseSurface();
      if (playModule.getPlayer() != null) {
        surface = new Surface(surfaceTexture);
        playModule.getPlayer().setSurface(surface);
      }
    }
  }
}
