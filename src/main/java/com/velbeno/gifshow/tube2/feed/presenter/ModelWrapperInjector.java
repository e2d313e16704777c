/*
 * Fills a TubeFeedCardPresenter from a source object. bind sets feedListener from the name
 * ELEMENT_LOGGER, feedItem from the type TubeFeedHorizontalTubeWrapper and positionProvider from
 * the ADAPTER_POSITION holder. unbind clears all three. feedItem is required, and a missing
 * wrapper raises IllegalArgumentException after the listener step has run.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.feed.TubeFeedListener;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedHorizontalTubeWrapper;

import java.util.HashSet;
import java.util.Set;

public final class ModelWrapperInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  /**
   * Records the names and the type that bind looks up.
   */
  public ModelWrapperInjector() {
    keys.add("ELEMENT_LOGGER");
    types.add(TubeFeedHorizontalTubeWrapper.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void unbind(Object target) {
    TubeFeedCardPresenter obj = (TubeFeedCardPresenter) target;
    obj.feedListener = null;
    obj.feedItem = null;
    obj.positionProvider = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeFeedCardPresenter obj = (TubeFeedCardPresenter) target;
    Object value;
    value = MemberResolverFacade.getByName(source, "ELEMENT_LOGGER");
    // A source without ELEMENT_LOGGER leaves feedListener as it was, not null.
    if (value != null) {
      obj.feedListener = (TubeFeedListener) value;
    }
    value = MemberResolverFacade.getByClass(source, TubeFeedHorizontalTubeWrapper.class);
    if (value != null) {
      obj.feedItem = (TubeFeedHorizontalTubeWrapper) value;
    } else {
      // The message names the model wrapper field. Any listener assigned just before stays set.
      throw new IllegalArgumentException("mModelWrapper 不能为空");
    }
    // positionProvider is fetched only when the source has an ADAPTER_POSITION field.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.positionProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
