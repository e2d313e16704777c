/*
 * Base fragment that shows a paged list in a RecyclerView. Subclasses supply the adapter and the
 * page list, and may override the layout, the RecyclerView id, the layout manager and the footer.
 * onCreateView inflates the layout into a RecyclerContext. onViewCreated then configures the
 * RecyclerView, builds the pagination, refresh and footer helpers in dependency order, hands the
 * page list to the adapter and triggers the first load. Visibility and lifecycle changes go out as
 * numbered PageEvents on one subject, which is completed in onDestroy.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.gifshow.res.ResourceIds;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.NamedValue;
import com.velbeno.gifshow.progress.PageVisibilityListener;
import com.velbeno.gifshow.page.callback.PageCallback;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.LoadStateListener;
import com.velbeno.gifshow.recycler.PageEvent;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerHost;
import com.velbeno.gifshow.recycler.helper.ModelRequestListener;
import com.velbeno.gifshow.recycler.helper.PresenterSelector;
import com.velbeno.gifshow.recycler.helper.RecyclerContext;
import com.velbeno.gifshow.recycler.helper.RecyclerHelper;
import com.velbeno.gifshow.recycler.helper.RefreshHelper;
import com.velbeno.gifshow.recycler.presenter.AdapterSyncPresenter;
import com.velbeno.gifshow.recycler.presenter.LoadMorePresenter;
import com.velbeno.gifshow.recycler.presenter.PageListTipsPresenter;
import com.velbeno.gifshow.recycler.presenter.RefreshPresenter;
import com.velbeno.gifshow.recycler.widget.HeaderFooterAdapter;
import com.velbeno.gifshow.tips.StateViewContainer;
import com.velbeno.gifshow.util.LifecycleHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class RecyclerFragment<MODEL> extends VisibilityAwareFragment implements PageCallback, PageVisibilityListener, RecyclerHost<MODEL, Fragment>, LifecycleHelper.Listener {
    private final RecyclerHelper pageEventHelper = new RecyclerHelper();
    /**
     * Passed to the pagination helper built in onViewCreated. onResume sends code 1,
     * onPageUnselected 2, onPageSelected2 3, onPause 4 and onDestroy 5.
     */
    private final PublishSubject<PageEvent> pageEvents = PublishSubject.create();
    protected RefreshHelper<MODEL> emptyHelper;
    private PresenterSelector footerHelper;
    private LifecycleHelper lifecycleHelper;
    private ModelRequestListener paginationHelper;
    private RecyclerContext<MODEL, RecyclerHost> recyclerHelper;
    private StateViewContainer stateViewContainer;

    public abstract RecyclerAdapter<MODEL> createAdapter();

    /**
     * The default has no footer; onViewCreated passes this method to the footer helper as a
     * supplier.
     */
    public LoadStateListener createFooter() {
        return null;
    }

    public abstract DataList<?, MODEL> createPageList();

    @Override
    public boolean isVisibleOnEnter() {
        return true;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // Null until onCreateView has created the RecyclerContext; getAdapter below has the same
        // rule.
        if (this.recyclerHelper == null) {
            return null;
        }
        return this.recyclerHelper.getRecyclerView();
    }

    protected final LoadStateListener getFooterHelper() {
        if (this.footerHelper == null) {
            return null;
        }
        return this.footerHelper.getPresenter();
    }

    @Override
    @Nullable
    public final DataList<?, MODEL> getPageList() {
        if (this.paginationHelper == null) {
            return null;
        }
        return this.paginationHelper.getDataSource();
    }

    @Override
    public final RecyclerAdapter<MODEL> getAdapter() {
        if (this.recyclerHelper == null) {
            return null;
        }
        return this.recyclerHelper.getRefreshHelper();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.lifecycleHelper = new LifecycleHelper(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.recyclerHelper = new RecyclerContext<>(this);
        RecyclerContext<MODEL, RecyclerHost> recyclerContext = this.recyclerHelper;
        int layoutResId = getLayoutResId();
        int recyclerViewId = getRecyclerViewId();
        // The root is not attached to the container here. The RecyclerView is found by
        // getRecyclerViewId, so a layout overridden by a subclass must contain a RecyclerView with
        // that id.
        recyclerContext.rootView = layoutInflater.inflate(layoutResId, viewGroup, false);
        recyclerContext.recyclerView = (RecyclerView) recyclerContext.rootView.findViewById(recyclerViewId);
        return recyclerContext.rootView;
    }

    /**
     * Needs the RecyclerContext from onCreateView; onViewCreated calls this first because the
     * steps after it read the adapter stored here.
     */
    public void setupRecyclerView() {
        RecyclerContext<MODEL, RecyclerHost> recyclerContext = this.recyclerHelper;
        RecyclerAdapter<MODEL> adapter = createAdapter();
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // With a null item animator, RecyclerView runs no add, remove, move or change animations.
        recyclerContext.recyclerView.setItemAnimator(null);
        recyclerContext.recyclerView.setLayoutManager(layoutManager);
        recyclerContext.refreshHelper = adapter;
        // The RecyclerView is given the HeaderFooterAdapter wrapper, while the context keeps the
        // adapter from createAdapter as well.
        recyclerContext.wrapperAdapter = new HeaderFooterAdapter(recyclerContext.refreshHelper);
        recyclerContext.recyclerView.setAdapter(recyclerContext.wrapperAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            // Every non-null child receives the result whatever its state; onActivityResult below
            // skips children that are not added or are being removed.
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager != null) {
            List<Fragment> fragments = childFragmentManager.getFragments();
            if (!(fragments == null || fragments.isEmpty())) {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isAdded() && !fragment.isRemoving()) {
                        fragment.onActivityResult(requestCode, resultCode, intent);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupRecyclerView();
        // Built before getPageList is read below, because getPageList asks this helper for its
        // data source; createPageList is passed in as a supplier.
        this.paginationHelper = new ModelRequestListener<>(this, this.pageEvents, this::createPageList);
        this.emptyHelper = new RefreshHelper<>(this, this.lifecycleHelper);
        // Takes emptyHelper, so it must be built after the line above.
        this.footerHelper = new PresenterSelector<>(this, this.emptyHelper, this::createFooter);
        RecyclerContext<MODEL, RecyclerHost> recyclerContext = this.recyclerHelper;
        RecyclerAdapter<MODEL> refreshHelper = this.recyclerHelper.getRefreshHelper();
        recyclerContext.dataSource = getPageList();
        recyclerContext.refreshHelper = refreshHelper;
        recyclerContext.refreshHelper.setHost(recyclerContext.host);
        // When the adapter asks for initial items, it first receives the page list's items from
        // copyItems, before the page list is attached on the next line.
        if (recyclerContext.refreshHelper.hasInitialItems) {
            recyclerContext.refreshHelper.addAll(recyclerContext.dataSource.copyItems());
        }
        recyclerContext.refreshHelper.setDataSource(recyclerContext.dataSource);
        // The first load is triggered last, once the adapter has its data source.
        dispatchEvent();
    }

    @Override
    public PresenterV2 onCreatePresenter() {
        RefreshHelper<MODEL> refreshHelper = this.emptyHelper;
        PresenterV2 presenterV2 = new PresenterV2();
        presenterV2.add(new PageListTipsPresenter());
        presenterV2.add(new LoadMorePresenter(this));
        presenterV2.add(new RefreshPresenter(refreshHelper, (PageCallback) this));
        presenterV2.add(new AdapterSyncPresenter());
        return presenterV2;
    }

    @Override
    public boolean isSwipeEnabled() {
        // Before onViewCreated builds emptyHelper, swipe is reported as enabled.
        if (this.emptyHelper == null) {
            return true;
        }
        // inside a tab host, only the host's current fragment qualifies
        RefreshHelper<MODEL> refreshHelper = this.emptyHelper;
        return !(refreshHelper.fragment.getParentFragment() instanceof TabHostFragment)
                || ((TabHostFragment) refreshHelper.fragment.getParentFragment()).getCurrentFragment() == refreshHelper.fragment;
    }

    @Override
    public void dispatchEvent() {
        // Does nothing before onViewCreated; after that, each call asks emptyHelper to refresh.
        if (this.emptyHelper != null) {
            this.emptyHelper.refresh();
        }
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onPageSelected2() {
        super.onPageSelected2();
        // super first records the show time and visibility. An empty adapter is then reloaded, but
        // only once a view exists, and the selection event is sent in every case.
        if ((getAdapter() != null && getAdapter().getItemCount() == 0) && getView() != null) {
            this.emptyHelper.refresh();
        }
        this.pageEvents.onNext(new PageEvent(3, this));
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();
        this.pageEvents.onNext(new PageEvent(2, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super has already disposed the view-scoped subscriptions. Dropping the cached state view
        // makes getStateViewContainer search the next view instead of returning one from the
        // destroyed view.
        this.recyclerHelper.recyclerView.clearOnChildAttachStateChangeListeners();
        this.paginationHelper.detach();
        this.stateViewContainer = null;
    }

    @Override
    public void onPause() {
        // The event goes out before super.onPause, and onResume below likewise sends its event
        // before super.onResume.
        this.pageEvents.onNext(new PageEvent(4, this));
        super.onPause();
    }

    @Override
    public void onResume() {
        this.pageEvents.onNext(new PageEvent(1, this));
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // After onComplete the subject emits nothing more, so code 5 is the last event any
        // subscriber sees. The adapter is then detached from the RecyclerView if one was ever
        // found.
        this.pageEvents.onNext(new PageEvent(5, this));
        this.pageEvents.onComplete();
        super.onDestroy();
        if (this.recyclerHelper != null) {
            RecyclerContext<MODEL, RecyclerHost> recyclerContext = this.recyclerHelper;
            if (recyclerContext.recyclerView != null) {
                recyclerContext.recyclerView.setAdapter(null);
            }
        }
    }

    @Override
    public final HeaderFooterAdapter getHeaderFooterAdapter() {
        // Needs onCreateView to have run, because it reads the RecyclerContext directly.
        return this.recyclerHelper.getEmptyView();
    }

    public int getLayoutResId() {
        return ResourceIds.layout.base_refresh_recycler_list_layout;
    }

    public int getRecyclerViewId() {
        return ResourceIds.id.recycler_view;
    }

    @Override
    public final StateViewContainer getStateViewContainer() {
        // Looked up once per view and then cached; it needs a live view, and onDestroyView clears
        // the cache.
        if (this.stateViewContainer == null) {
            this.stateViewContainer = (StateViewContainer) getView().findViewById(ResourceIds.id.state_view_container);
        }
        return this.stateViewContainer;
    }

    public void backToTopOrRefresh() {
        if (getRecyclerView() != null) {
            // canScrollVertically(-1) is true while content lies above. A scrolled list therefore
            // first jumps to position 0, and only a list already at the top is refreshed, so two
            // presses scroll and then reload.
            if (getRecyclerView().canScrollVertically(-1)) {
                scrollToTop();
            } else {
                dispatchEvent();
            }
        }
    }

    public void scrollToTop() {
        if (getRecyclerView() != null) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public List<Object> getInjectables() {
        // Returns a mutable ArrayList, so an overriding method can add entries; the fragment is
        // offered both by type and under the name FRAGMENT.
        return new ArrayList(Arrays.asList(new Object[]{this, new NamedValue("FRAGMENT", this)}));
    }
}
