/*
 * Hosts the tube series detail list. It builds the page list from the tube id argument, the
 * adapter for its rows, and a state-tips footer that turns an offline-tube error into an empty
 * view. It supplies a page name and page parameters built from the loaded tube, adds
 * SeriesPresenter to the base presenter, and scrolls to the top when the title bar is tapped.
 */
package com.velbeno.gifshow.tube2.series

import com.kuaishou.android.model.feed.BaseFeed
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.eldero.tubelog.kanas.ParamsBuilder
import com.eldero.tubelog.kanas.TubeLogger
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.progress.StateTipsHelper
import com.velbeno.gifshow.recycler.LoadStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.ResumeAwareFragment
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.model.response.TubeSeriesResponse
import com.velbeno.gifshow.widget.KwaiActionBar
import com.velbeno.retrofit.model.KwaiException

class TubeSeriesDetailFragment : ResumeAwareFragment<Any>() {
    private val mSeriesDetailTitle by bindView<KwaiActionBar>(R.id.title_root)
    private val mTitleName by bindView<TextView>(R.id.title_tv)

    override fun getLayoutResId(): Int = R.layout.frag_series_detail

    override fun createAdapter(): RecyclerAdapter<Any> {
        return TubeSeriesAdapter()
    }

    override fun createPageList(): DataList<TubeSeriesResponse, Any> {
        // A missing argument becomes an empty tube id rather than null.
        val tubeId = arguments?.getString("PARAMS_TUBE_ID_KEY") ?: ""
        // context!! throws if the fragment is not attached when the list is created.
        return SeriesDetailPageList(tubeId, context!!)
    }

    override fun onPageSelected2() {
        super.onPageSelected2()
        TubeLogger.cachePage(this)
    }

    override fun isTouchEnabled(): Boolean {
        return false
    }

    override fun onCreatePresenter(): PresenterV2 {
        return super.onCreatePresenter().apply {
            add(SeriesPresenter())
        }
    }

    private inner class DetailStateTips(fragment: RecyclerFragment<*>) :
        StateTipsHelper(fragment) {
        override fun showError(isAutoRefresh: Boolean, error: Throwable?) {
            // 30051: the tube has been taken offline
            if (error is KwaiException) {
                if (error.errorCode == 30051) {
                    // The offline text replaces the empty view's description, and the empty state
                    // is shown instead of the error; all other errors fall through to the default
                    // error handling.
                    emptyView.findViewById<TextView>(R.id.description)?.text =
                        getString(R.string.tube_offline_tips)
                    super.showEmpty()
                    return
                }
            }
            super.showError(isAutoRefresh, error)
        }
    }

    override fun getPageParams(): Bundle {
        return ParamsBuilder()
          .putString("name", (pageList as SeriesDetailPageList).tube?.mName ?: "")
          .putString("id", (pageList as SeriesDetailPageList).tube?.mTubeId ?: "")
          .build()
    }

    override fun createFooter(): LoadStateListener {
        return DetailStateTips(this)
    }

    override fun getPageName(): String {
        return "TUBE_INFO"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps on the action bar and on the title text both scroll the list back to the top.
        mSeriesDetailTitle.setOnClickListener {
          scrollToTop()
        }
        mTitleName.setOnClickListener {
          scrollToTop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

    /** Told when a row of the series' episode list is tapped. */
    interface OnEpisodeClickListener {
        fun onEpisodeClick(feed: BaseFeed?)
    }
}
