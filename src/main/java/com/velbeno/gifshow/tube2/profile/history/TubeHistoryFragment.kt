/*
 * Shows a user's tube history as a recycler list that does not load more on scroll. Content comes
 * either from its own page list, built from the user_id argument, or is pushed in through
 * setHistories. setHistories sets the loaded flag that isCurrentPage reports. A custom
 * loading-tips listener repositions the empty view and sets its text. A follow-state event
 * subscription keeps follow flags on loaded items in sync and redraws only when a flag changed.
 */
package com.velbeno.gifshow.tube2.profile.history

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velbeno.gifshow.dialog.StateViewLoadingTips
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.page.RetrofitPageList
import com.velbeno.gifshow.recycler.PageStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.decoration.SpaceItemDecoration as RecyclerItemDecoration
import com.velbeno.gifshow.recycler.page.RecyclerFragment
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.model.response.TubeListResponse
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.utility.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class TubeHistoryFragment : RecyclerFragment<TubeInfo>() {

    /**
     * 是否已经加载内容
     */
    private var loaded = false

    /**
     * With load-more off, no further pages are requested on scroll beyond what the page list or
     * setHistories supplies.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun isFloating(): Boolean {
        return false
    }

    /**
     * True only after setHistories has run. Before that, the fragment does not count as the
     * current page.
     */
    override fun isCurrentPage(): Boolean {
        return loaded
    }

    /**
     * Returns a StateViewLoadingTips subclass that changes only the empty view layout and the
     * description text shown on load start.
     */
    override fun getItemDecoration(): PageStateListener {
        return object : StateViewLoadingTips(this) {
            override fun getEmptyView(): View {
                val emptyView = super.getEmptyView()
                // Centers the empty-state contents horizontally and moves the first child 100dp
                // down. The margin is set only when that child exists and uses LinearLayout
                // params.
                val emptyRoot = emptyView.findViewById<LinearLayout>(TubeResources.IdRes.empty_root)
                emptyRoot.gravity = Gravity.CENTER_HORIZONTAL
                val child = emptyRoot.getChildAt(0)
                if (child != null) {
                    val layoutParams = child.layoutParams
                    if (layoutParams is LinearLayout.LayoutParams) {
                        layoutParams.setMargins(0, ScreenUtils.dpToPx(100f), 0, 0)
                    }
                }
                return emptyView
            }

            /**
             * On every load start, sets the description view in the empty view, when present, to the
             * history-empty string.
             */
            override fun onLoadStart() {
                super.onLoadStart()
                val tv = emptyView.findViewById<TextView>(TubeResources.IdRes.description)
                if (tv != null) {
                    tv.text = ScreenUtils.getString(TubeResources.StringRes.tube_profile_tab_history_empty)
                }
            }
        }
    }

    override fun createDataSource(): RecyclerAdapter<TubeInfo> {
        return TubeHistoryAdapter()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Adds a RecyclerItemDecoration sized from 5dp converted to pixels for this context.
        recyclerView.addItemDecoration(RecyclerItemDecoration(ViewUtils.dpToPx(context, 5f), true))
    }

    override fun createPageList(): PageList<TubeListResponse, TubeInfo> {
        // A missing arguments bundle or a missing user_id key gives a null userId, which is handed
        // to the page list unchanged.
        val userId = arguments?.getString("user_id")
        return TubeHistoryPageList(userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered through addDisposable and observed on the main thread, because the handler
        // changes items and redraws the recycler.
        addDisposable(RxBus.observe(FollowStateChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event: FollowStateChangeEvent ->
                    val pageList: PageList<*, TubeInfo> = pageList
                    val list: List<TubeInfo?> = pageList.items
                    var needRefresh = false
                    for (item: TubeInfo? in list) {
                        // Matches items owned by the event's user whose follow flag differs from
                        // the event. For example, an unfollow event for a user shown in two
                        // followed items updates both and causes one redraw.
                        if (item?.mUser?.id == event.userId && item?.mUser?.isFollowingOrFollowRequesting != event.isFollow) {
                            item?.mUser?.setFollowStatus(event.isFollow)
                            needRefresh = true
                        }

                    }
                    // Redraws only if at least one item's follow status was changed.
                    if (needRefresh) {
                        recyclerLayout.notifyDataSetChanged()
                    }
                }, { }))
    }

    fun setHistories(histories: TubeListResponse?) {
        val pageList = pageList
        // Clears current items first. If the page list is a RetrofitPageList, the given response
        // becomes its last page. For any other page list type that step is skipped, but loaded is
        // still set.
        pageList?.clear()

        (pageList as? RetrofitPageList<TubeListResponse, TubeInfo>)?.setLastPage(histories)
        loaded = true
    }

    /** Scrolls the history list back to its first row. */
    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }
}
