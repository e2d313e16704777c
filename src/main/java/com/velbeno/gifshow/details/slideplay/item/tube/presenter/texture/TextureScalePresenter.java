/*
 * Supplies bitmaps to the pinch-to-scale overlay of a detail item. The bitmap comes from the
 * poster for pictures or non-playing video, and from the texture for playing video. onBind clears
 * the cached bitmap, registers a player state listener that pushes a texture snapshot on state 4,
 * and installs an assist listener on the overlay view. During a scale gesture, a picture hides the
 * poster, while a video whitens the overlay background and pushes a fresh texture snapshot on
 * every frame update until the gesture ends. Both paths share one captureBitmap, which is created
 * lazily at the size of whichever view first fills it.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.util.FeedTypeUtils;
import com.velbeno.gifshow.widget.ScaleHelpView;
import com.velbeno.plugin.player.PlayerListeners;
import com.velbeno.utility.listener.ListenerSet;

public class TextureScalePresenter extends PresenterV2 {
    ListenerSet textureListeners;
    DetailController playModule;
    QPhoto photo;

    private ScaleHelpView scaleHelpView;
    private KwaiImageView posterView;
    private TextureView textureView;

    /**
     * One bitmap is reused for every snapshot of the current item, and its size is fixed by
     * whichever of texture or poster first created it.
     */
    private Bitmap captureBitmap;
    /**
     * RGB_565 uses two bytes per pixel and has no alpha; e.g. a 1080x1920 capture takes about 4.1
     * MB.
     */
    private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    /** Kept in a field so that onUnbind can remove what onBind added. */
    private final PlayerListeners.PlayerStateListener stateListener = this::showCapture;

    private Bitmap captureFrame() {
        if (captureBitmap == null) {
            // The texture must have a non-zero measured size here, because Bitmap.createBitmap
            // rejects a zero width or height.
            captureBitmap = Bitmap.createBitmap(textureView.getMeasuredWidth(),
                    textureView.getMeasuredHeight(), bitmapConfig);
        }
        // getBitmap(Bitmap) copies the current frame into the existing bitmap instead of
        // allocating a new one.
        textureView.getBitmap(captureBitmap);
        //force update
        captureBitmap.setPixel(0, 0, captureBitmap.getPixel(0, 0));
        return captureBitmap;
    }

    @Override
    protected final void onCreate() {
        super.onCreate();

        View rootView = getRootView();
        scaleHelpView = rootView.findViewById(DetailResources.IdRes.out_mask);
        posterView = rootView.findViewById(DetailResources.IdRes.poster);
        textureView = rootView.findViewById(DetailResources.IdRes.texture_view);
    }

    @Override
    protected final void onBind() {
        // A new item needs its own poster or frame at its own size.
        captureBitmap = null;
        playModule.getPlayer().addStateListener(stateListener);

        // The assist listener reads photo and playModule at call time, so it works with whatever
        // the injector last supplied.
        scaleHelpView.setAssistListener(new ScaleHelpView.AssistListener() {

            // Added only for video and only during a gesture; each frame update pushes a new
            // snapshot to the overlay.
            private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
                @Override
                public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return false;
                }

                @Override
                public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    scaleHelpView.updateBitmap(currentBitmap());
                }
            };

            @Override
            public final void onScaleStart(MotionEvent event) {
                // A picture hides the poster for the duration of the gesture. A video instead
                // paints the overlay white and subscribes to frame updates, which onScaleEnd
                // undoes.
                if (FeedTypeUtils.isPictureType(photo)) {
                    posterView.setVisibility(View.GONE);
                } else {
                    scaleHelpView.setBackgroundColor(Color.WHITE);
                    textureListeners.addListener(surfaceListener);
                }
            }

            @Override
            public final void onTouch(MotionEvent event, boolean isScale) {
                // Touches that are not part of a scale are forwarded to the poster, so it still
                // receives ordinary touch events.
                if (!isScale) {
                    posterView.onTouchEvent(event);
                }
            }

            @Override
            public final void onScaleEnd(MotionEvent event) {
                if (FeedTypeUtils.isPictureType(photo)) {
                    posterView.setVisibility(View.VISIBLE);
                } else {
                    scaleHelpView.setBackgroundColor(Color.TRANSPARENT);
                    textureListeners.removeListener(surfaceListener);
                }
            }

            @Override
            public final void fillViewBounds(int[] bounds) {
                // bounds receives left and top on screen in [0] and [1], then width and height in
                // [2] and [3], so it needs at least four entries.
                posterView.getLocationOnScreen(bounds);
                bounds[2] = posterView.getMeasuredWidth();
                bounds[3] = posterView.getMeasuredHeight();
            }

            @Override
            public final Bitmap getSourceBitmap() {
                return currentBitmap();
            }
        });
    }

    @Override
    protected final void onUnbind() {
        playModule.getPlayer().removeStateListener(stateListener);
        super.onUnbind();
    }

    private void showCapture(int state) {
        // Only state 4 pushes a snapshot; every other state is ignored.
        if (state == 4) {
            scaleHelpView.updateBitmap(captureFrame());
        }
    }

    private Bitmap currentBitmap() {
        // A picture or non-playing video uses a drawing of the poster, cached after the first
        // call, while a playing video always recaptures the texture. If captureBitmap was already
        // filled from the texture, that frame is returned rather than the poster.
        if (FeedTypeUtils.isPictureType(photo) || !playModule.getPlayer().isPlaying()) {
            if (captureBitmap == null) {
                captureBitmap = Bitmap.createBitmap(posterView.getMeasuredWidth(),
                        posterView.getMeasuredHeight(), bitmapConfig);
                Canvas canvas = new Canvas(captureBitmap);
                posterView.draw(canvas);
            }
            return captureBitmap;
        }
        return captureFrame();
    }
}
