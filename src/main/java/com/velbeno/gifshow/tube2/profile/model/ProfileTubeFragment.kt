/*
 * Shows tube series on a profile tab as a list that neither refreshes nor pages.
 * ProfileTubeAdapter renders what ProfileTubeDataSource holds, and the owner pushes data in
 * through applyResponse instead of the list loading it. An empty list shows a centred empty state
 * with tube-specific text.
 */
package com.velbeno.gifshow.tube2.profile.model

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velbeno.gifshow.pagelist.PageList
import com.velbeno.gifshow.pagelist.PageListBase
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.RecyclerListener
import com.velbeno.gifshow.recycler.binding.ExtraItem
import com.velbeno.gifshow.recycler.decoration.SpaceItemDecoration
import com.velbeno.gifshow.tips.EmptyStatePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.TubeListResponse
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.ViewUtils
import java.util.HashMap

class ProfileTubeFragment : ExtraItem<TubeInfo>() {
    private var cachedViews: HashMap<*, *>? = null
    /**
     * Returned by isNewDataShown; applyResponse sets it, and nothing here resets it.
     */
    private var hasNewData = false

    override fun isNewDataShown(): Boolean = hasNewData

    override fun createRecyclerListener(): RecyclerListener? {
        // Empty state with its content centred horizontally, pushed down, and given this tab's own
        // message.
        return object : EmptyStatePresenter(this) {
            override fun createView(): View {
                val view = super.createView()

                val emptyRoot = view.findViewById<LinearLayout>(TubeResources.IdResources.empty_root)
                emptyRoot.gravity = Gravity.CENTER_HORIZONTAL
                // Only the first child moves, and only if it has LinearLayout params; its top
                // margin becomes 100dp.
                emptyRoot.getChildAt(0)?.layoutParams?.apply {
                    if (this is LinearLayout.LayoutParams) {
                        setMargins(0, ScreenUtils.dpToPx(100f), 0, 0)
                    }

                }
                return view
            }

            override fun bindView() {
                super.bindView()
                emptyView.findViewById<TextView>(TubeResources.IdResources.description)?.apply {
                    text = ScreenUtils.getString(TubeResources.string.tube_profile_tab_user_tube_empty)
                }
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Adds 5dp spacing between cards; recyclerView must already be created by the super call.
        recyclerView!!.addItemDecoration(
            SpaceItemDecoration(
                ViewUtils.dipToPixel(
                    context,
                    5f
                ), true
            )
        )
    }

    override fun createAdapter(): RecyclerAdapter<TubeInfo> {
        return ProfileTubeAdapter()
    }

    override fun createPageList(): PageList<TubeListResponse, TubeInfo>? {
        return ProfileTubeDataSource()
    }

    fun applyResponse(response: TubeListResponse) {
        // Refresh first, then feed the response straight in, so the items come from this response;
        // a page list not based on PageListBase skips handling.
        pageList?.refresh()
        (pageList as? PageListBase<TubeListResponse, TubeInfo>)?.handleResponse(response)
        hasNewData = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews?.clear()
    }

    /**
     * Both are off, so the list has no pull-to-refresh and no load-more; its content comes from
     * applyResponse.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }
}
