/*
 * Fills a RandomLookPresenter2 from a source object in a fixed order. First the photo and the view
 * pager are looked up by type, and both are required. Then four optional values are looked up by
 * name: the attach-listener list, the screen-visibility PublishSubject, the SlidePanelController
 * and the PhotoDetailLogger. reset sets all six fields back to null.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Injects the photo and pager (both required) and the optional listeners, screen-visibility subject,
 * swipe controller and logger into a RandomLookPresenter2.
 */
public final class RandomLookPresenter2Injector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public RandomLookPresenter2Injector() {
    types.add(QPhoto.class);
    types.add(TubePlayViewPager.class);
    keys.add("DETAIL_ATTACH_LISTENERS");
    keys.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
    keys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    keys.add("DETAIL_LOGGER");
  }

  @Override
  public final void reset(Object target) {
    RandomLookPresenter2 presenter = (RandomLookPresenter2) target;
    presenter.photo = null;
    presenter.viewPager = null;
    presenter.listeners = null;
    presenter.screenVisibleSubject = null;
    presenter.slideCallback = null;
    presenter.logger = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    RandomLookPresenter2 presenter = (RandomLookPresenter2) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, QPhoto.class);
    // A missing photo throws at once, and every field keeps its old value.
    if (value == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) value;
    value = MemberResolverFacade.getByClass(source, TubePlayViewPager.class);
    // A missing pager throws after the photo has already been assigned. The photo stays set while
    // the other fields keep their old values until reset runs.
    if (value == null) {
      throw new IllegalArgumentException("mViewPager 不能为空");
    }
    presenter.viewPager = (TubePlayViewPager) value;
    value = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
    // Each optional value is assigned only when its name resolves to non-null; otherwise the field
    // is left as it was.
    if (value != null) {
      presenter.listeners = (List) value;
    }
    value = MemberResolverFacade.getByName(source, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
    if (value != null) {
      // The cast checks only the class. A non-PublishSubject under this name throws
      // ClassCastException, and the subject's element type is not checked.
      presenter.screenVisibleSubject = (PublishSubject) value;
    }
    value = MemberResolverFacade.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    if (value != null) {
      presenter.slideCallback = (SlidePanelController) value;
    }
    value = MemberResolverFacade.getByName(source, "DETAIL_LOGGER");
    if (value != null) {
      presenter.logger = (PhotoDetailLogger) value;
    }
  }
}
