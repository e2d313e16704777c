/*
 * Hosts the rank tabs: it turns a list of TubeRankInfo into one TubeRankFragmentV2 page per rank,
 * then wires the action bar, tab selection and page scrolling to a shared header. Selecting a tab
 * restyles it and fills the header with that rank's title and update time. Page scrolling feeds a
 * color listener that repaints the root, action bar, header and tab bar. Tab position, page order
 * and list index are all treated as the same index into mTubeRankInfoList. When a current rank id
 * is given, its tab is selected in onViewCreated.
 */
package com.velbeno.gifshow.tube2.rank.v2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.progress.TabPageInfo
import com.velbeno.gifshow.recycler.fragment.TabPageFragment
import com.velbeno.gifshow.tips.StateViewContainer
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.utils.DateFormatter
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.webview.TubeWebViewActivity
import com.velbeno.gifshow.widget.KwaiActionBar
import com.velbeno.utility.ViewUtils
import java.util.concurrent.TimeUnit

class TubeRankHostFragmentV2 : TabPageFragment() {

    private val mRootView: View by bindView(R.id.root_view)

    private val mStateViewContainer: StateViewContainer by bindView(R.id.state_view_container)

    private val mAppBarLayout: AppBarLayout by bindView(R.id.app_bar_layout)

    private val mTvRankName: TextView by bindView(R.id.tv_rank_name)

    private val mTvUpdateTime: TextView by bindView(R.id.tv_update_time)

    private val mKwaiActionBar: KwaiActionBar by bindView(R.id.title_root)

    private val mHeaderRootView: View by bindView(R.id.header_root_view)

    /**
     * Without a list argument, falls back to a hot rank (id 1) and a top rank (id 2), both stamped
     * with the current time; neither gets the activity's alternating colors, so both keep the
     * default hot header color.
     */
    private val mTubeRankInfoList by lazy {
        arguments?.getParcelableArrayList<TubeRankInfo>(extra_rank_id_list) ?: listOf(
            TubeRankInfo(ScreenUtils.getString(R.string.tube_rank_title_hot), 1, System.currentTimeMillis()),
            TubeRankInfo(ScreenUtils.getString(R.string.tube_rank_title_top), 2, System.currentTimeMillis())
        )
    }

