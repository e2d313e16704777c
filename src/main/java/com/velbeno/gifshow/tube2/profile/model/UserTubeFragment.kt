/*
 * Shows a user's tube list in a recycler fragment, using UserTubeAdapter rows and a
 * UserTubePageList that builds no request of its own. Content arrives through showResponse, which
 * clears the list, applies the given response as a page, and only then enables swipe. The footer's
 * empty state is restyled: its root is centred horizontally, its first child gets a 100dp top
 * margin, and the description is replaced with the profile's empty-tube text.
 */
package com.velbeno.gifshow.tube2.profile.model

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velbeno.gifshow.model.response.TubeListResponse
import com.velbeno.gifshow.paging.AbstractPageList
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.progress.StateTipsHelper
import com.velbeno.gifshow.recycler.LoadStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.decoration.SpaceItemDecoration
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.ViewUtils

class UserTubeFragment : RecyclerFragment<TubeInfo>() {


    /**
     * Stays false until showResponse has run, and isSwipeEnabled returns it, so swipe is off
     * before the first response.
     */
    private var loaded: Boolean = false
    override fun isSwipeEnabled(): Boolean {
        return loaded
    }

    override fun createFooter(): LoadStateListener {
        return object : StateTipsHelper(this) {
            override fun getEmptyView(): View {
                val v = super.getEmptyView()
                val emptyLayout = v.findViewById<LinearLayout>(TubeResources.ResourceId.empty_root)
                emptyLayout.gravity = Gravity.CENTER_HORIZONTAL
                val emptyImage = emptyLayout.getChildAt(0)
                val lp = emptyImage?.layoutParams
                // The first child of the empty layout gets the margin only if it exists and has
                // LinearLayout params; otherwise it is left as it is.
                if (lp is LinearLayout.LayoutParams) {
                    lp.setMargins(0, ScreenUtils.dpToPx(100f), 0, 0)
                }
                return v
            }

            public override fun showEmpty() {
                super.showEmpty()
                // Runs after the base empty state is shown, and is skipped when no description
                // view is found.
                val emptyDescription = mEmptyView.findViewById<TextView>(TubeResources.ResourceId.description)
                emptyDescription?.let {
                    it.text = ScreenUtils.getString(TubeResources.ResourceString.tube_profile_tab_user_tube_empty)
                }
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Adds 5dp of item spacing on top of the base recycler setup.
        recyclerView.addItemDecoration(SpaceItemDecoration(ViewUtils.dip2px(context, 5f), true))
    }

    override fun createAdapter(): RecyclerAdapter<TubeInfo> {
        return UserTubeAdapter()
    }

    override fun createPageList(): DataList<TubeListResponse, TubeInfo> {
        return UserTubePageList()
    }

    override fun isTouchEnabled(): Boolean {
        return false
    }

    override fun isDefaultHidden(): Boolean {
        return false
    }


    fun showResponse(response: TubeListResponse) {
        // Clearing first makes each call replace the list instead of appending to it. A page list
        // that is not an AbstractPageList is only cleared.
        pageList?.clear()
        if (pageList != null && pageList is AbstractPageList<*, *>) {
            (pageList as AbstractPageList<TubeListResponse, TubeInfo>).applyPage(response)
        }
        // This is set even when no page was applied.
        loaded = true
    }

    private var viewCache: HashMap<*, *>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }
}
