/*
 * Clears and fills the photo field of a SideFeedAdapter.SideFeedItemPresenter. inject asks
 * MemberResolverFacade for a QPhoto from the inject source and stores it. It throws
 * IllegalArgumentException when none is found, so a presenter never gets bound with a missing
 * photo through this path. reset sets the field back to null.
 */
package com.velbeno.gifshow.details.slideplay.common;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class PhotoInjector implements Injector {
  private final Set<String> supportedKeys = new HashSet<>();
  /**
   * Holds QPhoto.class, the one type this injector fills, added in the constructor.
   */
  private final Set<Class> supportedTypes = new HashSet<>();

  public PhotoInjector() {
    this.supportedTypes.add(QPhoto.class);
  }

  @Override
  public final void reset(Object object) {
    final SideFeedAdapter.SideFeedItemPresenter presenter = (SideFeedAdapter.SideFeedItemPresenter) object;
    presenter.photo = null;
  }

  @Override
  public final void inject(Object object, Object injectSource) {
    final SideFeedAdapter.SideFeedItemPresenter presenter = (SideFeedAdapter.SideFeedItemPresenter) object;
    // Looks the value up by its class, QPhoto.class, rather than by a key.
    Object resolved = MemberResolverFacade.getByClass(injectSource, QPhoto.class);
    if (resolved == null) {
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    presenter.photo = (QPhoto) resolved;
  }
}
