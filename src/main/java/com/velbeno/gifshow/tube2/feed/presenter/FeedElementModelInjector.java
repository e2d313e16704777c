/*
 * Fills a TubeFeedChannelPresenter from a source object. bind sets listener from the name
 * ELEMENT_LOGGER, channel from the type TubeFeedChannelWrapper and positionProvider from the
 * ADAPTER_POSITION holder. unbind clears all three. channel is the only required value, and its
 * absence raises IllegalArgumentException.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.feed.TubeFeedListener;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedChannelWrapper;

import java.util.HashSet;
import java.util.Set;

public final class FeedElementModelInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  /**
   * Lists the lookups bind makes: ELEMENT_LOGGER, TubeFeedChannelWrapper and ADAPTER_POSITION.
   */
  public FeedElementModelInjector() {
    keys.add("ELEMENT_LOGGER");
    types.add(TubeFeedChannelWrapper.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void unbind(Object target) {
    TubeFeedChannelPresenter obj = (TubeFeedChannelPresenter) target;
    obj.listener = null;
    obj.channel = null;
    obj.positionProvider = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeFeedChannelPresenter obj = (TubeFeedChannelPresenter) target;
    Object value;
    value = MemberResolverFacade.getByName(source, "ELEMENT_LOGGER");
    // A null listener is skipped rather than stored, so an earlier listener survives a rebind from
    // a source without ELEMENT_LOGGER.
    if (value != null) {
      obj.listener = (TubeFeedListener) value;
    }
    value = MemberResolverFacade.getByClass(source, TubeFeedChannelWrapper.class);
    if (value != null) {
      obj.channel = (TubeFeedChannelWrapper) value;
    } else {
      // By the time this is thrown, listener may already hold the new value.
      throw new IllegalArgumentException("mModel 不能为空");
    }
    // The holder is read only when ADAPTER_POSITION exists on the source.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.positionProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
