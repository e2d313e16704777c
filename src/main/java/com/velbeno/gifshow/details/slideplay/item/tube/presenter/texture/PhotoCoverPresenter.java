/*
 * Loads the cover image that sits over a detail item's video texture, and shows or hides it around
 * surface and playback changes. onBind resets the surface flags and registers a player state
 * listener, a surface texture listener, a poster event subscription and a page-attach listener;
 * onUnbind removes them again. loadCover picks one of four sources: a full feed bind when coming
 * from a slide or when asked by attach, else a cached FF cover thumbnail request, else a cached
 * cover request, else a full feed bind. The poster is hidden on a HIDE event, or when a destroyed
 * surface comes back and the player is prepared, rendering and not paused.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import android.graphics.SurfaceTexture;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.ColorInt;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.feed.cover.FeedUserKeys;
import com.kuaishou.android.feed.config.PhotoImageSize;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.ImageRequestBuilder2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.feed.FeedImageBinder;
import com.velbeno.gifshow.image.tools.CoverImageRequests;
import com.velbeno.gifshow.image.tools.ImageSource;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.plugin.player.PlayerListeners;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.listener.ListenerSet;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class PhotoCoverPresenter extends PresenterV2 {
    /**
     * Background color passed to the feed image binder as its placeholder; it is resolved once,
     * when the class is initialised.
     */
    @ColorInt
    private static final int placeholderColor = ScreenUtils.getColor(DetailResources.ColorRes.slide_play_texture_cover_bg);

    /**
     * These package-visible fields are filled by PhotoCoverPresenterInjector; the optional ones
     * can be null if the source lacked them.
     */
    List<SlidePlayListener> attachListeners;
    Holder<Boolean> fromSlide;
    QPhoto photo;
    DetailController playModule;
    io.reactivex.Observable<PosterEvent> posterEvents;
    ListenerSet textureListeners;

    private KwaiImageView posterView;
    private View placeholderView;

    /**
     * Set once any load path reaches its final image; onPageAttached uses it to decide whether the
     * placeholder must come back. It is reset on each bind.
     */
    private boolean coverShown;
    /**
     * Ensures the performance log line is written at most once per presenter; it is reset only in
     * onCreate, not on each bind.
     */
    private boolean eventLogged;

    private Disposable posterSubscription;

    /**
     * Recreated on every bind and nulled on unbind, so the removal always matches the instance
     * that was added.
     */
    private TextureView.SurfaceTextureListener surfaceTextureListener;
    /** Kept in a field so that onUnbind can remove what onBind added. */
    private final PlayerListeners.PlayerStateListener stateListener = this::onPlayerState;

    /**
     * Together with surfaceDestroyed, this gates hiding the poster: a destroy (or player state 3)
     * must be followed by a new available surface before a frame update may hide it.
     */
    private boolean surfaceAvailable;
    private boolean surfaceDestroyed;

    /**
     * Set only in onPageAttached and never cleared in this class, so the attach-time reload runs
     * once per presenter instance.
     */
    private boolean coverReady;

    private final SlidePlayListener slideListener = new SlidePlayListenerAdapter() {

        @Override
        public final void onPageAttached() {
            // The placeholder is restored only while no cover has loaded yet; the poster itself is
            // made visible on every attach.
            if (!coverShown) {
                placeholderView.setVisibility(View.VISIBLE);
            }
            setPosterVisibility(View.VISIBLE);
            // When the item did not come from a slide, the first attach loads the cover again
            // through the full feed bind path, because splashDismissed is passed as true.
            if (!coverReady && !fromSlide.get()) {
                coverReady = true;
                loadCover(photo.getColor(), true);
            }
        }
    };

    @Override
    protected final void onBind() {
        // Resetting on each bind keeps surface state from the previous item from hiding this
        // item's poster.
        surfaceAvailable = false;
        surfaceDestroyed = false;
        coverShown = false;

        // Player state 3 marks the surface as destroyed (see onPlayerState), so the next
        // qualifying frame update hides the poster.
        playModule.getPlayer().addStateListener(stateListener);

        placeholderView.setVisibility(View.VISIBLE);
        // First load with splashDismissed false: unless fromSlide is set, this tries the cached FF
        // cover thumbnail and then the cached cover before falling back to the feed bind.
        loadCover(photo.getColor(), false);

        surfaceTextureListener = new TextureView.SurfaceTextureListener() {
            @Override
            public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceAvailable = true;
            }

            @Override
            public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The poster is shown to cover the gap until a new surface has rendered.
                surfaceAvailable = false;
                surfaceDestroyed = true;
                setPosterVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // Only a frame that arrives after a destroy and a recreate can hide the poster.
                // Frames that arrive while the player is unprepared, not yet rendering or paused
                // leave surfaceDestroyed set, so a later frame retries.
                if (surfaceDestroyed && surfaceAvailable) {
                    if (!playModule.getPlayer().isPrepared()
                            || !playModule.getPlayer().isRenderingStarted()
                            || playModule.getPlayer().isPaused()) {
                        return;
                    }
                    surfaceDestroyed = false;
                    setPosterVisibility(View.GONE);
                }
            }
        };
        textureListeners.addListener(surfaceTextureListener);
        // The disposable is kept so that onUnbind can dispose the poster event subscription.
        posterSubscription = RxUtil.replace(posterSubscription, o -> subscribePosterEvent(o));

        // Removed in onUnbind.
        attachListeners.add(slideListener);
    }

    private void onPlayerState(int state) {
        // Any other state leaves the flag untouched; it is cleared only in onBind and in the
        // frame-update check.
        if (state == 3) {
            surfaceDestroyed = true;
        }
    }

    private Disposable subscribePosterEvent(Void o) {
        return posterEvents.subscribe(this::onPosterEvent);
    }

    private void onPosterEvent(PosterEvent event) {
        // PREPARE shows the poster only while the player is not prepared, so it does not cover
        // video that is ready; a null playModule counts as not prepared.
        if (event == PosterEvent.PREPARE) {
            if (playModule == null || !playModule.getPlayer().isPrepared()) {
                setPosterVisibility(View.VISIBLE);
            }
        } else if (event == PosterEvent.SHOW) {
            setPosterVisibility(View.VISIBLE);
        } else if (event == PosterEvent.HIDE) {
            setPosterVisibility(View.GONE);
        } else if (event.bitmap != null) {
            posterView.setImageBitmap(event.bitmap);
        } else if (event.color != 0) {
            loadCover(event.color, false);
        }
    }

    @Override
    protected final void onDestroy() {
        // attachListeners is set by the injector only when the source provides it, so it may be
        // null here.
        if (attachListeners != null) {
            attachListeners.remove(slideListener);
        }
        super.onDestroy();
    }

    @Override
    protected final void onCreate() {
        eventLogged = false;

        View rootView = getRootView();
        posterView = rootView.findViewById(DetailResources.IdRes.poster);
        placeholderView = rootView.findViewById(DetailResources.IdRes.photo_detail_placeholder);
    }

    @Override
    protected final void onUnbind() {
        // Teardown mirrors onBind, so a reused presenter does not react to player, surface or
        // poster events for the previous item.
        RxUtil.dispose(posterSubscription);
        playModule.getPlayer().removeStateListener(stateListener);
        attachListeners.remove(slideListener);
        if (surfaceTextureListener != null) {
            textureListeners.removeListener(surfaceTextureListener);
            surfaceTextureListener = null;
        }
        super.onUnbind();
    }

    private void setPosterVisibility(int visibility) {
        // Visibility is written only when it changes. Showing the poster leaves the placeholder
        // alone, while hiding the poster also hides the placeholder.
        if (posterView.getVisibility() != visibility) {
            posterView.setVisibility(visibility);
        }
        if (visibility == View.GONE && placeholderView.getVisibility() != visibility) {
            placeholderView.setVisibility(visibility);
        }
    }

    private void loadCover(@ColorInt int color, boolean splashDismissed) {
        // Aspect ratio and a color placeholder are set before any request, so the view is sized
        // and tinted while the image loads.
        posterView.setAspectRatio(photo.getDetailDisplayAspectRatio());
        posterView.setPlaceHolderImage(new ColorDrawable(color));

        ImageRequestBuilder2 requestBuilder =
        ImageRequestBuilder2.newBuilder().setImageSource(ImageSource.DETAIL_COVER_IMAGE).setIsAd(photo.isAd())
                .setUserKey(FeedUserKeys.getUserKey(photo.mEntity)).build();

        // Path 1, used when coming from a slide or when called from attach. Every path calls
        // onCoverShown once its final image is set.
        if (fromSlide.get() || splashDismissed) {
            final com.facebook.drawee.controller.BaseControllerListener listener = new com.facebook.drawee.controller.BaseControllerListener() {
                @Override
                public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
                    onCoverShown();
                }
            };

            FeedImageBinder.bindFeedImage(
                    posterView,
                    photo.mEntity,
                    PhotoImageSize.LARGE,
                    listener,
                    requestBuilder,
                    null,
                    placeholderColor);

            return;
        }

        boolean ffThumbAvailable = false;
        // Path 2 runs only if the photo lists FF cover thumbnail URLs and a request for one is
        // already cached. For example, if URLs are present but nothing is cached, it logs false
        // and falls through to path 3.
        if (!CollectionUtils.isEmpty(photo.getFFCoverThumbnailUrls())) {
            ImageRequest imageRequest = CoverImageRequests.findCachedFfCoverRequest(photo.mEntity);
            ffThumbAvailable = imageRequest != null;
            Log.info("PhotoCoverPresenter", "ff thumb request is available : " + ffThumbAvailable);
            if (imageRequest != null) {
                requestBuilder.setUrl(imageRequest.getSourceUri().toString());
                // setOldController lets the new controller reuse the view's current one, and the
                // request builder is passed as the caller context.
                com.facebook.drawee.controller.AbstractDraweeController controller =
                ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setOldController(posterView.getController()))
                .setImageRequest(imageRequest))
                .setCallerContext(requestBuilder))
                .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener() {
                    @Override
                    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
                        onCoverShown();
                    }
                })).build();

                posterView.setController(controller);
                return;
            }
        }

        // Path 3 uses a cached cover request and builds the controller the same way as path 2.
        ImageRequest imageRequest = CoverImageRequests.findCachedCoverRequest(photo.mEntity);
        if (imageRequest != null) {
            requestBuilder.setUrl(imageRequest.getSourceUri().toString());
            com.facebook.drawee.controller.AbstractDraweeController controller =
            ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
            .setOldController(posterView.getController()))
            .setImageRequest(imageRequest))
            .setCallerContext(requestBuilder))
            .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener() {
                @Override
                public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
                    onCoverShown();
                }
            })).build();
            posterView.setController(controller);
            return;
        }
        // Path 4: with no cached request, the feed binder loads the large cover itself, using the
        // class-level placeholder color.
        final com.facebook.drawee.controller.BaseControllerListener listener = new com.facebook.drawee.controller.BaseControllerListener() {
            @Override
            public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, (com.facebook.imagepipeline.image.ImageInfo) imageInfo, animatable);
                onCoverShown();
            }
        };

        FeedImageBinder.bindFeedImage(
                posterView,
                photo.mEntity,
                PhotoImageSize.LARGE,
                listener,
                requestBuilder,
                null,
                placeholderColor);
    }

    /**
     * Called from each load path's onFinalImageSet. It hides the placeholder and, when hosted in
     * TubeDetailActivity, logs one performance event per presenter.
     */
    private void onCoverShown() {
        coverShown = true;
        placeholderView.setVisibility(View.GONE);
        if (!eventLogged && getActivity() instanceof TubeDetailActivity) {
            TubeDetailActivity activity = (TubeDetailActivity) getActivity();
            eventLogged = true;
            Log.verbose("PerformanceMonitor", "photo detail cover show event, " + activity.getClass().getName());
        }
    }
}
