/*
 * Fills the nested TubeFeedAdminNormalPresenter with an optional ADAPTER_POSITION holder and a
 * required TubeInfo found by type. unbind nulls both. A source without TubeInfo makes bind throw
 * IllegalArgumentException after the holder may already have been set.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

public final class TubeInfoPositionInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeInfoPositionInjector() {
    // Records the one name and one type that bind reads.
    keys.add("ADAPTER_POSITION");
    types.add(TubeInfo.class);
  }

  @Override
  public final void unbind(Object target) {
    TubeFeedAdminSubjectPresenter.TubeFeedAdminNormalPresenter obj = (TubeFeedAdminSubjectPresenter.TubeFeedAdminNormalPresenter) target;
    obj.indexProvider = null;
    obj.tubeInfo = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeFeedAdminSubjectPresenter.TubeFeedAdminNormalPresenter obj = (TubeFeedAdminSubjectPresenter.TubeFeedAdminNormalPresenter) target;
    Object value;
    // Checked before the holder is fetched, so a source without ADAPTER_POSITION keeps
    // indexProvider unchanged.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.indexProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
    // TubeInfo is required. If it is null, the presenter may keep a newly set indexProvider
    // together with its old tubeInfo.
    value = MemberResolverFacade.getByClass(source, TubeInfo.class);
    if (value != null) {
      obj.tubeInfo = (TubeInfo) value;
    } else {
      throw new IllegalArgumentException("mTubeInfo 不能为空");
    }
  }
}
