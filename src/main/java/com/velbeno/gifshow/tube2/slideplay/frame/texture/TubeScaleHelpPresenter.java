/*
 * Keeps a zoom overlay (ScaleHelpView) supplied with a bitmap of what is on screen while the user
 * is scaling. onBind registers a player listener and an AssistListener. When assisting starts on a
 * video, a surface texture listener is added to the shared ListenerSet, so every rendered
 * frame is copied into the overlay. For image posts the poster is hidden instead and a
 * PosterVisibilityEvent is posted. Frames come from captureTextureBitmap once rendering has
 * started, and otherwise from a single drawing of the poster view; both paths write into the one
 * cachedBitmap field.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.widget.ScaleHelpView;
import com.velbeno.utility.listener.ListenerSet;

import org.greenrobot.eventbus.EventBus;

public class TubeScaleHelpPresenter extends PresenterV2 {
    /**
     * photo, playModule and textureListeners are not assigned in this class and must be set before
     * onBind, which dereferences playModule at once and the others from its callbacks.
     */
    QPhoto photo;
    PlayerHost playModule;
    ListenerSet textureListeners;
    @BindView(R.id.mask)
    ScaleHelpView mScaleHelpView;
    @BindView(R.id.poster)
    KwaiImageView mPosterView;
    @BindView(R.id.texture_view)
    TextureView mTextureView;
    /**
     * One reusable bitmap shared by texture capture and poster snapshot. Its size is fixed by
     * whichever path allocates it first, because both allocate only while it is null.
     */
    private Bitmap cachedBitmap;

    @Override
    protected final void onBind() {
        playModule.getController().addPlayerListener(new TubeScaleHelpPlayerListener(this));

        mScaleHelpView.setAssistListener(new ScaleHelpView.AssistListener() {
            // Attached to textureListeners only between onScaleStart and onScaleEnd for videos,
            // so frames reach the overlay only while assisting.
            private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
                @Override
                public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                }

                @Override
                public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                }

                @Override
                public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    return false;
                }

                @Override
                public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                    Bitmap bitmap;
                    // A video frame is copied only after the player reports that rendering has
                    // started; before that, and for image posts, the poster view is drawn instead.
                    if (!photo.isImageType() && playModule.getController().isRenderingStarted()) {
                        bitmap = captureTextureBitmap();
                    } else {
                        // The poster must already be measured, because a zero width or height
                        // makes Bitmap.createBitmap throw; once drawn, later calls reuse the same
                        // pixels.
                        if (cachedBitmap == null) {
                            cachedBitmap = Bitmap.createBitmap(mPosterView.getMeasuredWidth(), mPosterView.getMeasuredHeight(), Bitmap.Config
                                    .ARGB_8888);
                            Canvas canvas = new Canvas(cachedBitmap);
                            mPosterView.draw(canvas);
                        }
                        bitmap = cachedBitmap;
                    }

                    // Runs on every texture update, so the overlay is refreshed once per rendered
                    // frame.
                    mScaleHelpView.updateBitmap(bitmap);
                }
            };

            @Override
            public final void onScaleStart(MotionEvent event) {
                // Image posts have no live texture, so the poster is hidden and the event is
                // posted on the default EventBus; videos get a white backing and start streaming
                // frames instead.
                if (photo.isImageType()) {
                    EventBus.getDefault().post(new PosterVisibilityEvent(false));
                    mPosterView.setVisibility(View.GONE);
                } else {
                    mScaleHelpView.setBackgroundColor(Color.WHITE);
                    textureListeners.addListener(surfaceTextureListener);
                }
            }

            @Override
            public final void onTouch(MotionEvent event, boolean consumed) {
                // Touches the overlay did not consume are passed on to the poster view.
                if (!consumed) mPosterView.onTouchEvent(event);
            }

            @Override
            public final void onScaleEnd(MotionEvent event) {
                // Undoes onScaleStart step for step; without a matching end call the poster stays
                // hidden, or the frame listener stays attached.
                if (photo.isImageType()) {
                    EventBus.getDefault().post(new PosterVisibilityEvent(true));
                    mPosterView.setVisibility(View.VISIBLE);
                } else {
                    mScaleHelpView.setBackgroundColor(Color.TRANSPARENT);
                    textureListeners.removeListener(surfaceTextureListener);
                }
            }

            @Override
            public final Bitmap getSourceBitmap() {
                Bitmap bitmap;
                // Chooses its source the same way onSurfaceTextureUpdated does, but returns the
                // bitmap instead of pushing it to the overlay.
                if (!photo.isImageType() && playModule.getController().isRenderingStarted()) {
                    bitmap = captureTextureBitmap();
                } else {
                    if (cachedBitmap == null) {
                        cachedBitmap = Bitmap.createBitmap(mPosterView.getMeasuredWidth(), mPosterView.getMeasuredHeight(), Bitmap.Config
                                .ARGB_8888);
                        Canvas canvas = new Canvas(cachedBitmap);
                        mPosterView.draw(canvas);
                    }
                    bitmap = cachedBitmap;
                }
                return bitmap;
            }

            @Override
            public final void getSourceBounds(int[] location) {
                mPosterView.getLocationOnScreen(location);
                location[2] = mPosterView.getMeasuredWidth();
                location[3] = mPosterView.getMeasuredHeight();
            }
        });
    }

    /**
     * Allocates at the texture view's measured size on first use only.
     * TextureView.getBitmap(Bitmap) scales the frame to fit the given bitmap, so a bitmap first
     * sized from the poster still receives the frame. Every call returns the same instance.
     */
    Bitmap captureTextureBitmap() {
        if (this.cachedBitmap == null)
            this.cachedBitmap = Bitmap
                    .createBitmap(mTextureView.getMeasuredWidth(), mTextureView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        this.mTextureView.getBitmap(this.cachedBitmap);
        //写回同一像素，使位图被标记为已修改
        this.cachedBitmap.setPixel(0, 0, this.cachedBitmap.getPixel(0, 0));
        return this.cachedBitmap;
    }

    /**
     * Posted with false when an image post's poster is hidden for assisting, and with true when it
     * is shown again.
     */
    public final class PosterVisibilityEvent {
        public boolean visible;

        public PosterVisibilityEvent(boolean visible) {
            this.visible = visible;
        }
    }
}
