/*
 * Fills a TubeBannerPresenter from a source object. bind first takes the required
 * TubeFeedBannerWrapper by type, then the optional FRAGMENT value and the optional
 * ADAPTER_POSITION holder. unbind nulls all three. Because the required lookup runs first, a
 * source without the wrapper fails before any field is touched.
 */
package com.velbeno.gifshow.tube2.feed.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.recycler.fragment.ResumeAwareFragment;
import com.velbeno.gifshow.tube2.feed.model.TubeFeedBannerWrapper;

import java.util.HashSet;
import java.util.Set;

public final class FeedBannerInjector implements Injector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public FeedBannerInjector() {
    // Records the one type and two names that bind reads.
    types.add(TubeFeedBannerWrapper.class);
    keys.add("FRAGMENT");
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void unbind(Object target) {
    TubeBannerPresenter obj = (TubeBannerPresenter) target;
    obj.feedBannerWrapper = null;
    obj.pageList = null;
    obj.indexProvider = null;
  }

  @Override
  public final void bind(Object target, Object source) {
    TubeBannerPresenter obj = (TubeBannerPresenter) target;
    Object value;
    value = MemberResolverFacade.getByClass(source, TubeFeedBannerWrapper.class);
    if (value != null) {
      obj.feedBannerWrapper = (TubeFeedBannerWrapper) value;
    } else {
      // Nothing has been assigned yet when this throws, so the presenter's earlier state is left
      // intact.
      throw new IllegalArgumentException("mFeedBannerWrapper 不能为空");
    }
    value = MemberResolverFacade.getByName(source, "FRAGMENT");
    // The FRAGMENT value is cast to ResumeAwareFragment and stored in the field called pageList.
    // If it is absent, the field is left unchanged.
    if (value != null) {
      obj.pageList = (ResumeAwareFragment) value;
    }
    // The holder is fetched only if the source declares ADAPTER_POSITION.
    if (MemberResolverFacade.hasFieldName(source, "ADAPTER_POSITION")) {
      obj.indexProvider = MemberResolverFacade.<Holder>getHolder(source, "ADAPTER_POSITION", Holder.class);
    }
  }
}
