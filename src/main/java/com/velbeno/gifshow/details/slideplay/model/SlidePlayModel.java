/*
 * Abstract paging list for slide playback that always reports refresh support, turns reset() into
 * invalidate(), ignores onCleared(), and leaves subclasses to define backward and forward loading
 * and the loading-state queries.
 */
package com.velbeno.gifshow.details.slideplay.model;

import com.velbeno.gifshow.paging.BaseDataList;

public abstract class SlidePlayModel<PAGE, MODEL> extends BaseDataList<PAGE, MODEL> {
  @Override
  public final boolean supportsRefresh() {
    return true;
  }

  @Override
  public void reset() {
    invalidate();
  }

  @Override
  public final void onCleared() {

  }

  public abstract boolean hasPrevious();

  public abstract void loadPrevious();

  public abstract boolean hasMore();

  public abstract void loadNext();

  public abstract boolean isLoadingMore();

  public abstract boolean isLoading();
}
