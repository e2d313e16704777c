/*
 * Pages through data for a list. Each load subscribes to a page Observable from the subclass, then
 * applies the page on the main thread: it appends items, updates hasMore and notifies listeners.
 * The loading flag blocks overlapping loads until a result completes or an error arrives.
 * refreshPending, set by invalidate, lets a load run even after hasMore turned false. On a first
 * load, a subclass can opt into a cache prefetch. initialPage is read on a background scheduler
 * and combined with the network page in one of three ways: sequentially, eagerly, or merged with
 * the cache delayed two seconds.
 */
package com.velbeno.gifshow.paging;

import android.annotation.SuppressLint;

import androidx.annotation.UiThread;

import com.google.common.collect.Iterables;
import com.kwai.async.AppSchedulers;
import com.kwai.async.Async;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AbstractPageList<PAGE, MODEL> extends BaseDataList<PAGE, MODEL> {
    /**
     * One executor shared by every page list; it runs the initialPage reads for cache prefetch.
     */
    private static final Scheduler retrofitScheduler = Schedulers.from(Async.newExecutor("retrofit-page-list"));
    public boolean loading;
    private PAGE currentPage;
    private Disposable disposable;
    /**
     * Starts true so that the very first load call proceeds.
     */
    private boolean hasMore = true;
    private boolean lastFromCache;
    private Observable<PAGE> pageSource;
    public boolean refreshPending;
    /**
     * Set true by both cache-backed first-load paths and false by the plain network path.
     */
    protected boolean refreshing;

    protected AbstractPageList() {
    }

    private static final class PageResult<PAGE> {
        final PAGE data;
        final boolean fromCache;

        PageResult(PAGE data, boolean fromCache) {
            this.data = data;
            this.fromCache = fromCache;
        }
    }

    public abstract void appendItems(PAGE page, List<MODEL> list);

    public abstract Observable<PAGE> createPageSource();

    public abstract boolean hasMoreAfter(PAGE page);

    public boolean shouldDelayMerge() {
        return false;
    }

    public boolean shouldPrefetchCache() {
        return false;
    }

    @Override
    @SuppressLint({"RxJavaEmptyErrorConsumer"})
    public final void load() {
        // A load already in flight, or a finished list with no pending refresh, makes this call do
        // nothing.
        if (!this.loading && (this.hasMore || this.refreshPending)) {
            this.loading = true;
            // The plain network path runs unless this is a first load with cache prefetch enabled.
            if (!isFirstLoad() || !shouldPrefetchCache()) {
                this.pageSource = createPageSource();
                // A null source ends paging: with hasMore and refreshPending cleared, later load
                // calls do nothing until invalidate or refresh.
                if (this.pageSource == null) {
                    this.hasMore = false;
                    this.loading = false;
                    this.refreshPending = false;
                    return;
                }
                this.refreshing = false;
                this.listeners.dispatchFirstFlag(isFirstLoad(), false);
                // wrapResult marks the page as not from cache, so applyResult always completes the
                // load on this path.
                this.disposable = this.pageSource.map(AbstractPageList::wrapResult).observeOn(AppSchedulers.MAIN).subscribe(this::applyResult, this::onError);
            } else if (isEager()) {
                this.refreshing = true;
                this.listeners.dispatchFirstFlag(isFirstLoad(), true);
                if (shouldDelayMerge()) {
                    // mergeDelayError holds errors until both sources end, and observeOn with
                    // delayError true keeps them behind pages already emitted; when both sources
                    // fail, handleError receives a CompositeException.
                    this.disposable = Observable.mergeDelayError(fetchFromCache().delay(2, TimeUnit.SECONDS), fetchFromNetwork()).observeOn(AppSchedulers.MAIN, true).subscribe(this::onMergedResult, this::handleError);
                    return;
                }
                // Both sources are subscribed at once but emit cache first, then network; an eager
                // cache page does not complete the load, so the network page still follows.
                this.disposable = Observable.concatArrayEager(fetchFromCache(), fetchFromNetwork()).observeOn(AppSchedulers.MAIN).subscribe(this::applyResult, this::onError);
            } else {
                this.refreshing = true;
                this.listeners.dispatchFirstFlag(isFirstLoad(), true);
                // The cache page is used if it holds data, else the network page; firstOrError
                // stops after the first non-null page, so cached data means the network source is
                // never subscribed, and two null pages reach onError.
                this.disposable = Observable.concat(fetchFromCache(), fetchFromNetwork()).observeOn(AppSchedulers.MAIN).filter(AbstractPageList::hasData).firstOrError().subscribe(this::applyResult, this::onError);
            }
        }
    }

    // A network result ends the merged stream, so a later cache result is dropped.
    private void onMergedResult(PageResult<PAGE> result) {
        if (!result.fromCache) {
            this.disposable.dispose();
        }
        applyResult(result);
    }

    private void handleError(Throwable throwable) {
        if (throwable instanceof CompositeException) {
            // Only the first combined error is reported; the IOException is used if the list of
            // errors is empty.
            throwable = (Throwable) Iterables.getFirst(((CompositeException) throwable).getExceptions(), new IOException("Network error"));
        }
        onError(throwable);
    }

    public boolean isEager() {
        return false;
    }

    private static boolean hasData(PageResult<?> result) {
        return result.data != null;
    }

    private Observable<PageResult<PAGE>> fetchFromCache() {
        return Observable.fromCallable(this::createCachedResult).subscribeOn(retrofitScheduler);
    }

    public PAGE initialPage() {
        return null;
    }

    private Observable<PageResult<PAGE>> fetchFromNetwork() {
        // Calls createPageSource again, so each fetch builds its own source, separate from the
        // pageSource field.
        return createPageSource().flatMap(AbstractPageList::wrapJust);
    }

    @Override
    public final void refresh() {
        // If a load is still running, this load call returns at once; the pending flag then makes
        // the in-flight result count as a first load.
        invalidate();
        load();
    }

    @Override
    public final void invalidate() {
        this.refreshPending = true;
    }

    @Override
    public final void release() {
        // The subscription is disposed whether or not pageSource is set.
        if (this.disposable != null) {
            if (this.pageSource != null) {
                this.pageSource.unsubscribeOn(AppSchedulers.MAIN);
            }
            this.disposable.dispose();
        }
    }

    public final void reset() {
        // Unlike release, this also drops every listener, and it disposes only when both a page
        // source and a subscription exist.
        this.listeners.listeners.clear();
        if (this.pageSource != null && this.disposable != null) {
            this.pageSource.unsubscribeOn(AppSchedulers.MAIN);
            this.disposable.dispose();
        }
    }

    @Override
    public final PAGE getPage() {
        return this.currentPage;
    }

    @Override
    public final boolean hasMore() {
        return this.hasMore;
    }

    public final boolean isFirstLoad() {
        // A pending refresh makes the next page count as first even while a page is already held.
        return this.currentPage == null || this.refreshPending;
    }

    private static <T> PageResult<T> wrapResult(T data) {
        return new PageResult<>(data, false);
    }

    private static <T> ObservableSource<PageResult<T>> wrapJust(T data) {
        return Observable.just(new PageResult<>(data, false));
    }

    private PageResult<PAGE> createCachedResult() {
        return new PageResult<>(initialPage(), true);
    }

    /**
     * currentPage is set before applyResult, so isFirstLoad inside it is false unless a refresh is
     * pending, and the page is handled as a completed network result.
     */
    public final void applyPage(PAGE page) {
        this.currentPage = page;
        applyResult(new PageResult<PAGE>(page, false));
    }

    @UiThread
    private void applyResult(PageResult<PAGE> result) {
        int complete;
        // Network results always complete; cache results complete only outside eager mode and with
        // data, so in eager mode a cache page leaves loading set until the network page arrives.
        if (!result.fromCache || (!isEager() && result.data != null)) {
            complete = 1;
        } else {
            complete = 0;
        }
        // Read before currentPage and refreshPending change, so listeners learn whether this page
        // began a first load.
        boolean firstLoad = isFirstLoad();
        if (result.data != null) {
            this.hasMore = hasMoreAfter(result.data);
            // The subclass receives the shared item list itself; this class never clears it on
            // refresh, so appendItems decides whether a first page replaces or extends it.
            appendItems(result.data, this.items);
            this.lastFromCache = result.fromCache;
            this.currentPage = result.data;
            this.listeners.dispatchFlags(firstLoad, result.fromCache);
        }
        // A null network page still ends the load here, without touching items, hasMore or
        // listeners.
        if (complete != 0) {
            this.loading = false;
            this.refreshPending = false;
            this.pageSource = null;
        }
    }

    /**
     * Clears the same state as a completed result but leaves hasMore and currentPage unchanged, so
     * a later load call can retry.
     */
    public void onError(Throwable e) {
        e.printStackTrace();
        boolean firstLoad = isFirstLoad();
        this.loading = false;
        this.refreshPending = false;
        this.pageSource = null;
        this.listeners.dispatchError(firstLoad, e);
    }

    @Override
    public final MODEL getItem(int position) {
        return this.items.get(position);
    }
}
