/*
 * Binds a FollowTubeItemPresenter through its setters to a TubeResponse, resolved by type and
 * required, and to the ADAPTER_POSITION holder, passed only when the source has that name; reset
 * passes null to both setters so a reused presenter drops its earlier item and provider.
 */
package com.velbeno.gifshow.tube2.follow;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.model.response.TubeResponse;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the followed tube (required) and the adapter position holder (optional) into a
 * FollowTubeItemPresenter.
 */
public final class FollowTubeItemInjector implements Injector {
  /**
   * Key and type sets recorded in the constructor; inject looks values up by the same literal name
   * and class directly.
   */
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public FollowTubeItemInjector() {
    types.add(TubeResponse.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void reset(Object target) {
    FollowTubeItemPresenter presenter = (FollowTubeItemPresenter) target;
    presenter.setItem(null);
    presenter.setPositionProvider(null);
  }

  @Override
  public final void inject(Object target, Object source) {
    FollowTubeItemPresenter presenter = (FollowTubeItemPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeResponse.class);
    if (value == null) {
      // Raised before setItem runs, so a failed inject leaves the presenter's item unchanged.
      throw new IllegalArgumentException("mItem 不能为空");
    }
    presenter.setItem((TubeResponse) value);
    // Without the key, setPositionProvider is not called at all, so a provider from an earlier
    // inject remains unless reset cleared it.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      presenter.setPositionProvider(MemberResolverFacade.getHolder(source, "ADAPTER_POSITION", Holder.class));
    }
  }
}
