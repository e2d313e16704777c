/*
 * Gives the side feed presenter its bind data. bind pulls the PAYLOADS entry and the QPhoto out of
 * the content object and stores them on the presenter, and unbind clears both. payloadKeys and
 * injectedTypes record which key and type this injector supplies.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TubeSideFeedInjector implements Injector {
  private final Set<String> payloadKeys = new HashSet<>();
  private final Set<Class> injectedTypes = new HashSet<>();

  @Override
  public final void unbind(final Object target) {
    TubeSideFeedAdapter.TubeSideFeedPresenter presenter =
        (TubeSideFeedAdapter.TubeSideFeedPresenter) target;
    presenter.payloads = null;
    presenter.photo = null;
  }

  @Override
  public final void bind(final Object target, final Object content) {
    TubeSideFeedAdapter.TubeSideFeedPresenter presenter =
        (TubeSideFeedAdapter.TubeSideFeedPresenter) target;

    Object payloads = InjectHelper.get(content, "PAYLOADS");
    // A missing PAYLOADS entry leaves the previous list in place, which is null after an unbind.
    if (payloads != null) presenter.payloads = (List) payloads;

    Object photo = InjectHelper.get(content, QPhoto.class);
    // The photo is mandatory, so binding without a QPhoto throws rather than leaving a null that
    // onBind would dereference.
    if (photo == null) throw new IllegalArgumentException("mPhoto 不能为空");
    presenter.photo = (QPhoto) photo;
  }

  public TubeSideFeedInjector() {
    payloadKeys.add("PAYLOADS");
    injectedTypes.add(QPhoto.class);
  }
}
