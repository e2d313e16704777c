/*
 * Resolves the members a TubeEpisodeItemPresenter needs from a source object by type and writes
 * them into its fields; reset undoes what inject wrote.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required TubeInfo and the optional TubeInfoAdapter into a TubeEpisodeItemPresenter.
 */
public final class TubeEpisodeItemPresenterInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeEpisodeItemPresenterInjector() {
    types.add(TubeInfo.class);
    types.add(TubeInfoAdapter.class);
  }

  @Override
  public final void reset(Object target) {
    TubeEpisodeItemPresenter presenter = (TubeEpisodeItemPresenter) target;
    presenter.tubeInfo = null;
    presenter.listener = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeEpisodeItemPresenter presenter = (TubeEpisodeItemPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeInfo.class);
    // A source without a TubeInfo fails here with IllegalArgumentException, before any presenter
    // field is written.
    if (value == null) {
      throw new IllegalArgumentException("mTubeInfo 不能为空");
    }
    presenter.tubeInfo = (TubeInfo) value;
    value = MemberResolverFacade.getByClass(source, TubeInfoAdapter.class);
    // When no adapter is found, listener keeps its old value, so a value from an earlier inject
    // stays unless reset ran in between.
    if (value != null) {
      presenter.listener = (TubeInfoAdapter) value;
    }
  }
}
