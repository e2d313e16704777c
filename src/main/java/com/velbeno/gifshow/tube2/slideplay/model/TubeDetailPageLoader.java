/*
 * Loads a tube's episodes in pages around a starting photo, using episode numbers as cursors. The
 * first request, or any request made after invalidate, starts ten episodes before the current one.
 * loadNext extends the loaded range upward and loadPrevious extends it downward, while minCursor
 * and maxCursor record the widest bounds requested so far. Responses are observed on the main
 * thread, filtered, merged into the shared items list in episode order and announced to the
 * observers, such as TubeDetailDataFetcher.
 */
package com.velbeno.gifshow.tube2.slideplay.model;

import androidx.annotation.UiThread;

import com.kuaishou.android.model.mix.TubeMeta;
import com.kwai.async.AppSchedulers;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.retrofit.ResponseConsumer;
import com.velbeno.gifshow.tube2.model.response.TubeDetailResponse;
import com.velbeno.gifshow.tube2.network.TubeApi2;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.retrofit.consumer.ResponseDataMapper;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TubeDetailPageLoader extends TubeDetailPageSource<TubeDetailResponse, QPhoto> {
    private final int pageSize = 20;
    private QPhoto photo;
    private long minCursor;
    private long maxCursor;
    private boolean loading;
    private boolean refreshing;
    private boolean noMore;
    private int direction;
    private TubeDetailResponse response;
    private Observable<TubeDetailResponse> request;
    private Disposable disposable;

    public TubeDetailPageLoader() {
        // Extreme sentinels, so that Math.min and Math.max in createRequest turn the first
        // request's range into both bounds.
        this.minCursor = 9223372036854775807L;
        this.maxCursor = -9223372036854775808L;
        this.noMore = false;
        this.direction = 1;
    }

    public TubeDetailPageLoader(QPhoto photo) {
        this.minCursor = 9223372036854775807L;
        this.maxCursor = -9223372036854775808L;
        this.noMore = false;
        this.direction = 1;
        this.setPhoto(photo);
    }

    public final void setPhoto(QPhoto photo) {
        this.photo = photo;
    }

    @Override
    public final boolean hasPrevious() {
        return !this.isAtStart();
    }

    @Override
    public final void loadPrevious() {
        this.requestPage(0);
    }

    @Override
    public final boolean hasNext() {
        return !this.noMore;
    }

    @Override
    public final void loadNext() {
        this.requestPage(1);
    }

    @Override
    public final void invalidate() {
        this.refreshing = true;
    }

    private void requestPage(int direction) {
        // TubeDetailPageSource fixes hasMore to true, so only an in-flight request blocks a new
        // one. A call made while loading is dropped, not queued.
        if (!this.loading && (this.hasMore() || this.refreshing)) {
            this.loading = true;
            this.request = this.createRequest(direction);
            this.observers.notifyStartLoading(this.isRefresh(), false);
            this.disposable = this.request
                    .observeOn(AppSchedulers.MAIN)
                    .subscribe(response -> this.handleResponse(response), this::handleError);
        }

    }

    @UiThread
    private void handleResponse(TubeDetailResponse response) {
        // This is read before refreshing is cleared, so here it is true for the first page and
        // for the first page after invalidate. Only then is the list emptied.
        boolean isRefresh = this.isRefresh();
        this.loading = false;
        this.refreshing = false;
        this.request = null;
        if (response != null) {
            List<QPhoto> photoList = this.items;
            // noMore is set false only by the constructors. Once the server reports no more items,
            // hasNext stays false for this loader.
            if (!this.noMore) {
                this.noMore = !response.hasMore();
            }

            if (isRefresh) {
                photoList.clear();
            }

            List<QPhoto> resPhotoList = response.getItems();
            if (resPhotoList != null) {
                Iterator<QPhoto> iterator = resPhotoList.iterator();

                // Keep only online episodes that are not yet in the list
                while (iterator.hasNext()) {
                    QPhoto resPhoto = iterator.next();
                    // Nulls and photos without tube meta or episode info are skipped as well. The
                    // "already in the list" test uses QPhoto equality through contains.
                    if (!photoList.contains(resPhoto) && resPhoto != null) {
                        TubeMeta tubeMeta = resPhoto.getTubeMeta();
                        if (tubeMeta != null && tubeMeta.mTubeEpisodeInfo != null && !tubeMeta.mTubeEpisodeInfo.isOffline()) {
                            photoList.add(resPhoto);
                            if (tubeMeta.mTubeEpisodeInfo != null) {
                                tubeMeta.mTubeEpisodeInfo.mPhotoId = resPhoto.getPhotoId();
                                tubeMeta.mTubeEpisodeInfo.mCoverUrls = resPhoto.getCoverThumbnailUrls();
                            }

                            resPhoto.setListLoadSequenceID(response.mLlsid);
                        }
                    }
                }

                // Sorting by episode number places pages fetched by loadPrevious ahead of the
                // items already held.
                Collections.sort(photoList, (photo1, photo2) -> {
                    return comparePhotos(photo1, photo2);
                });
            }

            this.response = response;
            this.observers.notifyFinishLoading(isRefresh, false);
        }

    }

    /**
     * The refresh state is captured before the flags are reset, so observers receive the state of
     * the failed request. The cursor bounds that createRequest already widened are kept.
     */
    public final void handleError(Throwable error) {
        boolean isRefresh = this.isRefresh();
        this.loading = false;
        this.refreshing = false;
        this.request = null;
        this.observers.notifyError(isRefresh, error);
    }

    @Override
    public final void cancel() {
        if (this.request != null && this.disposable != null) {
            this.request.unsubscribeOn(AppSchedulers.MAIN);
            this.disposable.dispose();
            this.loading = false;
            this.request = null;
        }

    }

    private boolean isRefresh() {
        return this.response == null || this.refreshing;
    }

    /**
     * Worked example for episode 35 with a page size of 20. The first request asks for 20 episodes
     * from 25, giving a range of 25..45. loadNext then asks for 20 from 45, raising maxCursor to
     * 65. loadPrevious asks from max(0, 25-20)=5 for 25-5=20 episodes. A further loadPrevious asks
     * from 0 for 5 episodes, after which minCursor is 0 and hasPrevious is false.
     */
    private Observable<TubeDetailResponse> createRequest(int direction) {
        this.getItems();
        this.direction = direction;
        boolean isRefresh = this.isRefresh();
        long startCursor;
        int pageCount;
        // A refresh starts a little before the current episode; paging extends the loaded cursor range
        if (isRefresh) {
            startCursor = Math.max(0L, getPhotoTime(this.photo) - 10L);
            pageCount = pageSize;
        } else if (direction == 1) {
            startCursor = Math.max(0L, maxCursor);
            pageCount = pageSize;
        } else if (direction == 0) {
            startCursor = Math.max(0L, minCursor - (long) pageSize);
            pageCount = (int) (minCursor - startCursor);
        } else {
            startCursor = 0L;
            pageCount = 0;
        }

        minCursor = Math.min(startCursor, minCursor);
        maxCursor = Math.max((long) pageCount + startCursor, maxCursor);
        Observable<TubeDetailResponse> request = SingletonManager.get(TubeApi2.class)
                .getTubeSlide(TubeUtils.getTubeId(photo), String.valueOf(startCursor), pageCount)
                .doOnNext(new ResponseConsumer())
                .map(new ResponseDataMapper<>());
        return request;
    }

    private static int comparePhotos(QPhoto photo1, QPhoto photo2) {
        // Orders photos by ascending episode number.
        return (int) (TubeUtils.getEpisodeNumber(photo1) - TubeUtils.getEpisodeNumber(photo2));
    }

    private static long getPhotoTime(QPhoto photo) {
        return TubeUtils.getEpisodeNumber(photo);
    }

    @Override
    public final boolean isLoading() {
        return this.loading;
    }

    @Override
    public final boolean isForward() {
        // True after loadNext and before any request, because the constructors set direction to 1.
        return this.direction == 1;
    }

    private boolean isAtStart() {
        // Becomes true once a request has started at cursor 0. That happens on a first page for
        // episode number 10 or less, or on a loadPrevious that reached the start.
        return this.minCursor <= 0L;
    }

    @Override
    public final TubeDetailResponse getLatestPage() {
        return this.response;
    }
}
