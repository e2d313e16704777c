/*
 * Fills a SeriesEpisodePresenter from the source: seriesData and loadingView by type, and
 * positionAccessor with the holder stored under "ADAPTER_POSITION". reset clears all three fields,
 * so after it none of them refers to an old value.
 */
package com.velbeno.gifshow.tube2.series;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.tube2.widget.LoadingStateView;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the required CurrentSeriesData, the optional LoadingStateView and the optional adapter
 * position holder into a SeriesEpisodePresenter.
 */
public final class SeriesEpisodePresenterInjector implements FieldInjector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public SeriesEpisodePresenterInjector() {
    types.add(CurrentSeriesData.class);
    types.add(LoadingStateView.class);
    keys.add("ADAPTER_POSITION");
  }

  @Override
  public final void reset(Object target) {
    SeriesEpisodePresenter presenter = (SeriesEpisodePresenter) target;
    presenter.seriesData = null;
    presenter.loadingView = null;
    presenter.positionAccessor = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    SeriesEpisodePresenter presenter = (SeriesEpisodePresenter) target;
    Object value;
    value = Injector.getByType(source, CurrentSeriesData.class);
    // Only the series data is required; without it, inject throws IllegalArgumentException before
    // touching the other two fields.
    if (value == null) {
      throw new IllegalArgumentException("mSeriesData 不能为空");
    }
    presenter.seriesData = (CurrentSeriesData) value;
    value = Injector.getByType(source, LoadingStateView.class);
    if (value != null) {
      presenter.loadingView = (LoadingStateView) value;
    }
    // The holder itself is stored, not a value read from it, and only when the source has that
    // name; otherwise positionAccessor keeps its current value.
    if (Injector.hasFieldName(source, "ADAPTER_POSITION")) {
      presenter.positionAccessor = Injector.getHolder(source, "ADAPTER_POSITION", ValueHolder.class);
    }
  }
}
