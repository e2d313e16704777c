/*
 * Keeps a cover image over the video texture until real frames are drawn, and brings it back
 * whenever the surface goes away. onBind resets per-item state, shows the placeholder, starts a
 * cover load, adds a TubePhotoCoverVisibilityListener to the player, registers a surface-texture
 * listener, subscribes TubePhotoCoverSubscribeFunction and adds an attach listener. loadCover
 * tries the default CoverLoader path, then an FF thumbnail request, then the regular cover
 * request, then CoverLoader again, and each path's listener ends in onCoverShown.
 * setCoverVisibility is the shared switch for poster and placeholder.
 */
package com.velbeno.gifshow.tube2.slideplay.frame.texture;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.view.TextureView;
import android.view.View;

import butterknife.BindView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.feed.config.PhotoImageSize;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.player2.PlayerHost;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.ImageRequestBuilder2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.image.tools.ImageSource;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TubePhotoCoverPresenter extends PresenterV2 {
    private static final int COVER_BG_COLOR = ScreenUtils.getColor(TubeResources.ColorRes.slide_play_texture_cover_bg);
    Observable<PosterEvent> mLastFrameObservable;
    PlayerHost mPlayModule;
    QPhoto mPhoto;
    InjectRef<Boolean> mUseDefaultCover;
    ListenerSet mTextureListener;
    List<DetailAttachListener> mAttachListeners;
    @BindView(2131493292)
    KwaiImageView mPosterView;
    @BindView(2131493279)
    View mPlaceholderView;
    /**
     * Set when the surface is destroyed and cleared once a qualifying frame is drawn on the new
     * surface.
     */
    boolean mWaitingForFrame;
    private Activity mActivity;
    /**
     * True once a cover image has loaded for the current bind; it decides whether onAttached must
     * show the placeholder again.
     */
    private boolean mCoverShown;
    /**
     * Never reset in onBind, so the forced reload in onAttached runs at most once for the
     * presenter's lifetime, not once per bind.
     */
    private boolean mCoverReloaded;
    private boolean mSurfaceAvailable;
    /**
     * Reset only in onCreate, so the performance log line is written at most once per created
     * presenter, even across rebinds.
     */
    private boolean mCoverShownLogged;
    private Disposable mDisposable;
    private TextureView.SurfaceTextureListener mSurfaceTextureListener;
    private final DetailAttachListener mAttachListener = new DetailAttachListenerAdapter() {
        // On attach the poster is forced visible, and the placeholder is shown again if no cover
        // has loaded yet. The first attach without a default-cover request then reloads with
        // forceDefault true, so a photo first shown through its FF thumbnail switches to the
        // CoverLoader path.
        @Override
        public final void onAttached() {
            if (!TubePhotoCoverPresenter.this.mCoverShown) {
                TubePhotoCoverPresenter.this.mPlaceholderView.setVisibility(View.VISIBLE);
            }
            TubePhotoCoverPresenter.this.setCoverVisibility(View.VISIBLE);
            if (!TubePhotoCoverPresenter.this.mCoverReloaded && !TubePhotoCoverPresenter.this.mUseDefaultCover.get().booleanValue()) {
                TubePhotoCoverPresenter.this.mCoverReloaded = true;
                TubePhotoCoverPresenter.this.loadCover(TubePhotoCoverPresenter.this.mPhoto.getColor(), true);
            }
        }
    };

    @Override
    protected final void onBind() {
        // Per-item flags start cleared on each bind; mCoverReloaded is not among them.
        this.mSurfaceAvailable = false;
        this.mWaitingForFrame = false;
        this.mCoverShown = false;
        this.mPlayModule.getPlayer().addOnInfoListener(new TubePhotoCoverVisibilityListener(this));
        // The placeholder stays visible until onCoverShown or setCoverVisibility(GONE) hides it.
        this.mPlaceholderView.setVisibility(View.VISIBLE);
        loadCover(this.mPhoto.getColor(), false);
        this.mTextureListener.addListener(this.mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
            @Override
            public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                TubePhotoCoverPresenter.this.mSurfaceAvailable = true;
            }

            @Override
            public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                TubePhotoCoverPresenter.this.mSurfaceAvailable = false;
                // Losing the surface leaves nothing drawn, so the flag is raised and the cover
                // shown until a new frame qualifies.
                TubePhotoCoverPresenter.this.mWaitingForFrame = true;
                TubePhotoCoverPresenter.this.setCoverVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // Hide the cover again once a fresh frame is drawn on the recreated surface
                if (TubePhotoCoverPresenter.this.mWaitingForFrame && TubePhotoCoverPresenter.this.mSurfaceAvailable
                        && TubePhotoCoverPresenter.this.mPlayModule.getPlayer().hasSurface()
                        && TubePhotoCoverPresenter.this.mPlayModule.getPlayer().isVideoRendered()
                        && !TubePhotoCoverPresenter.this.mPlayModule.getPlayer().isBuffering()) {
                    // Example: after the surface is recreated, an update while the player is still
                    // buffering is ignored. The first update with the surface present, video
                    // rendered and no buffering clears the flag and hides both poster and
                    // placeholder.
                    TubePhotoCoverPresenter.this.mWaitingForFrame = false;
                    TubePhotoCoverPresenter.this.setCoverVisibility(View.GONE);
                }
            }
        });
        // The previous disposable is handed to RxUtil.resubscribe and the returned one is kept;
        // onUnbind disposes it.
        this.mDisposable = RxUtil.resubscribe(this.mDisposable, new TubePhotoCoverSubscribeFunction(this));
        this.mAttachListeners.add(this.mAttachListener);
    }

    @Override
    protected final void onCreate() {
        this.mCoverShownLogged = false;
        this.mActivity = getActivity();
    }

    @Override
    protected final void onUnbind() {
        RxUtil.dispose(this.mDisposable);
        this.mTextureListener.removeListener(this.mSurfaceTextureListener);
        this.mAttachListeners.remove(this.mAttachListener);
        super.onUnbind();
    }

    /**
     * Called from the listeners that every load path in loadCover passes. It marks the cover shown
     * and hides the placeholder, and it logs only on the first call for this presenter and only
     * inside a TubeDetailActivity.
     */
    private void onCoverShown() {
        this.mCoverShown = true;
        this.mPlaceholderView.setVisibility(View.GONE);
        if (!this.mCoverShownLogged && getActivity() instanceof TubeDetailActivity) {
            TubeDetailActivity activity = (TubeDetailActivity) getActivity();
            this.mCoverShownLogged = true;
            Log.i("PerformanceMonitor", "photo detail cover show event, " + activity.getClass().getName());
        }
    }

    /**
     * Changes only views whose visibility differs. The placeholder is only ever hidden here:
     * setCoverVisibility(VISIBLE) shows the poster and leaves the placeholder as it is, while
     * setCoverVisibility(GONE) hides both.
     */
    void setCoverVisibility(int visibility) {
        if (this.mPosterView.getVisibility() != visibility) {
            this.mPosterView.setVisibility(visibility);
        }
        if (visibility == View.GONE && this.mPlaceholderView.getVisibility() != visibility) {
            this.mPlaceholderView.setVisibility(visibility);
        }
    }

    /**
     * The aspect ratio and a solid placeholder of the given colour are applied before any path, so
     * the view has its shape and colour while the image loads. Exactly one path then runs and
     * returns.
     */
    void loadCover(int color, boolean forceDefault) {
        this.mPosterView.setAspectRatio(this.mPhoto.getDetailDisplayAspectRatio());
        this.mPosterView.setPlaceHolderImage(new ColorDrawable(color));
        ImageRequestBuilder2 callerContext = ImageRequestBuilder2.newBuilder().setImageSource(ImageSource.DETAIL_COVER_IMAGE)
                .setIsAd(this.mPhoto.isAd()).setFeedId(this.mPhoto.mEntity.getId()).build();
        com.facebook.drawee.controller.BaseControllerListener controllerListener;
        ImageRequest request;
        // Either the injected flag or forceDefault sends the load straight to CoverLoader at LARGE
        // size, skipping the request-based paths.
        if (this.mUseDefaultCover.get().booleanValue() || forceDefault) {
            controllerListener = new com.facebook.drawee.controller.BaseControllerListener() {
                @Override
                public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
                    super.onFinalImageSet(str, (com.facebook.imagepipeline.image.ImageInfo) obj, animatable);
                    TubePhotoCoverPresenter.this.onCoverShown();
                }
            };
            ImageBinder.bindCoverImageWithFallback(this.mPosterView, this.mPhoto.mEntity, PhotoImageSize.LARGE, controllerListener, null, callerContext, COVER_BG_COLOR);
            return;
        } else if (!CollectionUtils.isEmpty(this.mPhoto.getFFCoverThumbnailUrls())) {
            request = ImageRequestFactory.findCachedFfCoverRequest(this.mPhoto.mEntity);
            Log.d("PhotoCoverPresenter", "ff thumb request is available : " + (request != null));
            if (request != null) {
                callerContext.setUrl(request.getSourceUri().toString());
                // The controller is built from the view's current controller, the request,
                // callerContext and a listener that calls onCoverShown, and is then installed on
                // mPosterView.
                com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setOldController(this.mPosterView.getController())).setImageRequest(request)).setCallerContext(callerContext)).setControllerListener(new com.facebook.drawee.controller.BaseControllerListener() {
                    @Override
                    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
                        super.onFinalImageSet(str, (com.facebook.imagepipeline.image.ImageInfo) obj, animatable);
                        TubePhotoCoverPresenter.this.onCoverShown();
                    }
                })).build();
                this.mPosterView.setController(controller);
                return;
            }
        }
        // Reached when no default is forced and the FF path found no thumbnails or no request. A
        // null regular request drops to the final CoverLoader call.
        request = ImageRequestFactory.findCachedCoverRequest(this.mPhoto.mEntity);
        if (request != null) {
            callerContext.setUrl(request.getSourceUri().toString());
            com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setOldController(this.mPosterView.getController())).setImageRequest(request)).setCallerContext(callerContext)).setControllerListener(new com.facebook.drawee.controller.BaseControllerListener() {
                @Override
                public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
                    super.onFinalImageSet(str, (com.facebook.imagepipeline.image.ImageInfo) obj, animatable);
                    TubePhotoCoverPresenter.this.onCoverShown();
                }
            })).build();
            this.mPosterView.setController(controller);
            return;
        }
        // Last resort when no request could be built; the listener still calls onCoverShown.
        controllerListener = new com.facebook.drawee.controller.BaseControllerListener() {
            @Override
            public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
                super.onFinalImageSet(str, (com.facebook.imagepipeline.image.ImageInfo) obj, animatable);
                TubePhotoCoverPresenter.this.onCoverShown();
            }
        };
        ImageBinder.bindCoverImage(this.mPosterView, this.mPhoto.mEntity, PhotoImageSize.LARGE, controllerListener, callerContext, null, COVER_BG_COLOR);
    }
}
