/*
 * Loads tube episodes around an anchor photo in pages of 20, tracking a cursor window from
 * startCursor to endCursor over episode numbers that grows backward through loadPrevious and
 * forward through loadNext. requestPage builds the request via createRequest, which picks the
 * cursor and count and widens the window, then observes the result on the main scheduler so
 * onResponse or onError updates state and notifies listeners. A load counts as a refresh while no
 * response has arrived or after invalidate(), and a refresh clears the items before merging.
 * Merged items are deduplicated, limited to online episodes and kept sorted by episode number.
 */
package com.velbeno.gifshow.details.slideplay.model;

import androidx.annotation.UiThread;

import com.kuaishou.android.model.mix.TubeMeta;
import com.kwai.async.AppSchedulers;
import com.velbeno.gifshow.tube2.model.response.TubeDetailResponse;
import com.velbeno.gifshow.details.network.TubeDetailServiceHolder;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.retrofit.ResponseConsumer;
import com.velbeno.retrofit.consumer.ResponseMapper;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public final class TubeDataSource extends SlidePlayModel {
  private TubeDetailResponse response;

  private final int pageSize = 20;
  private QPhoto anchorPhoto;
  /**
   * These start at the extreme long values so the first Math.min and Math.max in createRequest
   * take the first request's cursor and end as they are.
   */
  private long startCursor = 9223372036854775807L;
  private long endCursor = -9223372036854775808L;

  /**
   * Once a response reports no more items this is set and never cleared, not even by invalidate().
   */
  private boolean reachedEnd = false;
  private boolean loading;
  private boolean needsRefresh;

  /**
   * 1 means forward and 0 means backward; the value is kept after the request finishes, so
   * isLoadingMore reports the direction of the last request.
   */
  private int loadType = 1;

  private Observable<TubeDetailResponse> request;
  private io.reactivex.disposables.Disposable subscription;

  public TubeDataSource() {
  }

  public TubeDataSource(QPhoto anchor) {
    this.setAnchorPhoto(anchor);
  }

  public final void setAnchorPhoto(QPhoto photo) {
    this.anchorPhoto = photo;
    this.addItem(this.anchorPhoto);
  }

  @Override
  public final boolean hasPrevious() {
    // True while startCursor is above zero; see isStartReached.
    return !this.isStartReached();
  }

  @Override
  public final void loadPrevious() {
    this.requestPage(0);
  }

  @Override
  public final boolean hasMore() {
    return !this.reachedEnd;
  }

  @Override
  public final void loadNext() {
    this.requestPage(1);
  }

  @Override
  public final void invalidate() {
    this.needsRefresh = true;
  }

  private void requestPage(int type) {
    // supportsRefresh() returns true, so in practice only an in-flight request blocks a new one;
    // calls made while loading are dropped, not queued.
    if (!this.loading && (this.supportsRefresh() || this.needsRefresh)) {
      this.loading = true;
      this.request = this.createRequest(type);
      this.listeners.onLoading(this.isRefreshing(), false);
      // The result is observed on the main scheduler, which matches the @UiThread contract of
      // onResponse.
      this.subscription = this.request.observeOn(AppSchedulers.MAIN).subscribe((response) -> {
        onResponse(response);
      }, this::onError);
    }
  }

  @UiThread
  private void onResponse(TubeDetailResponse response) {
    // Read before needsRefresh is cleared, so the first response or one after invalidate() counts
    // as a refresh and clears the items, including the anchor.
    boolean refreshing = this.isRefreshing();
    this.loading = false;
    this.needsRefresh = false;
    this.request = null;
    if (response != null) {
      List<QPhoto> items = this.items;
      // Once reachedEnd is set, a later response with hasMore() true cannot reopen the end.
      if (!this.reachedEnd) {
        this.reachedEnd = !response.hasMore();
      }

      if (refreshing) {
        items.clear();
      }

      List<QPhoto> feeds = response.getItems();
      if (feeds != null) {
        for (QPhoto photo : feeds) {
          // Duplicates by equals and null entries are skipped, so re-fetching an overlapping range
          // adds nothing twice.
          if (!items.contains(photo) && photo != null) {
            TubeMeta meta = photo.getTubeMeta();
            // Only episodes that are still online are kept
            if (meta != null && meta.mTubeEpisodeInfo != null && !meta.mTubeEpisodeInfo.isOffline()) {
              items.add(photo);
              if (meta.mTubeEpisodeInfo != null) {
                meta.mTubeEpisodeInfo.mPhotoId = photo.getPhotoId();
                meta.mTubeEpisodeInfo.mCoverUrls = photo.getCoverThumbnailUrls();
              }

              photo.setListLoadSequenceID(response.mLlsid);
            }
          }
        }
        // New photos are appended at the end, including earlier episodes from backward pages, so
        // sorting by episode number puts them back in order.
        Collections.sort(items, (a, b) -> comparePhotos(a, b));
      }

      this.response = response;
      this.listeners.onFlags(refreshing, false);
    }
  }

  /**
   * Clears the loading and refresh flags like onResponse but leaves the items and the last
   * response untouched; listeners get the refresh state read before needsRefresh is cleared.
   */
  public final void onError(Throwable error) {
    boolean refreshing = this.isRefreshing();
    this.loading = false;
    this.needsRefresh = false;
    this.request = null;
    this.listeners.onError(refreshing, error);
  }

  @Override
  public final Object getResponse() {
    return this.response;
  }

  @Override
  public final void cancel() {
    // Does nothing when no request is in flight; needsRefresh is left as it is, so a cancelled
    // refresh runs as a refresh again on the next load.
    if (this.request != null && this.subscription != null) {
      this.request.unsubscribeOn(AppSchedulers.ASYNC);
      this.subscription.dispose();
      this.loading = false;
      this.request = null;
    }
  }

  private boolean isRefreshing() {
    return this.response == null || this.needsRefresh;
  }

  private Observable<TubeDetailResponse> createRequest(int type) {
    this.copyItems();
    this.loadType = type;
    int count = this.pageSize;
    long cursor = 0L;
    // A refresh ignores type and centres on the anchor. For anchor episode 35 the cursor is 25 and
    // the count is 20, so the window becomes 25 to 45.
    if (this.isRefreshing()) {
      cursor = Math.max(0L, getTimestamp(this.anchorPhoto) - 10L);
    } else if (type == 1) {
      // Forward pages start at the old end. With a window of 25 to 45 the request starts at 45
      // with count 20, and the window grows to 65.
      cursor = Math.max(0L, this.endCursor);
    } else if (type == 0) {
      // Backward pages stop at zero. With startCursor 25 the cursor is 5 and the count 20; with
      // startCursor 5 the cursor is 0 and the count only 5, after which hasPrevious() returns
      // false.
      cursor = Math.max(0L, this.startCursor - this.pageSize);
      count = (int) (this.startCursor - cursor);
    } else {
      count = 0;
    }

    // The window is widened here, when the request is created rather than when its response
    // arrives.
    this.startCursor = Math.min(cursor, this.startCursor);
    this.endCursor = Math.max(count + cursor, this.endCursor);
    return TubeDetailServiceHolder.instance.getTubeDetailService2().getTubeDetail(TubeUtils.getTubeId(this.anchorPhoto), String.valueOf(cursor), count).doOnNext(new ResponseConsumer()).map(new ResponseMapper<>());
  }

  /**
   * Sorts ascending by episode number.
   */
  private static int comparePhotos(QPhoto a, QPhoto b) {
    return (int) (TubeUtils.getEpisodeNumber(a) - TubeUtils.getEpisodeNumber(b));
  }

  private static long getTimestamp(QPhoto photo) {
    return TubeUtils.getEpisodeNumber(photo);
  }

  @Override
  public final boolean isLoading() {
    return this.loading;
  }

  @Override
  public final boolean isLoadingMore() {
    return this.loadType == 1;
  }

  private boolean isStartReached() {
    return this.startCursor <= 0L;
  }
}
