/*
 * Fills a TubeFeedRankPresenterV2.RankItemPresenter with a required RankPageModel, looked up by
 * type, and an optional ADAPTER_POSITION holder. unbind nulls both fields. If the model is
 * missing, bind throws before anything is assigned.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class FeedCardModelPositionInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public FeedCardModelPositionInjector() {
    // The model type is nested in TubeFeedRankPresenterV2, the same class that declares the target
    // presenter.
    types.add(TubeFeedRankPresenterV2.RankPageModel.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void unbind(Object target) {
    TubeFeedRankPresenterV2.RankItemPresenter obj = (TubeFeedRankPresenterV2.RankItemPresenter) target;
    obj.pageModel = null;
    obj.rankIdProvider = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeFeedRankPresenterV2.RankItemPresenter obj = (TubeFeedRankPresenterV2.RankItemPresenter) target;
    Object value;
    // The model is required and is checked first, so a failure here leaves rankIdProvider
    // untouched.
    value = MemberResolverFacade.getByClass(source, TubeFeedRankPresenterV2.RankPageModel.class);
    if (value != null) {
      obj.pageModel = (TubeFeedRankPresenterV2.RankPageModel) value;
    } else {
      throw new IllegalArgumentException("mModel 不能为空");
    }
    // rankIdProvider receives the ADAPTER_POSITION holder only when the source declares that
    // field. Otherwise its previous value remains.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.rankIdProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
