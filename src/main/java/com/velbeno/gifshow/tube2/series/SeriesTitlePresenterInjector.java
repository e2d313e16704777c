/*
 * Fills a SeriesTitlePresenter by type: recyclerView and seriesListener when present, and
 * dataSource from the TubeCardItem, which is required. reset nulls all three fields, and this
 * injector reads no named keys.
 */
package com.velbeno.gifshow.tube2.series;

import androidx.recyclerview.widget.RecyclerView;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

/**
 * Injects the optional RecyclerView, the required TubeCardItem and the optional SeriesListener into a
 * SeriesTitlePresenter.
 */
public final class SeriesTitlePresenterInjector implements FieldInjector {
  private final Set<String> keys = new HashSet<>();

  private final Set<Class> types = new HashSet<>();

  public SeriesTitlePresenterInjector() {
    types.add(RecyclerView.class);
    types.add(TubeCardItem.class);
    types.add(SeriesListener.class);
  }

  @Override
  public final void reset(Object target) {
    SeriesTitlePresenter presenter = (SeriesTitlePresenter) target;
    presenter.recyclerView = null;
    presenter.dataSource = null;
    presenter.seriesListener = null;
  }

  @Override
  public final void inject(Object target, Object source) {
    SeriesTitlePresenter presenter = (SeriesTitlePresenter) target;
    Object value;
    value = Injector.getByType(source, RecyclerView.class);
    // The RecyclerView is assigned before the required check below, so when TubeCardItem is
    // missing the exception leaves recyclerView already set.
    if (value != null) {
      presenter.recyclerView = (RecyclerView) value;
    }
    value = Injector.getByType(source, TubeCardItem.class);
    if (value == null) {
      throw new IllegalArgumentException("mDataSource 不能为空");
    }
    presenter.dataSource = (TubeCardItem) value;
    value = Injector.getByType(source, SeriesListener.class);
    // An absent SeriesListener leaves seriesListener unchanged, which is null after a reset.
    if (value != null) {
      presenter.seriesListener = (SeriesListener) value;
    }
  }
}
