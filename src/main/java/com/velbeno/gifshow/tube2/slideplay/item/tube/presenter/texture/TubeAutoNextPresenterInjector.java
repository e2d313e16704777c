/*
 * Injects the DetailController and the TubePlayViewPager into TubeAutoNextPresenter. Both are
 * looked up by type and both are required. reset clears them.
 */
package com.velbeno.gifshow.tube2.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.util.HashSet;
import java.util.Set;

public final class TubeAutoNextPresenterInjector implements FieldInjector {
  private final Set<String> stringKeys = new HashSet<String>();
  private final Set<Class> classKeys = new HashSet<Class>();

  public TubeAutoNextPresenterInjector() {
    classKeys.add(com.velbeno.gifshow.detail.controller.DetailController.class);
    classKeys.add(TubePlayViewPager.class);
  }

  @Override
  public final void inject(Object object, Object source) {
    TubeAutoNextPresenter target = (TubeAutoNextPresenter) object;
    final Object querySource = source;

    Object playModuleObj = Injector.getByType(querySource, com.velbeno.gifshow.detail.controller.DetailController.class);
    // Throws IllegalArgumentException when no controller is found, before the pager is looked up.
    if (playModuleObj == null) {
      throw new IllegalArgumentException("mPlayModule 不能为空");
    }

    target.playModule = (com.velbeno.gifshow.detail.controller.DetailController) playModuleObj;

    Object viewPagerObj = Injector.getByType(querySource, TubePlayViewPager.class);
    // A missing pager throws with playModule already assigned on the target.
    if (viewPagerObj == null) {
      throw new IllegalArgumentException("mViewPager 不能为空");
    }

    target.viewPager = (TubePlayViewPager) viewPagerObj;

  }

  @Override
  public final void reset(Object object) {
    // Clears only the injected references; the presenter's stored completion listener is not
    // touched here.
    TubeAutoNextPresenter target = (TubeAutoNextPresenter) object;
    target.playModule = null;
    target.viewPager = null;
  }
}
