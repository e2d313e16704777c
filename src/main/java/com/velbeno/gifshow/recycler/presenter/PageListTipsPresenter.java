/*
 * Mirrors the page list's load state onto the injected LoadStateListener: a load start shows
 * loading, an error hides loading and shows the error, and a completed load hides loading and
 * recomputes the empty and no-more tips. When a change-event subject is injected, each newly
 * emitted list replaces the watched one, and the page listener moves from the old list to the new
 * one.
 */
package com.velbeno.gifshow.recycler.presenter;

import androidx.annotation.Nullable;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.gifshow.recycler.LoadStateListener;
import com.velbeno.gifshow.util.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

/**
 * 根据 DataList 的加载状态更新提示
 */
public class PageListTipsPresenter extends PresenterV2 {

    /**
     * Set by the binder, and must be non-null by onBind, which adds the page listener to it.
     */
    DataList pageList;
    @Nullable
    PublishSubject<DataList> pageListChangedEvent;
    LoadStateListener loadStateListener;

    private PageListener pageListener = new PageListener() {
        @Override
        public final void onFlag(boolean refresh) {
            loadStateListener.showLoading(refresh);
        }

        @Override
        public final void onFlags(boolean refresh, boolean hasMore) {
            loadStateListener.hideLoading();
            // Every completed load, first page or later, recomputes the tips from the list's
            // current contents through onRefresh.
            onRefresh(true);
        }

        @Override
        public final void onError(boolean refresh, Throwable throwable) {
            loadStateListener.hideLoading();
            loadStateListener.showError(refresh, throwable);
        }

        @Override
        public final void onRefresh(boolean refresh) {
            // Empty list: empty tip shown, no-more tip hidden. Non-empty with more pages: both
            // hidden. Non-empty with no more pages: the no-more tip is shown.
            if (pageList.isEmpty()) {
                loadStateListener.showEmpty();
                loadStateListener.hideNoMoreTips();
            } else {
                loadStateListener.hideEmpty();
                if (pageList.hasMore()) {
                    loadStateListener.hideNoMoreTips();
                } else {
                    loadStateListener.showNoMoreTips();
                }
            }
        }
    };

    private Disposable disposable;

    @Override
    protected final void onBind() {
        super.onBind();
        // Removing before adding keeps a single registration across repeated binds.
        pageList.removeListener(pageListener);
        pageList.addListener(pageListener);

        if (pageListChangedEvent != null) {
            // The resulting subscription is kept in disposable, which onDestroy passes to
            // RxUtil.dispose.
            disposable = RxUtil.renewDisposable(disposable,
                    ___ -> subscribeToPageListChanges(___));
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (pageList != null) {
            pageList.removeListener(pageListener);
        }
        RxUtil.dispose(disposable);
    }

    private Disposable subscribeToPageListChanges(Void __) {
        // Errors from the subject go to an empty consumer, so they are ignored rather than
        // delivered to the error handler of the subscribe call.
        return pageListChangedEvent.subscribe(this::onPageListChanged, Functions.emptyConsumer());
    }

    private void onPageListChanged(DataList event) {
        // A null event, or one equal to the current list, changes nothing, so the tips already
        // shown stay.
        if (event == null || pageList.equals(event)) {
            return;
        }
        pageList.removeListener(pageListener);
        // Loading and empty tips left over from the old list are cleared; tips for the new list
        // appear only with its next page event.
        loadStateListener.hideLoading();
        loadStateListener.hideEmpty();

        pageList = event;
        pageList.addListener(pageListener);
    }

}
