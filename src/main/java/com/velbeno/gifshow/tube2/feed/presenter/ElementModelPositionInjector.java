/*
 * Fills a TubeFeedRankPresenterV2 from a source object and empties it again. bind takes a listener
 * by the name ELEMENT_LOGGER, a rank model by its type TubeFeedRankWrapperV2, and a position
 * holder under ADAPTER_POSITION. Only the model is required. unbind nulls all three fields, so a
 * presenter that is reused must be bound again before use.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.feed.TubeFeedListener;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRankWrapperV2;

import java.util.HashSet;
import java.util.Set;

public final class ElementModelPositionInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public ElementModelPositionInjector() {
    // Records the two names and the one type that bind reads.
    keys.add("ELEMENT_LOGGER");
    types.add(TubeFeedRankWrapperV2.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void unbind(Object target) {
    TubeFeedRankPresenterV2 obj = (TubeFeedRankPresenterV2) target;
    obj.pageListener = null;
    obj.rankModel = null;
    obj.rankIdProvider = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeFeedRankPresenterV2 obj = (TubeFeedRankPresenterV2) target;
    Object value;
    value = MemberResolverFacade.getByName(source, "ELEMENT_LOGGER");
    if (value != null) {
      obj.pageListener = (TubeFeedListener) value;
    }
    // The model is found by its class, not by a name. If it is absent, bind throws
    // IllegalArgumentException and the listener may already have been assigned.
    value = MemberResolverFacade.getByClass(source, TubeFeedRankWrapperV2.class);
    if (value != null) {
      obj.rankModel = (TubeFeedRankWrapperV2) value;
    } else {
      throw new IllegalArgumentException("mModel 不能为空");
    }
    // The holder is requested only when the source declares ADAPTER_POSITION. A source without it
    // leaves rankIdProvider as it was.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.rankIdProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
