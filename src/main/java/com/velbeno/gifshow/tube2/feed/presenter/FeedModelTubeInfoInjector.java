/*
 * Fills the nested TubeFeedAdminMorePresenter with two required objects, a
 * TubeFeedAdminSubjectWrapper and a TubeInfo, both found by type, plus an optional
 * ADAPTER_POSITION holder. bind reads them in the order wrapper, holder, TubeInfo. unbind nulls
 * all three fields. Each required object has its own IllegalArgumentException, raised at the point
 * in that order where the lookup fails.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedAdminSubjectWrapper;

import java.util.HashSet;
import java.util.Set;

public final class FeedModelTubeInfoInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public FeedModelTubeInfoInjector() {
    // Two types are registered here, matching the two required class lookups in bind.
    types.add(TubeFeedAdminSubjectWrapper.class);
    keys.add("ADAPTER_POSITION");
    types.add(TubeInfo.class);
  }

  @Override
  public final void unbind(Object target) {
    TubeFeedAdminSubjectPresenter.TubeFeedAdminMorePresenter obj = (TubeFeedAdminSubjectPresenter.TubeFeedAdminMorePresenter) target;
    obj.feedInfo = null;
    obj.indexProvider = null;
    obj.tubeInfo = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeFeedAdminSubjectPresenter.TubeFeedAdminMorePresenter obj = (TubeFeedAdminSubjectPresenter.TubeFeedAdminMorePresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeFeedAdminSubjectWrapper.class);
    if (value != null) {
      obj.feedInfo = (TubeFeedAdminSubjectWrapper) value;
    } else {
      // Thrown first if the wrapper is missing, before the holder or TubeInfo is read.
      throw new IllegalArgumentException("mModel 不能为空");
    }
    // A source without ADAPTER_POSITION leaves indexProvider unchanged.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.indexProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
    // TubeInfo is checked last. If it is missing, feedInfo and possibly indexProvider are already
    // assigned when the exception is thrown.
    value = MemberResolverFacade.getByClass(source, TubeInfo.class);
    if (value != null) {
      obj.tubeInfo = (TubeInfo) value;
    } else {
      throw new IllegalArgumentException("mTubeInfo 不能为空");
    }
  }
}
