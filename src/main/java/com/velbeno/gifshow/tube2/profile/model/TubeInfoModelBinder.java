/*
 * Injector that resolves a TubeInfo by type from the source and assigns it directly to
 * UserTubeItemPresenter.tubeInfo; unbind resets that field to null. A target of another type
 * throws ClassCastException at the cast.
 */
package com.velbeno.gifshow.tube2.profile.model;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

// 为 UserTubeItemPresenter 注入 TubeInfo
public final class TubeInfoModelBinder implements Injector {

  private final Set<String> supportedKeys = new HashSet<>();

  /**
   * Contains only TubeInfo; supportedKeys is left empty.
   */
  private final Set<Class> supportedTypes = new HashSet<>();

  public TubeInfoModelBinder()
  {
    this.supportedTypes.add(TubeInfo.class);
  }

  @Override
  public final void unbind(Object target)
  {
    UserTubeItemPresenter userTubeItemPresenter = (UserTubeItemPresenter)target;
    // Dropping the reference on unbind leaves the presenter with no stale TubeInfo from an earlier
    // binding.
    userTubeItemPresenter.tubeInfo = null;
  }

  @Override
  public final void bind(Object target, Object source)
  {
    UserTubeItemPresenter userTubeItemPresenter = (UserTubeItemPresenter)target;
    Object tubeInfo = MemberResolverFacade.getByClass(source, TubeInfo.class);
    if (tubeInfo == null) {
      // The exception message says "model" even though the value is a TubeInfo. The check runs
      // before assignment, so the presenter's tubeInfo keeps its prior value.
      throw new IllegalArgumentException("model 不能为空");
    }
    userTubeItemPresenter.tubeInfo = ((TubeInfo)tubeInfo);
  }
}
