/*
 * Moves and fades the user info and caption views as the pager reports scroll progress. onBind
 * sets the start state from the pager's source type and adds a listener to the injected
 * interceptor list, and onUnbind removes that listener. Without a caption, the user info content
 * slides and fades. With a caption, the caption slides and the user info view fades, while the
 * other pair is held at its end state.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollAdapter;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.NumberFormatter;

import java.util.List;

public class TubeDetailUserInfoPresenter extends PresenterV2 {
  // injections
  QPhoto photo;
  List<PageScrollListener> swipeInterceptors;
  TubePlayViewPager viewPager;

  /**
   * These static pixel sizes are read once from the app context. They give the caption's full
   * slide distance and the user info offsets, and the location offset is added only when the photo
   * has a location.
   */
  private static final int captionSlideDistance =
      ViewUtils.dip2px(GifshowApp.getAppContext(), 27f);
  private static final int userInfoPadding =
      GifshowApp.getAppContext()
          .getResources()
          .getDimensionPixelOffset(TubeResources.dimen.dimen_25dp);
  private static final int locationPadding =
      GifshowApp.getAppContext()
          .getResources()
          .getDimensionPixelOffset(TubeResources.dimen.dimen_20dp);

  private View userInfoContent;

  private View userCaption;

  private View userInfoView;

  private final PageScrollListener pageChangeListener =
      new PageScrollAdapter() {

        @Override
        public final void onProgressChanged(float positionOffset, boolean flag) {
          updateLayout(positionOffset);
        }
      };

  private void updateLayout(float positionOffset) {
    if (NumberFormatter.isEmpty(photo.getCaption())) {
      // 没有caption的情况，只需要移动user info
      updateUserInfoMargin(positionOffset);
      userInfoContent.setAlpha(positionOffset);

      updateCaptionMargin(1f);
      userInfoView.setAlpha(1f);
    } else {
      // 有caption的情况，move caption，改变userinfo的透明度
      updateCaptionMargin(positionOffset);
      userInfoView.setAlpha(positionOffset);

      updateUserInfoMargin(1f);
      userInfoContent.setAlpha(1f);
    }
  }

  private void updateCaptionMargin(float percent) {
    RelativeLayout.LayoutParams captionParams =
        (RelativeLayout.LayoutParams) userCaption.getLayoutParams();
    // Percent 0 leaves no top margin and 1 gives the full slide distance. The cast truncates, so
    // 0.5 of 81 gives 40.
    captionParams.topMargin = (int) (captionSlideDistance * percent);
    userCaption.setLayoutParams(captionParams);
  }

  private void updateUserInfoMargin(float percent) {
    int heightDistance = userInfoPadding;
    if (photo.getLocation() != null) {
      heightDistance += locationPadding;
    }
    ViewGroup.MarginLayoutParams params =
        (ViewGroup.MarginLayoutParams) userInfoContent.getLayoutParams();
    // The content is shifted up by the part not yet revealed. For example, with offsets of 75 and
    // 60 and a location, percent 0.5 gives -(int)(135 * 0.5) = -67, and percent 1 gives 0.
    params.topMargin = -(int) (heightDistance * (1 - percent));
    userInfoContent.setLayoutParams(params);
  }

  @Override
  protected final void onCreate() {
    super.onCreate();
    View rootView = getRootView();
    userInfoContent = rootView.findViewById(TubeResources.IdResources.user_info_content);
    userInfoView = rootView.findViewById(TubeResources.IdResources.user_info_view);
    userCaption = rootView.findViewById(TubeResources.IdResources.user_caption);
  }

  @Override
  protected final void onBind() {
    // Source type 1 starts at offset 0, and every other type starts at 1.
    updateLayout((viewPager.getSourceType() == 1) ? 0 : 1);
    // Adding the listener on bind and removing it on unbind keeps one registration per binding.
    swipeInterceptors.add(pageChangeListener);
  }

  @Override
  protected final void onUnbind() {
    super.onUnbind();
    swipeInterceptors.remove(pageChangeListener);
  }
}
