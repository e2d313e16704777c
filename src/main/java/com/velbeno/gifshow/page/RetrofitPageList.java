/*
 * Runs paged loading on an RxJava request. load asks the subclass for an Observable through
 * createRequest, subscribes to it, and delivers each page on the main scheduler to handleResult,
 * or a failure to handleError. handleResult lets the subclass add the page's items with
 * appendItems and set hasMore with checkHasMore, then resets the loading flags. shouldRefresh is
 * true before the first page or after invalidate, and it is passed to listeners with each event.
 * Only one request runs at a time, because load returns early while loading is set.
 */
package com.velbeno.gifshow.page;

import android.annotation.SuppressLint;

import com.kwai.async.AppSchedulers;
import com.kwai.async.Async;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class RetrofitPageList<PAGE, MODEL> extends BasePageList<PAGE, MODEL>
{
    private static final Scheduler scheduler = Schedulers.from( Async.newExecutor( "retrofit-page-list" ) );

    private Observable<PAGE> pending;

    public boolean loading;

    public boolean refreshRequested;

    private Disposable subscription;

    private PAGE lastPage;

    protected boolean fetching;

    private boolean fromCache;

    private boolean hasMore = true;

    protected RetrofitPageList()
    {
    }

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public final void load()
    {
        // Skips while a request is in flight. Once hasMore is false, only an invalidate can start
        // a new request.
        if ( !this.loading &&  ( this.hasMore || this.refreshRequested ) )
        {
            this.loading = true;
            this.pending = this.createRequest();
            // A null request means there is nothing to fetch, so the list is marked exhausted and
            // the refresh request is dropped.
            if ( this.pending == null )
            {
                this.hasMore = false;
                this.loading = false;
                this.refreshRequested = false;
            }
            else
            {
                this.fetching = false;
                this.dispatcher.notifyDataChanged( this.shouldRefresh(), false );
                // Each page is wrapped as a result that is not from the cache, so every emission
                // ends the load in handleResult.
                this.subscription = this.pending.map( page -> new RetrofitPageList.PageResult<>( page, false ) )
                        .observeOn( AppSchedulers.MAIN ).subscribe( this::handleResult, this::handleError );
            }
        }
    }

    @Override
    public final void refresh()
    {
        this.invalidate();
        this.load();
    }

    @Override
    public final void invalidate()
    {
        this.refreshRequested = true;
    }

    @Override
    public final void onEmpty()
    {
        // pending is set to null when a load ends, so only a request still in flight is disposed
        // and its results no longer reach handleResult.
        if ( this.pending != null && this.subscription != null )
        {
            this.pending.unsubscribeOn( AppSchedulers.MAIN );
            this.subscription.dispose();
            this.loading = false;
            this.pending = null;
        }

    }

    public final void reset()
    {
        // Drops every listener without running onEmpty, then cancels any request still in flight.
        this.dispatcher.listeners.clear();
        if ( this.pending != null && this.subscription != null )
        {
            this.pending.unsubscribeOn( AppSchedulers.MAIN );
            this.subscription.dispose();
            this.loading = false;
            this.pending = null;
        }

    }

    @Override
    public final PAGE getLastPage()
    {
        return this.lastPage;
    }

    @Override
    public final boolean hasMore()
    {
        return this.hasMore;
    }

    public final boolean shouldRefresh()
    {
        return this.lastPage == null || this.refreshRequested;
    }

    /**
     * Stores the page and runs it through handleResult as a fresh result, so its items are
     * appended and the loading flags reset.
     */
    public final void setLastPage( PAGE lastPage )
    {
        this.lastPage = lastPage;
        this.handleResult( new PageResult( lastPage, false ) );
    }

    private void handleResult( PageResult<PAGE> result )
    {
        // a cached result without a page keeps the request running
        boolean finished = !result.fromCache || result.page != null;
        // Read before lastPage and refreshRequested change, so listeners learn whether this page
        // began a fresh list.
        boolean refresh = this.shouldRefresh();
        if ( result.page != null )
        {
            this.hasMore = this.checkHasMore( result.page );
            this.appendItems( result.page, this.items );
            this.fromCache = result.fromCache;
            this.lastPage = result.page;
            this.dispatcher.notifyLoadingChanged( refresh, result.fromCache );
        }

        if ( finished )
        {
            this.loading = false;
            this.refreshRequested = false;
            this.pending = null;
        }

    }

    public final void handleError( Throwable error )
    {
        error.printStackTrace();
        boolean refresh = this.shouldRefresh();
        // Resets state the same way a finished result does, so the next load can retry.
        this.loading = false;
        this.refreshRequested = false;
        this.pending = null;
        this.dispatcher.notifyError( refresh, error );
    }

    public abstract Observable<PAGE> createRequest();

    public abstract void appendItems( PAGE page, List<MODEL> items );

    public abstract boolean checkHasMore( PAGE page );

    private static final class PageResult<PAGE>
    {
        final PAGE page;
        final boolean fromCache;

        PageResult( PAGE page, boolean fromCache )
        {
            this.page = page;
            this.fromCache = fromCache;
        }
    }
}
