/*
 * Injector that resolves a TubeInfo by type from the source and passes it to
 * ProfileHistoryPresenter through setTubeInfo; unbind calls the same setter with null. A target of
 * another type throws ClassCastException when cast.
 */
package com.velbeno.gifshow.tube2.profile.history;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

// 为 ProfileHistoryPresenter 注入 tubeInfo
public final class TubeInfoBinder implements Injector
{

  private final Set<String> supportedKeys = new HashSet();

  /**
   * TubeInfo is the only type added; supportedKeys is left empty.
   */
  private final Set<Class> supportedTypes = new HashSet();

  public TubeInfoBinder()
  {
    this.supportedTypes.add(TubeInfo.class);
  }

  @Override
  public final void unbind(Object target)
  {
    ProfileHistoryPresenter profileHistoryPresenter = (ProfileHistoryPresenter)target;
    // Binding goes through the setter, not a field, so anything setTubeInfo does on change also
    // runs when the value is cleared.
    profileHistoryPresenter.setTubeInfo(null);
  }

  @Override
  public final void bind(Object target, Object source)
  {
    ProfileHistoryPresenter profileHistoryPresenter = (ProfileHistoryPresenter)target;
    Object tubeInfo = MemberResolverFacade.getByClass(source, TubeInfo.class);
    // Without a TubeInfo in the source, bind throws IllegalArgumentException and setTubeInfo is
    // never reached.
    if (tubeInfo == null) {
      throw new IllegalArgumentException("tubeInfo 不能为空");
    }
    profileHistoryPresenter.setTubeInfo((TubeInfo) tubeInfo);
  }
}
