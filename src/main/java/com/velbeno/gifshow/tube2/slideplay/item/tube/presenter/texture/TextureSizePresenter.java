/*
 * Sizes the video frame, the texture view and the poster for one item. It hands the photo's pixel
 * size to a VideoAspectLayouter and reruns it whenever the shared size-change list reports new
 * bounds. onCreate finds the views and takes a starting size from the screen width and the
 * container height. onBind reads the photo, picks fit or crop from the tube info, registers the
 * size listener and applies the first layout.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.listener.OnSizeChangedListener;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.util.ScreenUtils;

import java.util.List;

public class TextureSizePresenter extends PresenterV2 {

  List<OnSizeChangedListener> sizeChangedListeners;
  QPhoto photo;

  private VideoAspectLayouter layouter;
  private View container;
  private KwaiImageView posterView;
  private View frameView;
  private View textureView;

  private int screenWidth;
  private int screenHeight;
  private boolean landscape;

  /**
   * Registered in onBind only after the size check passes, so layouter exists when this runs;
   * landscape keeps the value from the last bind.
   */
  private final OnSizeChangedListener sizeChangedListener = new OnSizeChangedListener() {
    @Override
    public void onSizeChanged(final int width, final int height) {
      screenWidth = width;
      screenHeight = height;
      layouter.updateSize(screenWidth, screenHeight, landscape);
    }
  };

  @Override
  protected final void onCreate() {
    super.onCreate();

    final View view = getRootView();

    container = view;
    frameView = view.findViewById(TubeResources.IdResources.texture_view_frame);
    textureView = view.findViewById(TubeResources.IdResources.texture_view);
    posterView = view.findViewById(TubeResources.IdResources.poster);

    screenWidth = ScreenUtils.getScreenWidth();
    // Falls back to the screen height while the container has not been laid out yet and reports
    // height 0.
    screenHeight = container.getHeight() == 0 ? ScreenUtils.getScreenHeight() :
        container.getHeight();

    // CENTER_CROP is the default; VideoAspectLayouter switches the poster to FIT_CENTER when its
    // fit path applies.
    posterView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
    posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
  }

  @Override
  protected final void onBind() {
    final int width = photo.getWidth();
    final int height = photo.getHeight();
    // A zero dimension would make the layouter's integer division throw, so such photos get no
    // layout and no size listener.
    if (width == 0 || height == 0) {
      return;
    }

    TubeInfo tubeInfo = TubeUtils.getTubeInfo(photo);
    if (tubeInfo != null) {
      // Without tube info, landscape keeps its earlier value; it is passed as the fit flag that
      // picks the letterbox layout.
      landscape = tubeInfo.isLandscape;
    }

    sizeChangedListeners.add(sizeChangedListener);

    layouter = new VideoAspectLayouter(width, height, frameView, textureView, false, posterView);
    layouter.updateSize(screenWidth, screenHeight, landscape);
  }

  @Override
  protected void onUnbind() {
    super.onUnbind();
    sizeChangedListeners.remove(sizeChangedListener);
  }
}
