/*
 * Fills a TubeHistoryPresenter from a source object. bind sets feedListener from the name
 * ELEMENT_LOGGER and positionProvider from the ADAPTER_POSITION holder, both optional, then the
 * required TubeInfo found by type. unbind nulls all three. Because TubeInfo is read last, a
 * missing one throws only after the optional fields may have been filled.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.feed.TubeFeedListener;

import java.util.HashSet;
import java.util.Set;

public final class TubeInfoElementInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  /**
   * Records the two names and the one type that bind reads.
   */
  public TubeInfoElementInjector() {
    keys.add("ELEMENT_LOGGER");
    keys.add("ADAPTER_POSITION");
    types.add(TubeInfo.class);
  }

  @Override
  public final void unbind(Object target) {
    TubeHistoryPresenter obj = (TubeHistoryPresenter) target;
    obj.feedListener = null;
    obj.positionProvider = null;
    obj.tubeInfo = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeHistoryPresenter obj = (TubeHistoryPresenter) target;
    Object value;
    value = MemberResolverFacade.getByName(source, "ELEMENT_LOGGER");
    // Skipped on null, so an earlier feedListener survives.
    if (value != null) {
      obj.feedListener = (TubeFeedListener) value;
    }
    // The holder is looked up only when the source declares ADAPTER_POSITION.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.positionProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
    value = MemberResolverFacade.getByClass(source, TubeInfo.class);
    if (value != null) {
      obj.tubeInfo = (TubeInfo) value;
    } else {
      // The earlier optional assignments are not undone when this is thrown.
      throw new IllegalArgumentException("mTubeInfo 不能为空");
    }
  }
}