    private val mCurrentRankId by lazy {
        arguments?.getInt(extra_current_rank_id, -1) ?: -1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tube_rank_host_v2
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        mKwaiActionBar.setNavigationClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
        mKwaiActionBar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.let {
                    val currentFragment = currentFragment
                    // The feed id is found only when the current page is a rank fragment backed by
                    // a RankTubePageList; in any other case, or when feedId is null, the click
                    // does nothing.
                    val currentFeedId = if (currentFragment is TubeRankFragmentV2) {
                        val pageList = currentFragment.pageList
                        if (pageList is RankTubePageList) {
                            pageList.feedId
                        } else null
                    } else null
                    if (currentFeedId == null) return
                    TubeWebViewActivity.launch(it, currentFeedId)
                }
            }
        })
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(v: TabLayout.Tab) {
                updateTabState(this@TubeRankHostFragmentV2, v, true)
                val currentFragment = currentFragment
                if (currentFragment is TubeRankFragmentV2) {
                    currentFragment.scrollToTop()
                }
            }

            override fun onTabUnselected(v: TabLayout.Tab) {
                updateTabState(this@TubeRankHostFragmentV2, v, false)
            }

            override fun onTabSelected(v: TabLayout.Tab) {
                updateTabState(this@TubeRankHostFragmentV2, v, true)
                val tvName = v.customView?.findViewById<TextView>(R.id.tab_item_text)
                val name = tvName?.text.toString()
                val params = ParamsBuilder().putString2("name", name).build()
                ActionLogger.logActionDetailed("SWITCH_BILLBOARD", params, null)
            }
        })
        val tabRankInfoList = mTubeRankInfoList
        // Resolves one color per rank, in list order, which is also the tab and page order.
        val colors = tabRankInfoList.map { ScreenUtils.getColor(it.headerBgColor) }.toIntArray()
        viewPager.addOnPageChangeListener(object : ViewPagerColorListener(viewPager, colors) {
            override fun onColorChanged(color: Int) {
                updateBackgroundColor(this@TubeRankHostFragmentV2, color)
            }

        })
        // Example: with ranks of ids 1 and 2 and a current id of 2, the tab at index 1 is
        // selected; an id not in the list leaves the default tab.
        if (mCurrentRankId != -1) {
            val indexPosition = tabRankInfoList.indexOfFirst { it.rankId == mCurrentRankId }
            if (indexPosition != -1) {
                val tab = tabLayout.getTabAt(indexPosition)
                tab?.select()
            }
        }
    }

    override fun getTabItems(): List<TabPageInfo<TubeRankFragmentV2>> {
        val tabItemList = arrayListOf<TabPageInfo<TubeRankFragmentV2>>()
        val rankInfoList = mTubeRankInfoList
        rankInfoList.forEach {
            // Each tab gets a custom view so updateTabState can find its text and indicator by id.
            val tab = tabLayout.newTab()
            val customView = ViewUtils.inflate(context, R.layout.layout_tube_rank_tab)
            val tabTextView = customView.findViewById<TextView>(R.id.tab_item_text)
            tabTextView.text = it.title
            tab.customView = customView
            val bundle = Bundle()
            // These are the argument keys TubeRankFragmentV2 reads for its rank id and page title.
            bundle.putInt(TubeRankFragmentV2.ARGS_RANK_ID, it.rankId)
            bundle.putString(TubeRankFragmentV2.ARGS_RANK_TITLE, it.title)
            tabItemList.add(TabPageInfo(tab, TubeRankFragmentV2::class.java, bundle))
        }
        return tabItemList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val extra_rank_id_list = "extra_rank_id_list"
        const val extra_current_rank_id = "extra_current_rank_id"

        /**
         * A selected tab shows its indicator, switches its text to tube_white and pushes its
         * rank's title and formatted update time into the header; an unselected tab hides the
         * indicator and switches to white_trans_50p. getOrNull leaves the header untouched when
         * the position has no matching rank.
         */
        private fun updateTabState(hostFragment: TubeRankHostFragmentV2, tab: TabLayout.Tab, selected: Boolean) {

            val tabPosition = tab.position
            val tvTabName = tab.customView?.findViewById<TextView>(R.id.tab_item_text)
            val tabIndicator = tab.customView?.findViewById<View>(R.id.tab_item_indicator)
            if (selected) {
                tabIndicator?.visibility = View.VISIBLE
                tvTabName?.setTextColor(ScreenUtils.getColor(R.color.tube_white))
                hostFragment.mTubeRankInfoList.getOrNull(tabPosition)?.run {
                    hostFragment.mTvRankName.text = title
                    val updateTime = DateFormatter.formatTime(
                        updateTime,
                        TimeUnit.MILLISECONDS,
                        "yyyy/MM/dd   HH:mm"
                    )
                    // An empty formatted time hides the update line instead of showing the label
                    // alone.
                    if (updateTime.isNotEmpty()) {
                        hostFragment.mTvUpdateTime.visibility = View.VISIBLE
                        hostFragment.mTvUpdateTime.text =
                            hostFragment.getString(R.string.tube_rank_update_time) + " " + updateTime
                    } else {
                        hostFragment.mTvUpdateTime.visibility = View.GONE
                    }

                }
            } else {
                tabIndicator?.visibility = View.INVISIBLE
                tvTabName?.setTextColor(ScreenUtils.getColor(R.color.white_trans_50p))
            }
        }

        private fun updateBackgroundColor(hostFragment: TubeRankHostFragmentV2, color: Int) {
            // Skips the repaint when the fragment has no view, so color callbacks that arrive
            // without a view never reach the bound views.
            if (hostFragment.view != null) {
                hostFragment.mRootView.setBackgroundColor(color)
                hostFragment.mKwaiActionBar.setBackgroundColor(color)
                hostFragment.mHeaderRootView.setBackgroundColor(color)
                hostFragment.tabLayout.setBackgroundColor(color)
            }
        }
    }

    /**
     * Describes one rank tab: its title, the id used to load its list, and an update time in
     * milliseconds that is formatted for the header.
     */
    class TubeRankInfo(val title: String?, val rankId: Int, val updateTime: Long) :
        Parcelable {
        /**
         * This field is not written to the parcel, so any copy rebuilt from a parcel falls back to
         * the hot color.
         */
        var headerBgColor = R.color.tube_rank_hot_header_bg_color

        /**
         * Reads fields in the same order writeToParcel writes them (title, rank id, update time);
         * changing either order breaks the other.
         */
        constructor(parcel: Parcel) : this(
            title = parcel.readString(),
            rankId = parcel.readInt(),
            updateTime = parcel.readLong()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {

            parcel.let {
                it.writeString(title)
                it.writeInt(rankId)
                it.writeLong(updateTime)
            }
        }

        /**
         * The companion is named CREATOR so the platform finds it when unparceling lists of this
         * type.
         */
        companion object CREATOR : Parcelable.Creator<TubeRankInfo> {
            override fun createFromParcel(parcel: Parcel): TubeRankInfo {
                return TubeRankInfo(parcel)
            }

            override fun newArray(size: Int): Array<TubeRankInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
