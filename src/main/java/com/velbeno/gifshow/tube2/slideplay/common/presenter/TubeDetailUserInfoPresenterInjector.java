/*
 * Fills and clears TubeDetailUserInfoPresenter's injected fields. The photo and the view pager are
 * found by type and are required. The listener list stored under TUBE_SWIPE_INTERCEPTOR_LIST is
 * optional. reset nulls all three.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.homepage.scroll.PageScrollListener;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeDetailUserInfoPresenterInjector implements FieldInjector {

  private final Set<String> keyNames = new HashSet<>();

  private final Set<Class> classNames = new HashSet<>();

  /**
   * classNames gets the two types that inject looks up, and keyNames gets its one name key.
   */
  public TubeDetailUserInfoPresenterInjector() {
    classNames.add(QPhoto.class);
    keyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    classNames.add(TubePlayViewPager.class);
  }

  @Override
  public final void reset(Object target) {

    TubeDetailUserInfoPresenter tubeDetailUserInfoPresenter = (TubeDetailUserInfoPresenter) target;
    tubeDetailUserInfoPresenter.photo = null;
    tubeDetailUserInfoPresenter.swipeInterceptors = null;
    tubeDetailUserInfoPresenter.viewPager = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeDetailUserInfoPresenter tubeDetailUserInfoPresenter = (TubeDetailUserInfoPresenter) target;
    Object object = Injector.getByType(source, QPhoto.class);

    // A missing photo or view pager throws IllegalArgumentException. The photo is checked first,
    // so a missing photo stops injection before the other fields are set.
    if (object == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }

    tubeDetailUserInfoPresenter.photo = (QPhoto) object;

    object =
        Injector.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
    // If the list is absent, the field keeps its earlier value. The presenter adds its scroll
    // listener to this list on bind and removes it on unbind.
    if (object != null) {
      tubeDetailUserInfoPresenter.swipeInterceptors = (List<PageScrollListener>) object;
    }

    object = Injector.getByType(source, TubePlayViewPager.class);

    if (object == null) {
      throw new IllegalArgumentException("mViewPager 不能为空");
    } else {
      tubeDetailUserInfoPresenter.viewPager = (TubePlayViewPager) object;
    }
  }
}
