/*
 * Manages the cover image and placeholder shown over a detail item's video texture. onCreate finds
 * the poster and placeholder views. onBind resets the surface and cover flags, loads the cover,
 * and registers player-state, texture, poster-event and attach listeners. The cover stays up while
 * the surface is missing or torn down, and is hidden once a recreated surface delivers a frame
 * from a prepared, rendering, unpaused player. Poster events can show or hide the cover or replace
 * it, and leaving the item brings it back.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.ColorInt;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.feed.config.PhotoImageSize;
import com.kuaishou.android.feed.helper.FeedHelper;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.ImageRequestBuilder2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.bind.ImageBinder;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.image.tools.ImageSource;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.plugin.player.PlayerListeners;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TubeTextureCoverPresenter extends PresenterV2 {

  QPhoto photo;

  Observable<PosterEvent> posterEvent;

  DetailController playModule;
  ListenerSet textureListeners;
  ValueHolder<Boolean> fromSlide;
  List<SlidePlayListener> attachListeners;

  /**
   * Reset only in onCreate, not per bind, so the cover-show log line is written at most once per
   * presenter.
   */
  private boolean hasLoggedShow;
  private Activity activity;
  private boolean isSurfaceAvailable;
  /**
   * True after a surface teardown or player state 3; it means the poster is up and should be
   * hidden on the next qualifying frame.
   */
  private boolean isSurfaceDestroyed;

  /**
   * Set when an image request finishes; while it is false, detaching shows the placeholder again.
   */
  private boolean isCoverLoaded;
  /**
   * Not reset in onBind, so the reload on detach happens at most once per presenter instance.
   */
  private boolean isCoverDismissed;
  /**
   * Resolved once when the class loads and shared by all instances; passed as the last argument of
   * bindCoverImage.
   */
  @ColorInt
  private static final int coverBgColor =
      ScreenUtils.getColor(R.color.slide_play_texture_cover_bg);

  private KwaiImageView poster;
  private View placeholderView;
  private Disposable subscription;
  private TextureView.SurfaceTextureListener surfaceTextureListener;
  /** Kept in a field so that onUnbind can remove what onBind added. */
  private final PlayerListeners.PlayerStateListener stateListener = this::onPlayerStateChanged;

  private final SlidePlayListener slidePlayListener =
      new SlidePlayListenerAdapter() {
        @Override
        public final void onDetached() {
          // On leaving the item, the poster is shown again, and the placeholder too if no image
          // has arrived yet.
          if (!isCoverLoaded) {
            placeholderView.setVisibility(View.VISIBLE);
          }
          setPosterVisibility(View.VISIBLE);
          if (!isCoverDismissed && !fromSlide.get()) {
            isCoverDismissed = true;
            // Passing true makes loadCover skip the cached thumbnail and cover lookups and bind
            // the large cover directly.
            loadCover(photo.getColor(), true);
          }
        }
      };

  @Override
  protected final void onBind() {
    // Reset on every bind so that surface and load state from a previous photo does not carry
    // over.
    isSurfaceAvailable = false;
    isSurfaceDestroyed = false;
    isCoverLoaded = false;
    // Each state change goes to onPlayerStateChanged, which can mark the surface as needing a
    // fresh frame.
    playModule.getPlayer().addStateListener(stateListener);

    // The placeholder is shown first and goes away only when an image loads or the poster is
    // hidden.
    placeholderView.setVisibility(View.VISIBLE);
    loadCover(photo.getColor(), false);

    surfaceTextureListener =
        new TextureView.SurfaceTextureListener() {
          @Override
          public final void onSurfaceTextureAvailable(
              SurfaceTexture surfaceTexture, int width, int height) {
            isSurfaceAvailable = true;
          }

          @Override
          public final void onSurfaceTextureSizeChanged(
              SurfaceTexture surfaceTexture, int width, int height) {
          }

          @Override
          public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            isSurfaceAvailable = false;
            isSurfaceDestroyed = true;
            // Returning false leaves releasing the SurfaceTexture to its owner rather than to the
            // TextureView.
            setPosterVisibility(View.VISIBLE);
            return false;
          }

          @Override
          public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            // Hides the poster only after a teardown or a state-3 mark, on a live surface, with a
            // prepared player that has started rendering and is not paused. If any check fails,
            // the poster stays up until a later frame.
            if (!isSurfaceDestroyed || !isSurfaceAvailable) {
              return;
            }
            if (!playModule.getPlayer().isActive() || !playModule.getPlayer().isRendering()) {
              return;
            }
            if (playModule.getPlayer().isPaused()) {
              return;
            }
            // Clearing the flag means later frames return early instead of hiding the poster
            // again.
            isSurfaceDestroyed = false;
            setPosterVisibility(View.GONE);
          }
        };
    textureListeners.addListener(surfaceTextureListener);
    subscription = RxUtil.renew(subscription, x -> subscribePosterEvent(x));
    // Added here and removed in onUnbind, so the shared list holds it only while this item is
    // bound.
    attachListeners.add(slidePlayListener);
  }

  private void onPlayerStateChanged(int state) {
    // State 3 marks the surface so that the next qualifying frame hides the poster again.
    if (state == 3) {
      isSurfaceDestroyed = true;
    }
  }

  private Disposable subscribePosterEvent(Void x) {
    return posterEvent.subscribe(
        this::onPosterEvent);
  }


  private void onPosterEvent(PosterEvent event) {
    if (event == PosterEvent.SHOW_IF_NOT_PREPARED) {
      // The poster is shown only when there is no controller or the player is not prepared; a
      // prepared player leaves it as it is.
      if (playModule == null || !playModule.getPlayer().isActive()) {
        setPosterVisibility(View.VISIBLE);
        return;
      }
    } else if (event == PosterEvent.SHOW) {
      setPosterVisibility(View.VISIBLE);
      return;
    } else if (event == PosterEvent.HIDE) {
      setPosterVisibility(View.GONE);
      return;
    } else {
      // Any other event carries a cover. A bitmap is used directly and takes precedence over a
      // colour; a colour of 0 is ignored, and any other colour reloads the cover with that colour
      // as its placeholder.
      if (event.bitmap != null) {
        poster.setImageBitmap(event.bitmap);
        return;
      }
      if (event.color != 0) {
        loadCover(event.color, false);
      }
    }
  }

  @Override
  protected final void onUnbind() {
    // The null check covers a presenter whose fields were already reset.
    if (attachListeners != null) {
      attachListeners.remove(slidePlayListener);
    }
    if (textureListeners != null && surfaceTextureListener != null) {
      textureListeners.removeListener(surfaceTextureListener);
      surfaceTextureListener = null;
    }
    if (playModule != null) {
      playModule.getPlayer().removeStateListener(stateListener);
    }
    super.onUnbind();
  }

  @Override
  protected final void onCreate() {
    hasLoggedShow = false;
    activity = getActivity();
    View photoDetailContainer = getRootView();
    poster = photoDetailContainer.findViewById(R.id.poster);
    placeholderView = photoDetailContainer.findViewById(R.id.photo_detail_placeholder);
  }

  @Override
  protected final void onDestroy() {
    RxUtil.dispose(subscription);
    super.onDestroy();
  }

  private void setPosterVisibility(int visibility) {
    // Visibility is changed only when it differs, which avoids redundant view updates.
    if (poster.getVisibility() != visibility) {
      poster.setVisibility(visibility);
    }
    // 封面gone出来的时候，占位图也gone
    if (visibility == View.GONE && placeholderView.getVisibility() != visibility) {
      placeholderView.setVisibility(visibility);
    }
  }

  /**
   * Sets the aspect ratio and a colour placeholder, then picks an image source. If the item was
   * not opened by sliding and this is not the detach reload, it tries a cached thumbnail request,
   * then a cached cover request, then binds the large cover, and returns after the first one that
   * applies. Otherwise it binds the large cover directly.
   */
  private void loadCover(int color, boolean originalRequest) {
    poster.setAspectRatio(photo.getDetailDisplayAspectRatio());
    // 手动写入loading状态下的颜色
    poster.setPlaceHolderImage(new ColorDrawable(color));
    ImageRequestBuilder2 callerContext =
        ImageRequestBuilder2.newBuilder()
            .setImageSource(ImageSource.DETAIL_COVER_IMAGE)
            .setIsAd(photo.isAd())
            .setPhotoInfo(FeedHelper.getPhotoInfo(photo.mEntity))
            .build();

    if (!fromSlide.get() && !originalRequest) {
      BaseControllerListener<ImageInfo> cpListener =
          new BaseControllerListener<ImageInfo>() {
            @Override
            public final void onFinalImageSet(
                String id, ImageInfo imageInfo, Animatable animatable) {
              super.onFinalImageSet(id, imageInfo, animatable);
              // Marks the cover as loaded and drops the placeholder; the log runs only while
              // hasLoggedShow is false, so it fires once.
              isCoverLoaded = true;
              placeholderView.setVisibility(View.GONE);
              if (!hasLoggedShow && getActivity() instanceof TubeDetailActivity) {
                TubeDetailActivity fromActivity = (TubeDetailActivity) getActivity();
                hasLoggedShow = true;
                Log.d("PerformanceMonitor", "photo detail cover show event, " + fromActivity.getClass().getName());
              }
            }
          };
      // The thumbnail cache is checked only when the photo has thumbnail URLs; a null request
      // falls through to the cover lookup.
      if (!CollectionUtils.isEmpty(photo.getFFCoverThumbnailUrls())) {
        ImageRequest ffCoverRequest = ImageRequestFactory.findCachedFfCoverRequest(photo.mEntity);
        Log.i(
            "PhotoCoverPresenter",
            "ff thumb request is available : " + (ffCoverRequest != null));
        if (ffCoverRequest != null) {
          // The caller context records the URL that is actually requested.
          callerContext.setUrl(ffCoverRequest.getSourceUri().toString());
          AbstractDraweeController controller =
              Fresco.newDraweeControllerBuilder()
                  .setOldController(poster.getController())
                  .setImageRequest(ffCoverRequest)
                  .setCallerContext(callerContext)
                  .setControllerListener(cpListener)
                  .build();
          poster.setController(controller);
          return;
        }
      }
      // ff缩略图不可用时，加载原始封面
      ImageRequest cacheRequest = ImageRequestFactory.findCachedCoverRequest(photo.mEntity);
      if (cacheRequest != null) {
        callerContext.setUrl(cacheRequest.getSourceUri().toString());
        AbstractDraweeController controller =
            Fresco.newDraweeControllerBuilder()
                .setOldController(poster.getController())
                .setImageRequest(cacheRequest)
                .setCallerContext(callerContext)
                .setControllerListener(cpListener)
                .build();
        poster.setController(controller);
        return;
      }
      ImageBinder.bindCoverImage(
          poster,
          photo.mEntity,
          PhotoImageSize.LARGE,
          cpListener,
          callerContext,
          null,
          coverBgColor);
      return;
    }

    BaseControllerListener<ImageInfo> cpListener =
        new BaseControllerListener<ImageInfo>() {
          @Override
          public final void onFinalImageSet(
              String id, ImageInfo imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            // Same completion handling as the first listener: mark the cover as loaded, hide the
            // placeholder, and log once.
            isCoverLoaded = true;
            placeholderView.setVisibility(View.GONE);
            if (!hasLoggedShow && getActivity() instanceof TubeDetailActivity) {
              TubeDetailActivity fromActivity = (TubeDetailActivity) getActivity();
              hasLoggedShow = true;
              Log.d("PerformanceMonitor", "photo detail cover show event, " + fromActivity.getClass().getName());
            }
          }
        };
    ImageBinder.bindCoverImage(
        poster, photo.mEntity, PhotoImageSize.LARGE, cpListener, callerContext, null, coverBgColor);
  }
}
