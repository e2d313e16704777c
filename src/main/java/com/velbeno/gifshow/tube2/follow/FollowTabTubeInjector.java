/*
 * Binds a FollowTabTubePresenter to values resolved from a source object and unbinds it again:
 * inject requires a TubeResponse found by type and adds the ADAPTER_POSITION holder only when the
 * source has that name, while reset nulls both fields.
 */
package com.velbeno.gifshow.tube2.follow;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.model.response.TubeResponse;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the tube row (required) and the adapter position holder (optional) into a
 * FollowTabTubePresenter.
 */
public final class FollowTabTubeInjector implements Injector {
  /**
   * Name and class sets this injector declares, filled once by the constructor.
   */
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public FollowTabTubeInjector() {
    types.add(TubeResponse.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void reset(Object target) {
    FollowTabTubePresenter presenter = (FollowTabTubePresenter) target;
    presenter.response = null;
    presenter.indexProvider = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    FollowTabTubePresenter presenter = (FollowTabTubePresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeResponse.class);
    if (value == null) {
      // Thrown before any field is written, so a failed inject leaves presenter.response as it
      // was.
      throw new IllegalArgumentException("mResponse 不能为空");
    }
    presenter.response = (TubeResponse) value;
    // When the key is absent indexProvider is left untouched rather than nulled, so a holder from
    // an earlier inject stays unless reset ran first.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      presenter.indexProvider = MemberResolverFacade.getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
