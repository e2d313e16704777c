/*
 * Fills a TubeSubjectHistoryItemPresenter, nested in TubeSubjectHistoryPresenter, from a source
 * object: the TubeInfo is resolved by type and must be present, and the adapter position holder is
 * read by the name ADAPTER_POSITION when the source has it; reset nulls both fields.
 */
package com.velbeno.gifshow.tube2.subject.history;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the tube (required) and the adapter position holder (optional) into a
 * TubeSubjectHistoryItemPresenter.
 */
public final class TubeSubjectHistoryItemInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public TubeSubjectHistoryItemInjector() {
    types.add(TubeInfo.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void reset(Object target) {
    TubeSubjectHistoryPresenter.TubeSubjectHistoryItemPresenter presenter = (TubeSubjectHistoryPresenter.TubeSubjectHistoryItemPresenter) target;
    presenter.tubeInfo = null;
    presenter.indexProvider = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    TubeSubjectHistoryPresenter.TubeSubjectHistoryItemPresenter presenter = (TubeSubjectHistoryPresenter.TubeSubjectHistoryItemPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeInfo.class);
    if (value == null) {
      // Thrown before any field is written, so a failed inject leaves tubeInfo and indexProvider
      // as they were.
      throw new IllegalArgumentException("mTubeInfo 不能为空");
    }
    presenter.tubeInfo = (TubeInfo) value;
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      // The holder is requested as the raw Holder class, so its value type is not checked here.
      presenter.indexProvider = MemberResolverFacade.getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
