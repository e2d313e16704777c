/*
 * Gives a SeriesInfoCardView its feedItem, looked up by type, and its positionAccessor, the
 * ValueHolder stored under "ADAPTER_POSITION"; reset nulls both.
 */
package com.velbeno.gifshow.tube2.series;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required TubeFeedItem and the optional adapter position holder into a
 * SeriesInfoCardView.
 */
public final class SeriesInfoCardViewInjector implements FieldInjector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public SeriesInfoCardViewInjector() {
    types.add(TubeFeedItem.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void reset(Object target) {
    SeriesInfoCardView presenter = (SeriesInfoCardView) target;
    presenter.feedItem = null;
    presenter.positionAccessor = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    SeriesInfoCardView presenter = (SeriesInfoCardView) target;
    Object value;
    value = Injector.getByType(source, TubeFeedItem.class);
    // A missing TubeFeedItem throws IllegalArgumentException, so inject never completes without an
    // item.
    if (value == null) {
      throw new IllegalArgumentException("mFeedItem 不能为空");
    }
    presenter.feedItem = (TubeFeedItem) value;
    // hasFieldName is checked first, so when the source lacks the name getHolder is not called and
    // positionAccessor stays as it was, which is null after a reset.
    if (Injector.hasFieldName(source, "ADAPTER_POSITION")) {
      presenter.positionAccessor = Injector.getHolder(source, "ADAPTER_POSITION", ValueHolder.class);
    }
  }
}
