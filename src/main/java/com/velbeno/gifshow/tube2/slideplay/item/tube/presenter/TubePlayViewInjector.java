/*
 * Copies dependencies from a caller context into the fields of a TubeLastSeenPresenter and clears
 * them again. inject looks each value up by name or by type; the photo, detail parameter and view
 * pager are required and raise IllegalArgumentException when absent, while the listener list,
 * visibility holder and side-feed state checker are left unchanged when absent. reset nulls every
 * field inject can fill, so the presenter keeps no references after use.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubePlayViewInjector implements FieldInjector {
  /**
   * Names and types this injector resolves, filled once in the constructor.
   */
  private final Set<String> injectedKeys = new HashSet<>();
  private final Set<Class> injectedClasses = new HashSet<>();

  @Override
  public final void reset(Object obj) {
    // The cast throws ClassCastException for any object that is not a TubeLastSeenPresenter.
    TubeLastSeenPresenter target = (TubeLastSeenPresenter) obj;
    target.detailListeners = null;
    target.visibleFlag = null;
    target.photo = null;
    target.detailParam = null;
    target.tubeController = null;
    target.viewPager = null;
  }

  @Override
  public final void inject(Object obj, Object caller) {
    TubeLastSeenPresenter target = (TubeLastSeenPresenter) obj;
    Object attachListeners = Injector.getByName(caller, "DETAIL_ATTACH_LISTENERS");
    if (attachListeners != null) {
      target.detailListeners = (List) attachListeners;
    }
    // Tested with hasFieldName rather than a null lookup; when the caller lacks the field,
    // visibleFlag keeps whatever it held before.
    if (Injector.hasFieldName(caller, "page_share_enable_last_seen_panel")) {
      target.visibleFlag = Injector.getHolder(caller, "page_share_enable_last_seen_panel", ValueHolder.class);
    }
    // Required values are read after the optional ones, so a failure here leaves detailListeners
    // and visibleFlag already set on the target.
    Object photo = Injector.getByType(caller, QPhoto.class);
    if (photo == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    target.photo = (QPhoto) photo;
    Object detailParam = Injector.getByType(caller, PhotoDetailActivity.PhotoDetailParam.class);
    if (detailParam == null) {
      throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
    }
    target.detailParam = (PhotoDetailActivity.PhotoDetailParam) detailParam;
    Object tubeController = Injector.getByName(caller, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    if (tubeController != null) {
      target.tubeController = (PlayStateChecker) tubeController;
    }
    Object viewPager = Injector.getByType(caller, TubePlayViewPager.class);
    if (viewPager == null) {
      throw new IllegalArgumentException("mViewPager 不能为空");
    }
    target.viewPager = (TubePlayViewPager) viewPager;
  }

  public TubePlayViewInjector() {
    injectedKeys.add("DETAIL_ATTACH_LISTENERS");
    injectedKeys.add("page_share_enable_last_seen_panel");
    injectedClasses.add(QPhoto.class);
    injectedClasses.add(PhotoDetailActivity.PhotoDetailParam.class);
    injectedKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    injectedClasses.add(TubePlayViewPager.class);
  }
}
