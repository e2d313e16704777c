/*
 * List page of the tube2 screens: inflates getLayoutId, fills the RecyclerView from the page list
 * made by createPageList through the adapter made by createAdapter, refreshes on pull, loads the
 * next page near the end, and passes load states to the listener made by createListener. A lazy
 * page loads when it first becomes visible, any other one as soon as its view exists.
 */
package com.velbeno.gifshow.tube2.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.gifshow.res.ResourceIds
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.fragment.refresh.Refreshable
import com.velbeno.gifshow.pagelist.PageList
import com.velbeno.gifshow.recycler.ItemEntry
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.RecyclerFragment
import com.velbeno.gifshow.recycler.RecyclerListener
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment
import com.velbeno.gifshow.recycler.helper.RecyclerPresenter
import com.velbeno.gifshow.recycler.page.PageHost
import com.velbeno.gifshow.recycler.widget.StateView
import com.velbeno.gifshow.tips.StateViewContainer
import com.velbeno.widget.refresh.RefreshLayout
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

abstract class LoadingStateView<M> : VisibilityAwareFragment(), RecyclerFragment<M, Fragment>,
    Refreshable, PageHost {

  private val events = PublishSubject.create<ItemEntry>()
  private var recycler: RecyclerView? = null
  private var listAdapter: RecyclerAdapter<M>? = null
  private var source: RecyclerPresenter<M>? = null
  /** A page list asked for before the view exists (a profile response reaching a tab the pager has not built); the view takes it over. */
  private var earlyList: PageList<*, M>? = null
  private var refreshLayout: RefreshLayout? = null
  private var presenter: PresenterV2? = null

  /** The listener made by createListener for the current view; null when there is none. */
  @JvmField var listener: RecyclerListener? = null

  open fun createAdapter(): RecyclerAdapter<M> = onCreateAdapter()

  open fun onCreateAdapter(): RecyclerAdapter<M> =
      throw IllegalStateException("${javaClass.name} overrides neither createAdapter nor onCreateAdapter")

  open fun createPageList(): PageList<*, M>? = onCreatePageList()

  open fun onCreatePageList(): PageList<*, M> =
      throw IllegalStateException("${javaClass.name} overrides neither createPageList nor onCreatePageList")

  open fun createListener(): RecyclerListener? = null

  open fun onCreateLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

  open fun onCreatePresenter(): PresenterV2 = PresenterV2()

  /** The objects the presenter from onCreatePresenter is bound with. */
  open fun onCreateCallerContext(): MutableList<Any> =
      mutableListOf<Any>(this).apply { source?.let { add(it.dataSource) } }

  open fun getLayoutId(): Int = ResourceIds.layout.base_refresh_recycler_list_layout

  open fun getLayoutResId(): Int = getLayoutId()

  open fun getRecyclerViewId(): Int = ResourceIds.id.recycler_view

  open fun enabled(): Boolean = true

  open fun isRefreshEnabled(): Boolean = enabled()

  open fun shouldLazyLoad(): Boolean = false

  open fun isScrollToTopPending(): Boolean = false

  open fun shouldAutoResume(): Boolean = !shouldLazyLoad() || isPageVisible

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? = inflater.inflate(getLayoutResId(), container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    recycler = view.findViewById(getRecyclerViewId())
    setupRecyclerView()
    val list: RecyclerPresenter<M> = RecyclerPresenter(this, events) { earlyList ?: createPageList() }
    source = list
    listAdapter?.setPageList(list.dataSource)
    listener = createListener()
    refreshLayout = view.findViewById<View>(ResourceIds.WidgetIds.refresh_layout) as? RefreshLayout
    refreshLayout?.apply {
      isEnabled = isRefreshEnabled()
      setOnRefreshListener { refresh() }
    }
    setupScrollListener()
    presenter = onCreatePresenter().apply {
      create(view)
      bind(*onCreateCallerContext().toTypedArray())
    }
    if (!shouldLazyLoad() || isPageVisible) {
      refresh()
    }
  }

  open fun setupRecyclerView() {
    val adapter = createAdapter()
    adapter.setHost(this)
    listAdapter = adapter
    recyclerView.layoutManager = onCreateLayoutManager()
    recyclerView.adapter = adapter
  }

  /** Loads the next page when the last row comes into view. */
  open fun setupScrollListener() {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val list = source?.dataSource ?: return
        val manager = view.layoutManager ?: return
        if (dy <= 0 || manager.childCount == 0 || list.isLoading || !list.hasMore()) {
          return
        }
        val last = view.getChildAdapterPosition(manager.getChildAt(manager.childCount - 1)!!)
        if (last >= manager.itemCount - 1) {
          listener?.onLoadMore()
          list.load()
        }
      }
    })
  }

  override fun refresh() {
    val list = source?.dataSource ?: return
    listener?.onRefresh()
    list.refresh()
  }

  /** Ends the pull-to-refresh animation. */
  open fun dismissHeader() {
    refreshLayout?.setRefreshing(false)
  }

  /** Reloads the list and closes the refresh header, as the page's update buttons do. */
  fun hidePanel() {
    refresh()
    dismissHeader()
  }

  open fun scrollToTop() {
    recycler?.scrollToPosition(0)
  }

  fun addToComposite(disposable: Disposable) = addDisposable(disposable)

  override fun onStartLoading(firstPage: Boolean) {
    listener?.onStart()
  }

  override fun onFinishLoading(firstPage: Boolean, fromCache: Boolean) {
    dismissHeader()
    listener?.onFinish(source?.dataSource?.items.isNullOrEmpty())
  }

  override fun onError(firstPage: Boolean, error: Throwable?) {
    dismissHeader()
  }

  /** Called when the page becomes visible or hidden; a lazy page loads on its first showing. */
  open fun onVisibilityChanged(visible: Boolean, resumed: Boolean) {
    if (visible && shouldLazyLoad() && view != null && source?.dataSource?.items.isNullOrEmpty()) {
      refresh()
    }
  }

  /** Called from onResume while the page is visible. */
  open fun onPageResumed() {}

  override fun onPageSelected2() {
    super.onPageSelected2()
    onVisibilityChanged(true, isResumed)
  }

  override fun onPageUnselected() {
    super.onPageUnselected()
    onVisibilityChanged(false, isResumed)
  }

  override fun onResume() {
    super.onResume()
    if (isPageVisible) {
      onPageResumed()
    }
  }

  override fun onDestroyView() {
    presenter?.destroy()
    presenter = null
    source?.detachListeners()
    recycler?.adapter = null
    recycler = null
    refreshLayout = null
    listener = null
    super.onDestroyView()
  }

  override fun getPageList(): PageList<*, M> =
      source?.dataSource ?: earlyList ?: createPageList()!!.also { earlyList = it }

  override fun getRecyclerView(): RecyclerView = recycler!!

  override fun getAdapter(): RecyclerAdapter<M> = listAdapter!!

  override fun getStateViewContainer(): StateViewContainer? =
      view?.findViewById(ResourceIds.id.state_view_container)

  override fun getStateView(): StateView? = null

  override fun getPayloads(): MutableList<Any> = onCreateCallerContext()
}
