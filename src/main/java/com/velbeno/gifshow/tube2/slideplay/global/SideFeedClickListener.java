/*
 * Handles a tap on a side feed cover using the selection state captured when the row was bound. A
 * tap on the current row reports onItemSelected(1) to the adapter's listener; any other tap moves
 * the pager to that photo and logs the click.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

import android.view.View;

import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;

final class SideFeedClickListener implements View.OnClickListener {
  private final TubeSideFeedAdapter.TubeSideFeedPresenter presenter;

  private final boolean selected;

  SideFeedClickListener(TubeSideFeedAdapter.TubeSideFeedPresenter presenter, boolean selected) {
    this.presenter = presenter;
    this.selected = selected;
  }

  @Override
  public final void onClick(View v) {
    if (selected) {
      if (presenter.adapter.itemSelectListener != null) {
        presenter.adapter.itemSelectListener.onItemSelected(1);
      }
    } else {
      presenter.adapter.viewPager.setCurrentItem(presenter.photo);
      TubeDetailLogger.logPhotoClick(presenter.photo);
    }
  }
}
