/*
 * Slides the user-info block or the caption into place as an offset runs from 0 to 1, moving one
 * by its top margin and fading it while the other is held fully shown. Which one moves depends on
 * whether the photo has a caption. The starting offset is set on bind from the pager's source
 * type, and later offsets come from a callback added to slideListeners on bind and removed on
 * unbind.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.NoopOffsetCallback;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ViewUtils;

import java.util.List;

public class UserInfoSlidePresenter extends PresenterV2 {

  /**
   * Pixel sizes are resolved once, when the class loads, from the application context.
   */
  private static final int captionTopMarginPx = ViewUtils.dip2px(GifshowApp.getAppContext(), 27.0F);
  private static final int dimen25dpOffset = GifshowApp.getAppContext().getResources().getDimensionPixelOffset(DetailResources.DimenRes.dimen_25dp);
  private static final int dimen20dpOffset = GifshowApp.getAppContext().getResources().getDimensionPixelOffset(DetailResources.DimenRes.dimen_20dp);

  private View userInfoContent;
  private View userInfoView;
  private View userCaption;

  @Override
  protected final void onCreate() {
    super.onCreate();
    View view = getRootView();
    userInfoContent = view.findViewById(DetailResources.IdRes.user_info_content);
    userInfoView = view.findViewById(DetailResources.IdRes.user_info_view);
    userCaption = view.findViewById(DetailResources.IdRes.user_caption);
  }

  @Override
  protected final void onBind() {
    float offset = 0.f;
    // Source type 1 starts collapsed at offset 0; any other type starts fully shown at 1.
    if (viewPager.getSourceType() != 1){
      offset = 1.f;
    }
    applySlideOffset(offset);
    slideListeners.add(scrollListener);
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();
    // Removing the callback keeps an unbound presenter from receiving offsets.
    slideListeners.remove(scrollListener);
  }

  private void applySlideOffset(float offset) {
    if (NumberFormatter.isEmpty(photo.getCaption())) {
      updateUserInfoMargin(offset);
      userInfoContent.setAlpha(offset);
      updateCaptionMargin(1.0f);
      userInfoView.setAlpha(1.0f);
    } else {
      updateCaptionMargin(offset);
      userInfoView.setAlpha(offset);
      updateUserInfoMargin(1.0f);
      userInfoContent.setAlpha(1.0f);
    }
  }

  private void updateCaptionMargin(float offset) {
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) userCaption.getLayoutParams();
    // Example: if 27dp is 54px, offset 0.5 gives a 27px top margin and offset 0 puts the caption
    // at the top.
    int topMargin = (int) (captionTopMarginPx * offset);
    layoutParams.topMargin = topMargin;
    userCaption.setLayoutParams(layoutParams);
  }

  private void updateUserInfoMargin(float offset) {
    int height = dimen25dpOffset;
    if (photo.getLocation() != null) {
      height += dimen20dpOffset;
    }
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) userInfoContent.getLayoutParams();
    // The margin is negative, pulling the block up: with 25dp at 50px and a location adding 40px,
    // height is 90, so offset 0.5 gives -45 and offset 1 gives 0.
    int topMargin = (int) ((1.0f - offset) * height);
    layoutParams.topMargin = -topMargin;
    userInfoContent.setLayoutParams(layoutParams);
  }

  private final HomepageOffsetCallback scrollListener = new NoopOffsetCallback() {

    @Override
    public void onOffsetChangedAnimated(float offset, boolean userInteracting) {
      applySlideOffset(offset);
    }
  };

  List<HomepageOffsetCallback> slideListeners;
  TubePlayViewPager viewPager;
  QPhoto photo;

}
