/*
 * Fills a TubeFeedRecommendPresenter from a source object. bind sets feedListener from the name
 * ELEMENT_LOGGER, feedModel from the type TubeFeedRecommendModel and pageIndexHolder from
 * ADAPTER_POSITION, in that order. unbind clears all three. Only the model is required, and a
 * missing model ends bind with IllegalArgumentException.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube2.feed.TubeFeedListener;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRecommendModel;

import java.util.HashSet;
import java.util.Set;

public final class ExtraModelPositionInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  /**
   * Mirrors bind's lookups: two names and one model type.
   */
  public ExtraModelPositionInjector() {
    keys.add("ELEMENT_LOGGER");
    types.add(TubeFeedRecommendModel.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void unbind(Object target) {
    TubeFeedRecommendPresenter obj = (TubeFeedRecommendPresenter) target;
    obj.feedListener = null;
    obj.feedModel = null;
    obj.pageIndexHolder = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeFeedRecommendPresenter obj = (TubeFeedRecommendPresenter) target;
    Object value;
    // Optional: a null lookup skips the assignment, so feedListener keeps any earlier value.
    value = MemberResolverFacade.getByName(source, "ELEMENT_LOGGER");
    if (value != null) {
      obj.feedListener = (TubeFeedListener) value;
    }
    value = MemberResolverFacade.getByClass(source, TubeFeedRecommendModel.class);
    if (value != null) {
      obj.feedModel = (TubeFeedRecommendModel) value;
    } else {
      // Thrown after feedListener may already be set, so a failed bind can leave the presenter
      // partly filled.
      throw new IllegalArgumentException("mModel 不能为空");
    }
    // pageIndexHolder is set from the ADAPTER_POSITION holder only when the source has that field.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.pageIndexHolder = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
