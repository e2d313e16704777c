/*
 * Supplies a bitmap of the current poster or video frame to a ScaleHelpView so its overlay has
 * content to show during a pinch-zoom gesture. On bind it registers a player state listener and an
 * assist listener on the scale helper. When FeedTypeUtils.isPictureType holds, a gesture only
 * hides and restores the poster view. Otherwise a surface texture listener is added for the length
 * of the gesture, and every new video frame pushes a fresh bitmap to the helper. The poster
 * drawing and captureFrame share the single snapshot field, so whichever creates it first fixes
 * its size.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.util.FeedTypeUtils;
import com.velbeno.gifshow.widget.ScaleHelpView;
import com.velbeno.plugin.player.PlayerListeners.PlayerStateListener;
import com.velbeno.utility.listener.ListenerSet;

public class TexturePosterPresenter extends PresenterV2 {

  private KwaiImageView posterView;
  private ScaleHelpView scaleHelper;
  private TextureView textureView;

  QPhoto photo;
  DetailController playModule;
  ListenerSet textureListeners;

  /**
   * Reused for every capture of a bound photo: the poster drawing fills it once, while
   * captureFrame writes a new frame into it on each call.
   */
  private Bitmap snapshot;
  /** Kept in a field so that onUnbind can remove what onBind added. */
  private final PlayerStateListener stateListener = this::onPlayerEvent;

  @Override
  protected final void onCreate() {
    super.onCreate();

    final View view = getRootView();

    scaleHelper = view.findViewById(TubeResources.IdResources.out_mask);
    posterView = view.findViewById(TubeResources.IdResources.poster);
    textureView = view.findViewById(TubeResources.IdResources.texture_view);
  }

  @Override
  protected final void onBind() {
    // A new photo gets its own drawing or frame, at its own size.
    snapshot = null;
    // State events go to onPlayerEvent, which pushes the live frame to the scale helper on event
    // 4.
    playModule.getPlayer().addStateListener(stateListener);

    scaleHelper.setAssistListener(new ScaleHelpView.AssistListener() {

      @Override
      public void onScaleStart(MotionEvent event) {
        // In poster mode the poster view is hidden for the gesture and restored in onScaleEnd, and
        // no frame listener is attached.
        if (FeedTypeUtils.isPictureType(photo)) {
          posterView.setVisibility(View.GONE);
          return;
        }

        scaleHelper.setBackgroundColor(Color.WHITE);
        // Adds the per-frame listener to the shared composite so frame updates during the gesture
        // refresh the helper's bitmap; onScaleEnd removes this same instance.
        textureListeners.addListener(listener);
      }

      @Override
      public void onTouch(MotionEvent event, boolean handled) {
        if (!handled) {
          // Touches the scale helper did not consume are forwarded to the poster view.
          posterView.onTouchEvent(event);
        }
      }

      @Override
      public void onScaleEnd(MotionEvent event) {
        if (FeedTypeUtils.isPictureType(photo)) {
          posterView.setVisibility(View.VISIBLE);
          return;
        }

        scaleHelper.setBackgroundColor(Color.TRANSPARENT);
        textureListeners.removeListener(listener);
      }

      @Override
      public void getSourceBounds(int[] out) {
        // Slots 0 and 1 get x and y from getLocationOnScreen, and slots 2 and 3 get the measured
        // width and height, so callers must pass at least four ints.
        posterView.getLocationOnScreen(out);
        out[2] = posterView.getMeasuredWidth();
        out[3] = posterView.getMeasuredHeight();
      }

      @Override
      public Bitmap getSourceBitmap() {
        Bitmap bitmap;
        // Uses a drawing of the poster view in poster mode or when the player is not playing; that
        // drawing is made once and then reused, and otherwise the live frame is copied.
        if (FeedTypeUtils.isPictureType(photo) || !playModule.getPlayer().isPlaying()) {
          if (snapshot == null) {
            // Sized from the poster's measured size, so a call before layout, when that size is 0,
            // makes createBitmap throw.
            snapshot = Bitmap.createBitmap(posterView.getMeasuredWidth(), posterView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(snapshot);
            posterView.draw(canvas);
          }

          bitmap = snapshot;
        } else {
          bitmap = captureFrame();
        }

        return bitmap;
      }

      private TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
          return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
          Bitmap bitmap;
          // Makes the same choice as getSourceBitmap, on each frame update while the gesture
          // listener is attached, and hands the result to the scale helper.
          if (FeedTypeUtils.isPictureType(photo) || !playModule.getPlayer().isPlaying()) {
            if (snapshot == null) {
              snapshot = Bitmap.createBitmap(posterView.getMeasuredWidth(), posterView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
              Canvas canvas = new Canvas(snapshot);
              posterView.draw(canvas);
            }

            bitmap = snapshot;
          } else {
            bitmap = captureFrame();
          }

          scaleHelper.updateBitmap(bitmap);
        }
      };
    });
  }

  @Override
  protected final void onUnbind() {
    playModule.getPlayer().removeStateListener(stateListener);
    super.onUnbind();
  }

  private void onPlayerEvent(int event) {
    switch (event) {
      case 4:
        // refresh the scale helper with the current video frame
        Bitmap snapshot = captureFrame();
        scaleHelper.updateBitmap(snapshot);
        break;
      default:
        break;
    }
  }

  private Bitmap captureFrame() {
    // Creates the bitmap at the texture view's measured size only if none exists yet; getBitmap
    // then copies the current frame into it in place.
    if (snapshot == null) {
      snapshot = Bitmap.createBitmap(textureView.getMeasuredWidth(), textureView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    }

    textureView.getBitmap(snapshot);
    // touch a pixel so the bitmap content is marked as changed
    snapshot.setPixel(0, 0, snapshot.getPixel(0, 0));
    return snapshot;
  }
}
