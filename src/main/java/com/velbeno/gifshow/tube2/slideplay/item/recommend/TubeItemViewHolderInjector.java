/*
 * Sets a TubeItemViewHolder's tubeInfo from the TubeInfo a source object holds, found by type, and
 * reset nulls it again; only one member is resolved, so keys stays empty.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required TubeInfo into a TubeItemViewHolder.
 */
public final class TubeItemViewHolderInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeItemViewHolderInjector() {
    types.add(TubeInfo.class);
  }

  @Override
  public final void reset(Object target) {
    ((TubeItemViewHolder) target).tubeInfo = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    Object value = MemberResolverFacade.getByClass(source, TubeInfo.class);
    // A missing TubeInfo throws IllegalArgumentException and leaves the holder's current tubeInfo
    // untouched.
    if (value == null) {
      throw new IllegalArgumentException("mTubeInfo 不能为空");
    }
    ((TubeItemViewHolder) target).tubeInfo = (TubeInfo) value;
  }
}
