/*
 * Fills and clears the fields of a TubeLastSeenPresenter from a source object through
 * MemberResolverFacade. inject looks some values up by name and others by class. reset nulls every
 * field that inject may set. The constructor records the names and classes used in keys and
 * classes.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter;

import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubePresenterInjector implements Injector {
  /**
   * Field names resolved by name. They are filled in the constructor and not read in this class.
   */
  private final Set<String> keys = new HashSet<>();
  private final Set<Class> classes = new HashSet<>();

  @Override
  public final void reset(Object target) {
    // The target must be a TubeLastSeenPresenter, or the cast fails.
    TubeLastSeenPresenter presenter = (TubeLastSeenPresenter) target;
    presenter.pageListeners = null;
    presenter.lastSeenFlag = null;
    presenter.photo = null;
    presenter.photoParam = null;
    presenter.slidePlayPlan = null;
    presenter.viewPager = null;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public final void inject(Object base, Object source) {
    TubeLastSeenPresenter presenter = (TubeLastSeenPresenter) base;
    // A by-name lookup that returns null leaves the field as it was instead of failing.
    Object value = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
    if (value != null) {
      presenter.pageListeners = (List) value;
    }
    // The holder is fetched only if the source has a field by that name; otherwise lastSeenFlag is
    // left unchanged.
    if (MemberResolverFacade.hasFieldName(source, "page_share_enable_last_seen_panel")) {
      presenter.lastSeenFlag = MemberResolverFacade.getHolder(source, "page_share_enable_last_seen_panel", Holder.class);
    }
    value = MemberResolverFacade.getByClass(source, QPhoto.class);
    // QPhoto, PhotoDetailParam and TubePlayViewPager are required and throw
    // IllegalArgumentException when missing. A failure here still leaves the earlier optional
    // fields assigned.
    if (value == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) value;
    value = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
    if (value == null) {
      throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
    }
    presenter.photoParam = (PhotoDetailActivity.PhotoDetailParam) value;
    value = MemberResolverFacade.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    if (value != null) {
      presenter.slidePlayPlan = (SlidePanelController) value;
    }
    value = MemberResolverFacade.getByClass(source, TubePlayViewPager.class);
    if (value == null) {
      throw new IllegalArgumentException("mViewPager 不能为空");
    }
    presenter.viewPager = (TubePlayViewPager) value;
  }

  public TubePresenterInjector() {
    this.keys.add("DETAIL_ATTACH_LISTENERS");
    this.keys.add("page_share_enable_last_seen_panel");
    this.classes.add(QPhoto.class);
    this.classes.add(PhotoDetailActivity.PhotoDetailParam.class);
    this.keys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    this.classes.add(TubePlayViewPager.class);
  }
}
