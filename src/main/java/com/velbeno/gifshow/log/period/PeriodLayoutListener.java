package com.velbeno.gifshow.log.period;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Opens the logger's period once its page's list has been laid out with rows, then stops
 * listening.
 */
public class PeriodLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  private final PeriodLogger<?> logger;

  public PeriodLayoutListener(PeriodLogger<?> logger) {
    this.logger = logger;
  }

  @Override
  public void onGlobalLayout() {
    if (logger.fragment == null) {
      return;
    }
    RecyclerView list = logger.fragment.getRecyclerView();
    if (list == null || list.getChildCount() == 0) {
      return;
    }
    list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    if (!logger.started) {
      logger.start();
    }
  }
}
