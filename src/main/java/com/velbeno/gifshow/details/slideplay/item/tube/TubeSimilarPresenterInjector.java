/*
 * Fills a TubeSimilarPresenter with its TubeInfo, which is required, and its TubeInfoAdapter,
 * which is optional; each is looked up from the source by its type. reset sets both fields back to
 * null. No lookups by name are made, so keys stays empty.
 */
package com.velbeno.gifshow.details.slideplay.item.tube;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required TubeInfo and the optional TubeInfoAdapter into a TubeSimilarPresenter.
 */
public final class TubeSimilarPresenterInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeSimilarPresenterInjector() {
    types.add(TubeInfo.class);
    types.add(TubeInfoAdapter.class);
  }

  @Override
  public final void reset(Object target) {
    TubeSimilarPresenter presenter = (TubeSimilarPresenter) target;
    presenter.tubeInfo = null;
    presenter.adapter = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeSimilarPresenter presenter = (TubeSimilarPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeInfo.class);
    // A missing TubeInfo throws IllegalArgumentException before either field is set.
    if (value == null) {
      throw new IllegalArgumentException("mTubeInfo 不能为空");
    }
    presenter.tubeInfo = (TubeInfo) value;
    value = MemberResolverFacade.getByClass(source, TubeInfoAdapter.class);
    // Without an adapter in the source, the field keeps its previous value, which is null after
    // reset.
    if (value != null) {
      presenter.adapter = (TubeInfoAdapter) value;
    }
  }
}
