/*
 * A PageList loaded through the Observable that the subclass builds in createRequest. One request
 * runs at a time; each page arrives on the main thread, where fillItems adds its items (a subclass
 * clears the list itself when isFirstPage) and hasMore(page) decides whether another page follows.
 * Observers hear the start, the finish and any error of every load.
 */
package com.velbeno.gifshow.pagelist;

import com.kwai.async.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class PageListBase<PAGE, MODEL> extends AbstractPageList<PAGE, MODEL> {

    private PAGE latestPage;
    private boolean hasMore = true;
    private boolean loading;
    private boolean invalidated;
    private Disposable request;

    public abstract Observable<PAGE> createRequest();

    public abstract void fillItems(PAGE page, List<MODEL> items);

    public abstract boolean hasMore(PAGE page);

    @Override
    public final void load() {
        if (this.loading || !(this.hasMore || this.invalidated)) {
            return;
        }
        Observable<PAGE> observable = createRequest();
        if (observable == null) {
            // nothing to fetch: the list ends here
            this.hasMore = false;
            this.invalidated = false;
            return;
        }
        this.loading = true;
        this.observers.notifyStartLoading(isFirstPage(), false);
        this.request = observable.observeOn(AppSchedulers.MAIN).subscribe(this::handleResponse, this::handleError);
    }

    @Override
    public final void refresh() {
        invalidate();
        load();
    }

    @Override
    public final void invalidate() {
        this.invalidated = true;
    }

    @Override
    public final void cancel() {
        if (this.request != null) {
            this.request.dispose();
            this.request = null;
        }
        this.loading = false;
    }

    /** Takes a page as if it had just been loaded: its items are added and observers told. */
    public final void handleResponse(PAGE page) {
        boolean firstPage = isFirstPage();
        this.hasMore = page != null && hasMore(page);
        fillItems(page, this.items);
        this.latestPage = page;
        this.loading = false;
        this.invalidated = false;
        this.request = null;
        this.observers.notifyFinishLoading(firstPage, false);
    }

    private void handleError(Throwable error) {
        boolean firstPage = isFirstPage();
        this.loading = false;
        this.invalidated = false;
        this.request = null;
        this.observers.notifyError(firstPage, error);
    }

    /** True before the first page and after invalidate, until the next page arrives. */
    public final boolean isFirstPage() {
        return this.latestPage == null || this.invalidated;
    }

    @Override
    public final PAGE getLatestPage() {
        return this.latestPage;
    }

    @Override
    public final boolean hasMore() {
        return this.hasMore;
    }

    @Override
    public final boolean isLoading() {
        return this.loading;
    }
}
