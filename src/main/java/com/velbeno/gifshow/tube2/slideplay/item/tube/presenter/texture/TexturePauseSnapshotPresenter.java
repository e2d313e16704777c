/*
 * Publishes a half-size snapshot of the current video frame as a PosterEvent when the hosting
 * activity pauses. A surface texture listener on the shared composite records whether a frame has
 * been drawn since the last bind or surface destruction. The pause observer captures only when
 * that flag is set and the player is playing or paused.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.subjects.PublishSubject;

public class TexturePauseSnapshotPresenter extends PresenterV2 {

  PublishSubject<PosterEvent> posterEvents;
  DetailController playModule;
  ListenerSet textureListeners;

  private TextureView textureView;
  private boolean textureUpdated;
  private DefaultLifecycleObserver pauseObserver;

  @Override
  protected final void onCreate() {
    super.onCreate();
    pauseObserver = new DefaultLifecycleObserver() {
      @Override
      public void onPause(@NonNull final LifecycleOwner owner) {
        if (textureUpdated && (playModule.getPlayer().isPlaying() || playModule.getPlayer().isPaused())) {
          // Uses half the texture view's measured size in RGB_565, and getBitmap scales the frame
          // down into it; a 1080x1920 view yields a 540x960 bitmap.
          Bitmap bitmap = Bitmap.createBitmap(textureView.getMeasuredWidth() / 2,
              textureView.getMeasuredHeight() / 2, Bitmap.Config.RGB_565);
          bitmap = textureView.getBitmap(bitmap);
          PosterEvent event = PosterEvent.create(bitmap, 0);
          posterEvents.onNext(event);
        }
      }
    };
    ((BaseActivity) getActivity()).getLifecycle().addObserver(pauseObserver);

    final View view = getRootView();
    textureView = view.findViewById(TubeResources.IdResources.texture_view);
  }

  @Override
  protected void onDestroy() {
    ((BaseActivity) getActivity()).getLifecycle().removeObserver(pauseObserver);
    super.onDestroy();
  }

  @Override
  protected final void onBind() {
    super.onBind();
    // Reset on every bind so a frame drawn for a previous item does not trigger a capture.
    textureUpdated = false;
    textureListeners.addListener(surfaceListener);
  }

  @Override
  protected void onUnbind() {
    textureListeners.removeListener(surfaceListener);
    super.onUnbind();
  }

  private final TextureView.SurfaceTextureListener surfaceListener = new TextureView
          .SurfaceTextureListener() {
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
      // Cleared so no capture is attempted until a new frame has been drawn.
      textureUpdated = false;
      return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
      textureUpdated = true;
    }
  };
}
