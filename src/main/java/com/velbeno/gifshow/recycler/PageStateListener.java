/*
 * Callback contract for page state changes: reset, load start and finish, empty result, load
 * error, refresh and load-more.
 */
package com.velbeno.gifshow.recycler;

public interface PageStateListener {
  void onReset();

  void onLoadStart();

  void onLoadFinish(boolean firstPage);

  void onEmpty();

  void onLoadError(boolean errShow, Throwable th);

  void onRefresh();

  void onLoadMore();
}
