/*
 * Shows the paged subject history list in a recycler fragment. HistoryPageList fetches pages,
 * HistoryAdapter renders TubeSubjectHistoryModel rows, and the base RecyclerFragment drives
 * loading between the two. The action bar's back button closes the hosting activity, and tapping
 * the bar itself scrolls the list to the top. The page name matches the one the hosting activity
 * reports, and the page params carry the localized title.
 */
package com.velbeno.gifshow.tube2.subject.history

import android.os.Bundle
import android.view.View
import com.eldero.tubelog.kanas.ParamsBuilder
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.model.response.SubjectHistoryPageResponse
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.widget.KwaiActionBar

class HistoryFragment: RecyclerFragment<TubeSubjectHistoryModel>() {
    private val kwaiActionBar: KwaiActionBar by ViewBinder.bindView(
        this,
        R.id.title_root,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        kwaiActionBar.setNavigationClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Finishes the whole activity rather than popping a back stack entry, since
                // TubeSubjectHistoryActivity hosts only this fragment.
                activity?.finish()
            }
        })
        kwaiActionBar.setTitle(R.string.tube_subject_history)

        kwaiActionBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                scrollToTop()
            }
        })
    }

    override fun createAdapter(): RecyclerAdapter<TubeSubjectHistoryModel> = HistoryAdapter()

    override fun createPageList(): DataList<SubjectHistoryPageResponse, TubeSubjectHistoryModel> =
        HistoryPageList()

    override fun isTouchEnabled() = false

    override fun setupRecyclerView() {
        super.setupRecyclerView()

        // This is a 12dp horizontal inset. With clipToPadding off, rows still draw into the
        // padding strip as they scroll instead of being cut at its edge.
        recyclerView.let {
            val padding = ScreenUtils.dpToPx(12f)
            it.setPadding(padding, 0, padding, 0)
            it.clipToPadding = false
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_tube_subject_history

    /**
     * Sends the localized history title under the name key, so the value follows the device
     * language.
     */
    override fun getPageParams(): Bundle =
        ParamsBuilder().putString(
            "name",
            resources.getString(R.string.tube_subject_history),
        ).build()

    override fun onDestroyView() {
        super.onDestroyView()


    }

    override fun getPageName() = "SPECIAL_AGGR_PAGE"

    companion object {

    }
}
