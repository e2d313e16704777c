/*
 * Fills a TubeFeedAdminSubjectPresenter from a source object. bind takes feedListener by the name
 * ELEMENT_LOGGER, feedInfo by the type TubeFeedAdminSubjectWrapper and indexProvider from the
 * ADAPTER_POSITION holder. unbind nulls all three. Only feedInfo is required, and a missing one
 * stops bind partway with IllegalArgumentException.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.feed.TubeFeedListener;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedAdminSubjectWrapper;

import java.util.HashSet;
import java.util.Set;

public final class FeedModelPositionInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  /**
   * Records the same two names and the one type that bind reads.
   */
  public FeedModelPositionInjector() {
    keys.add("ELEMENT_LOGGER");
    types.add(TubeFeedAdminSubjectWrapper.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void unbind(Object target) {
    TubeFeedAdminSubjectPresenter obj = (TubeFeedAdminSubjectPresenter) target;
    obj.feedListener = null;
    obj.feedInfo = null;
    obj.indexProvider = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeFeedAdminSubjectPresenter obj = (TubeFeedAdminSubjectPresenter) target;
    Object value;
    value = MemberResolverFacade.getByName(source, "ELEMENT_LOGGER");
    // Optional: with no ELEMENT_LOGGER, feedListener keeps its prior value.
    if (value != null) {
      obj.feedListener = (TubeFeedListener) value;
    }
    // The wrapper is matched by class. A null result throws after feedListener may already be set.
    value = MemberResolverFacade.getByClass(source, TubeFeedAdminSubjectWrapper.class);
    if (value != null) {
      obj.feedInfo = (TubeFeedAdminSubjectWrapper) value;
    } else {
      throw new IllegalArgumentException("mModel 不能为空");
    }
    // indexProvider is assigned only if the source declares ADAPTER_POSITION.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.indexProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
