/*
 * Fills a TubeSubjectHistoryPresenter from a source object: the subject model is resolved by type
 * and must be present, while the adapter position holder is looked up by the name
 * ADAPTER_POSITION; reset nulls both.
 */
package com.velbeno.gifshow.tube2.subject.history;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the subject history model (required) and the adapter position holder (optional) into a
 * TubeSubjectHistoryPresenter.
 */
public final class TubeSubjectHistoryInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeSubjectHistoryInjector() {
    types.add(TubeSubjectHistoryModel.class);
    // ADAPTER_POSITION is resolved by field name, so it goes into keys while the model class goes
    // into types.
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void reset(Object target) {
    TubeSubjectHistoryPresenter presenter = (TubeSubjectHistoryPresenter) target;
    presenter.subject = null;
    presenter.indexProvider = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeSubjectHistoryPresenter presenter = (TubeSubjectHistoryPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeSubjectHistoryModel.class);
    if (value == null) {
      throw new IllegalArgumentException("mSubject 不能为空");
    }
    presenter.subject = (TubeSubjectHistoryModel) value;
    // hasFieldName guards the lookup, so a source without the name leaves indexProvider unchanged
    // rather than failing.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      presenter.indexProvider = MemberResolverFacade.getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
