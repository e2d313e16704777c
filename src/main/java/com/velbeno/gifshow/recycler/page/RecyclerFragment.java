package com.velbeno.gifshow.recycler.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.gifshow.res.ResourceIds;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.NamedValue;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListener;
import com.velbeno.gifshow.recycler.PageStateListener;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.fragment.TabHostFragment;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;
import com.velbeno.gifshow.tips.StateViewContainer;
import com.velbeno.gifshow.util.LifecycleHelper;
import com.velbeno.widget.refresh.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List page over a {@link PageList}: shows its items in a RecyclerView through the adapter from
 * {@link #createDataSource()}, loads the first page when the page is current, the next page when
 * the list is scrolled near its end, and the first page again on a pull of the refresh layout.
 * Loading, empty and error states go to the listener from {@link #getItemDecoration()}.
 */
public abstract class RecyclerFragment<MODEL> extends VisibilityAwareFragment
    implements PageHost, LifecycleHelper.Listener {
  /** Rows left below the last visible one when the next page is requested. */
  private static final int LOAD_MORE_THRESHOLD = 3;

  private PageList<?, MODEL> pageList;
  private RecyclerView recyclerView;
  private RecyclerAdapter<MODEL> adapter;
  private RecyclerLayout recyclerLayout;
  private RefreshLayout refreshLayout;
  private StateViewContainer stateViewContainer;
  @Nullable
  private PageStateListener stateListener;
  private LifecycleHelper lifecycleHelper;

  private final PageListener pageListener = new PageListener() {
    @Override
    public void onLoading(boolean refresh) {
      // A local edit of the page list (add, remove, clear) leaves the rows alone: its caller
      // edits the adapter too, as a history word's delete does.
    }

    @Override
    public void onError(boolean refresh, Throwable error) {
      if (stateListener != null) {
        stateListener.onLoadError(refresh, error);
      }
      onRequestFinished(refresh, error);
    }

    @Override
    public void onDataChanged(boolean refresh, boolean fromCache) {
      if (stateListener != null) {
        stateListener.onLoadStart();
      }
    }

    @Override
    public void onLoadingChanged(boolean refresh, boolean fromCache) {
      showItems();
      if (stateListener != null) {
        stateListener.onLoadFinish(refresh);
        if (pageList.isEmpty()) {
          stateListener.onEmpty();
        }
      }
      onRequestFinished(refresh, null);
      RecyclerFragment.this.onLoadingChanged(!pageList.isEmpty(), fromCache);
    }
  };

  public abstract RecyclerAdapter<MODEL> createDataSource();

  public abstract PageList<?, MODEL> createPageList();

  /** The listener showing the loading, empty and error states of the list; null shows none. */
  @Nullable
  public abstract PageStateListener getItemDecoration();

  public int getLayoutResId() {
    return ResourceIds.layout.base_refresh_recycler_list_layout;
  }

  public int getRecyclerViewId() {
    return ResourceIds.id.recycler_view;
  }

  public RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  public boolean isLoadMoreEnabled() {
    return true;
  }

  public boolean hasPullRefresh() {
    return true;
  }

  public boolean isFloating() {
    return false;
  }

  /**
   * Whether this list is the page shown: outside a tab host always, inside one only as the host's
   * current fragment. Only the current page loads by itself.
   */
  public boolean isCurrentPage() {
    Fragment parent = getParentFragment();
    return !(parent instanceof TabHostFragment) || ((TabHostFragment) parent).getCurrentFragment() == this;
  }

  /** Called each time the page is selected, after the empty list of a current page is loaded. */
  public void afterPageSelected() {
  }

  /** Called when a page request ends; error is null on success. */
  public void onRequestFinished(boolean isRefresh, @Nullable Throwable error) {
    if (refreshLayout != null) {
      refreshLayout.setRefreshing(false);
    }
  }

  /** Called after a page has been shown, with whether the list holds items. */
  public void onLoadingChanged(boolean hasItems, boolean fromCache) {
  }

  @Override
  public PresenterV2 onCreatePresenter() {
    return new PresenterV2();
  }

  /** The objects the presenter from {@link #onCreatePresenter()} is bound with. */
  public List<Object> getInjectables() {
    return new ArrayList<>(Arrays.asList(this, pageList, new NamedValue("PAGE_LIST", pageList)));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleHelper = new LifecycleHelper(this, this);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(getLayoutResId(), container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    recyclerView = view.findViewById(getRecyclerViewId());
    // The page list outlives the view, so a recreated view shows the items already loaded.
    if (pageList == null) {
      pageList = createPageList();
    }
    setupRecyclerView();
    stateListener = getItemDecoration();
    pageList.addListener(pageListener);
    View refreshView = view.findViewById(ResourceIds.WidgetIds.refresh_layout);
    if (refreshView instanceof RefreshLayout) {
      refreshLayout = (RefreshLayout) refreshView;
      refreshLayout.setEnabled(hasPullRefresh());
      refreshLayout.setOnRefreshListener(this::loadData);
    }
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        loadMoreIfNeeded();
      }
    });
    lifecycleHelper.refresh(getInjectables());
    showItems();
    if (pageList.isEmpty() && isCurrentPage()) {
      loadData();
    }
  }

  public void setupRecyclerView() {
    adapter = createDataSource();
    adapter.setHost(this);
    recyclerView.setLayoutManager(createLayoutManager());
    recyclerLayout = new RecyclerLayout(adapter);
    recyclerLayout.attach(recyclerView);
  }

  /** Loads the list again from its first page. */
  public void loadData() {
    if (pageList == null) {
      return;
    }
    if (stateListener != null) {
      stateListener.onRefresh();
    }
    pageList.refresh();
  }

  private void loadMoreIfNeeded() {
    if (!isLoadMoreEnabled() || pageList == null || pageList.isEmpty() || !pageList.hasMore()) {
      return;
    }
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null || layoutManager.getChildCount() == 0) {
      return;
    }
    View last = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
    int lastPosition = recyclerView.getChildAdapterPosition(last);
    if (lastPosition >= layoutManager.getItemCount() - 1 - LOAD_MORE_THRESHOLD) {
      if (stateListener != null) {
        stateListener.onLoadMore();
      }
      pageList.load();
    }
  }

  private void showItems() {
    if (adapter != null) {
      adapter.setList(pageList.getItems());
    }
  }

  @Override
  public void onPageSelected2() {
    super.onPageSelected2();
    if (getView() != null && pageList != null && pageList.isEmpty() && isCurrentPage()) {
      loadData();
    }
    afterPageSelected();
  }

  @Override
  public void onDestroyView() {
    if (pageList != null) {
      pageList.removeListener(pageListener);
    }
    if (stateListener != null) {
      stateListener.onReset();
    }
    if (recyclerView != null) {
      recyclerView.clearOnScrollListeners();
      recyclerView.setAdapter(null);
    }
    recyclerView = null;
    recyclerLayout = null;
    refreshLayout = null;
    stateViewContainer = null;
    stateListener = null;
    super.onDestroyView();
  }

  public PageList<?, MODEL> getPageList() {
    return pageList;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public RecyclerAdapter<MODEL> getAdapter() {
    return adapter;
  }

  public RecyclerLayout getRecyclerLayout() {
    return recyclerLayout;
  }

  @Nullable
  protected PageStateListener getStateListener() {
    return stateListener;
  }

  /** The container of the state views in this fragment's view; null without a view. */
  @Nullable
  public StateViewContainer getStateViewContainer() {
    if (stateViewContainer == null && getView() != null) {
      stateViewContainer = getView().findViewById(ResourceIds.id.state_view_container);
    }
    return stateViewContainer;
  }
}
