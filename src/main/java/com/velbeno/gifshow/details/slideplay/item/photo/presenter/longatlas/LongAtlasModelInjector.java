/*
 * Fills the item field of a LongAtlasImagePresenter with the SlidePlayState found by class in a
 * context object, and clears it on the one-argument call. Both accept methods cast their target
 * and hand off to the matching inject overload. The constructor records SlidePlayState as the
 * class this injector resolves.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.slideplay.SlidePlayState;

import java.util.HashSet;
import java.util.Set;

public final class LongAtlasModelInjector implements Injector {
  private final Set<String> injectionKeys = new HashSet<>();

  final void inject(final LongAtlasImagePresenter object) {
    object.item = null;
  }

  final void inject(final LongAtlasImagePresenter object, final Object from) {
    // The SlidePlayState is required: a missing one throws IllegalArgumentException instead of
    // leaving item null.
    final Object byType = MemberResolverFacade.getByClass(from, SlidePlayState.class);
    if (byType == null) {
      throw new IllegalArgumentException("mModel 不能为空");
    }
    object.item = (SlidePlayState) byType;
  }

  public LongAtlasModelInjector() {
    this.injectionClasses.add(SlidePlayState.class);
  }

  private final Set<Class> injectionClasses = new HashSet<>();

  @Override
  public final void accept(final Object o) {
    inject((LongAtlasImagePresenter) o);
  }

  @Override
  public final void accept(final Object o, final Object from) {
    inject((LongAtlasImagePresenter) o, from);
  }
}
