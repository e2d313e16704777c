/*
 * Shows one rank's list of TubeInfo items. The rank id and title come from the arguments the host
 * fragment sets for each tab. The id picks the RankTubePageList that loads the data, and the title
 * becomes the logged page name. The empty and load-failure states reuse the standard tips views,
 * centered horizontally and pushed lower on the screen.
 */
package com.velbeno.gifshow.tube2.rank.v2

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.eldero.tubelog.kanas.ParamsBuilder
import com.eldero.tubelog.kanas.TubeLogger
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.progress.StateTipsHelper
import com.velbeno.gifshow.recycler.LoadStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.ResumeAwareFragment
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.feed.model.TubeRankWrapperV2
import com.velbeno.gifshow.util.ScreenUtils

class TubeRankFragmentV2 : ResumeAwareFragment<TubeInfo>() {

    private val mRankId: Int by lazy {
        // Only null arguments give 1; arguments that lack the key give 0 from Bundle.getInt.
        arguments?.getInt(ARGS_RANK_ID) ?: 1
    }

    private val mPageName: String by lazy {
        arguments?.getString(ARGS_RANK_TITLE) ?: ""
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_tube_rank_v2
    }

    override fun createAdapter(): RecyclerAdapter<TubeInfo> {
        return TubeRankAdapter()
    }

    override fun createPageList(): DataList<TubeRankWrapperV2, TubeInfo>? {
        // The host fragment reads this list's feedId for its right action-bar button, so that
        // button does nothing unless the list is a RankTubePageList.
        return RankTubePageList(mRankId)
    }

    override fun onPageSelected2() {
        super.onPageSelected2()
        TubeLogger.cachePage(this)
    }

    /**
     * Uses the same "name" key as the activity's params, filled with this tab's title or an empty
     * string.
     */
    override fun getPageParams(): Bundle? {
        return ParamsBuilder()
            .putString2("name", mPageName)
            .build()
    }

    override fun createFooter(): LoadStateListener? {
        // Both overrides make the same change: they center the panel's children horizontally and
        // give the first child a 160dp top margin, but only when that child has LinearLayout
        // params.
        return object : StateTipsHelper(this) {
            override fun getEmptyView(): View? {
                val view = super.getEmptyView().apply {
                    val emptyRoot = findViewById<LinearLayout>(R.id.empty_root)
                    emptyRoot.gravity = Gravity.CENTER_HORIZONTAL
                    emptyRoot.getChildAt(0)?.let {
                        if (it.layoutParams is LinearLayout.LayoutParams) {
                            val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                            layoutParams.setMargins(0, ScreenUtils.dpToPx(160f), 0, 0)
                        }
                    }
                }
                return view
            }

            override fun getLoadingFailedView(): View? {
                val view = super.getLoadingFailedView().apply {
                    val emptyRoot = findViewById<LinearLayout>(R.id.loading_failed_panel)
                    emptyRoot.gravity = Gravity.CENTER_HORIZONTAL
                    emptyRoot.getChildAt(0)?.let {
                        if (it.layoutParams is LinearLayout.LayoutParams) {
                            val layoutParams = it.layoutParams as LinearLayout.LayoutParams
                            layoutParams.setMargins(0, ScreenUtils.dpToPx(160f), 0, 0)
                        }
                    }
                }
                return view
            }
        }

    }

    override fun getPageName(): String? {
        return "BILLBOARD"
    }

    override fun isTouchEnabled(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARGS_RANK_ID = "extra_rank_id"
        const val ARGS_RANK_TITLE = "extra_rank_title"
    }
}
