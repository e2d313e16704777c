/*
 * Pages the random-look feed from the network and keeps the loaded photos in the inherited items
 * list. requestPage starts a request only when none is running and either canLoadMore() or a
 * pending refresh allows it, sending the cursor token and session id from the previous response.
 * Results arrive in onDataLoaded or onLoadError. refresh calls reset, which clears the token and
 * session id and marks a refresh, so the next response replaces the items instead of adding to
 * them. Every callback to the inherited listener reports whether the load counts as a first load.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import androidx.annotation.UiThread;

import com.kuaishou.android.model.mix.TubeMeta;
import com.kuaishou.android.toast.ToastAnimations;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.network.TubeDetailServiceHolder;
import com.velbeno.gifshow.details.slideplay.model.PageList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.retrofit.ResponseConsumer;
import com.velbeno.retrofit.consumer.ResponseMapper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class RandomLookPageList extends PageList {

    private final int pageSize = 20;
    private long cursor = Long.MAX_VALUE;
    private long lastCursor = Long.MIN_VALUE;
    /**
     * Starts false, so hasMore reports true until a response says there is no more.
     */
    private boolean noMore = false;
    private int pageIndex = 1;
    private final int loadMoreSize = 10;
    private boolean loading;
    private boolean refreshing;
    /**
     * Copied from each response's pCursor and sent with the next request; it is null after reset
     * and before the first response.
     */
    private String cursorToken = null;
    /**
     * Copied from each response's llsid and stamped on every photo added from that response.
     */
    private String sessionId = null;
    /**
     * Null until the first non-null response; together with refreshing it decides isFirstLoad.
     */
    private RandomLookResponse lastResponse;
    private Observable<RandomLookResponse> pendingRequest;
    private Disposable subscription;

    public RandomLookPageList() {
    }

    @Override
    public boolean hasMore() {
        return !noMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void reset() {
        cursorToken = null;
        sessionId = null;
        // Only changes state and does not request anything. Setting refreshing lets the next
        // requestPage run even when canLoadMore() is false.
        refreshing = true;
    }

    @Override
    public void refresh() {
        reset();
        requestPage();
    }

    @UiThread
    private void onDataLoaded(RandomLookResponse response) {
        // This runs on the main thread because the subscription observes on com.kwai.async.AppSchedulers.MAIN.
        loading = false;
        pendingRequest = null;
        // Read before refreshing is cleared at the end of the method, so the response to a refresh
        // counts as a first load.
        boolean isFirstLoad = isFirstLoad();
        if (response != null) {
            sessionId = response.llsid;
            List<QPhoto> items = this.items;
            // A first load or a refresh takes noMore from the response again; after that, once
            // noMore is true it stays true.
            if (!noMore || isFirstLoad) {
                noMore = !response.hasMore();
            }
            if (isFirstLoad) {
                items.clear();
            }
            List<QPhoto> responseItems = response.getItems();
            if (responseItems != null) {
                for (QPhoto photo : responseItems) {
                    // Skips photos already in the list by equals, null entries, photos without
                    // tube meta, tube info or episode info, and offline episodes. For example, a
                    // page of 10 with 2 duplicates and 1 offline episode adds 7 photos.
                    if (!items.contains(photo) && photo != null) {
                        TubeMeta tubeMeta = photo.getTubeMeta();
                        if (tubeMeta != null && tubeMeta.mTubeInfo != null && tubeMeta.mTubeEpisodeInfo != null && !tubeMeta.mTubeEpisodeInfo.isOffline()) {
                            tubeMeta.mTubeInfo.llsid = sessionId;
                            photo.setSessionId(sessionId);
                            items.add(photo);
                        }
                    }
                }
            }

            // Only reached for a non-null response. A null response leaves the token and
            // lastResponse as they were and sends no listener callback, but refreshing is still
            // cleared below.
            cursorToken = response.pCursor;
            lastResponse = response;
            listener.onFlags(isFirstLoad, false);
        }
        refreshing = false;
    }

    public final void onLoadError(Throwable error) {
        // Evaluated before refreshing is cleared, so a failed refresh is reported to the listener
        // as a first load.
        boolean isFirstLoad = isFirstLoad();
        ToastAnimations.make(GifshowApp.getAppContext().getString(DetailResources.string.network_failed_tip));
        loading = false;
        refreshing = false;
        pendingRequest = null;
        listener.onError(isFirstLoad, error);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void dispose() {
        // Does nothing when no request is in flight, because onDataLoaded and onLoadError clear
        // pendingRequest.
        if (pendingRequest != null && subscription != null) {
            pendingRequest.unsubscribeOn(com.kwai.async.AppSchedulers.MAIN);
            subscription.dispose();
        }
    }

    private boolean isFirstLoad() {
        // True before any non-null response and during a refresh until its response or error
        // arrives.
        return lastResponse == null || refreshing;
    }

    @Override
    public boolean isFirstPage() {
        return pageIndex == 1;
    }

    @Override
    public boolean hasCursor() {
        return cursor > 0 ? true : false;
    }

    @Override
    public void requestPage() {
        // The loading flag guards against overlapping requests: a call while one is in flight does
        // nothing.
        if (!loading && (canLoadMore() || refreshing)) {
            loading = true;
            // Asks for loadMoreSize items, 10, per page, using the current token and session id.
            pendingRequest = TubeDetailServiceHolder.holder.getTubeDetailService2()
                    .getRandomLookFeed(loadMoreSize, cursorToken, sessionId)
                    .doOnNext(new ResponseConsumer())
                    .map(new ResponseMapper<>());
            // The listener is called before subscribe runs, so this loading callback comes before
            // the data or error callback for the same request.
            listener.onLoading(isFirstLoad(), false);
            subscription = pendingRequest.observeOn(com.kwai.async.AppSchedulers.MAIN)
                    .subscribe(response -> onDataLoaded(response), throwable -> onLoadError(throwable));
        }
    }

    @Override
    public Object getLastResponse() {
        return lastResponse;
    }
}
