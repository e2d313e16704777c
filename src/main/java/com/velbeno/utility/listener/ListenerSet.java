package com.velbeno.utility.listener;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One SurfaceTextureListener for a TextureView that passes every callback on to the listeners
 * added to it, in the order they were added; each listener is held once.
 */
public class ListenerSet implements TextureView.SurfaceTextureListener {
  private final Set<TextureView.SurfaceTextureListener> listeners = new CopyOnWriteArraySet<>();

  public void addListener(TextureView.SurfaceTextureListener listener) {
    listeners.add(listener);
  }

  public void removeListener(TextureView.SurfaceTextureListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    for (TextureView.SurfaceTextureListener listener : listeners) {
      listener.onSurfaceTextureAvailable(surface, width, height);
    }
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    for (TextureView.SurfaceTextureListener listener : listeners) {
      listener.onSurfaceTextureSizeChanged(surface, width, height);
    }
  }

  /** Tells every listener; the texture is released only when none of them keeps it. */
  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    boolean release = true;
    for (TextureView.SurfaceTextureListener listener : listeners) {
      release &= listener.onSurfaceTextureDestroyed(surface);
    }
    return release;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    for (TextureView.SurfaceTextureListener listener : listeners) {
      listener.onSurfaceTextureUpdated(surface);
    }
  }
}
