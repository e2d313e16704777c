/*
 * Drives a ranking block in a feed: a strip of tabs, one per rank list, above a horizontal
 * snap-paging pager that shows the selected list three tubes per page. onBind builds the tabs from
 * rankModel.rankListV2 and selects the remembered tab. Selecting a tab goes through
 * updateTabState, which slices that list into at most three RankPageModel pages, hands them to the
 * adapter and scrolls to the page last saved for that tab. The scroll listener saves that page
 * position back whenever the pager comes to rest. RankItemPresenter binds each page's three item
 * views and reports shows, clicks and plays through TubeEventReporter.
 */
package com.velbeno.gifshow.tube2.feed.presenter

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import androidx.recyclerview.widget.PagerSnapHelper as PageSnapHelper
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.TubeEventReporter
import com.velbeno.gifshow.tube2.feed.TubeFeedListener
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRankWrapperV2
import com.velbeno.gifshow.tube2.rank.v2.TubeRankActivityV2
import com.velbeno.gifshow.tube2.rank.v2.TubeRankHostFragmentV2
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.ViewUtils
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import kotlin.properties.ReadOnlyProperty

class TubeFeedRankPresenterV2 : BasePresenter() {

    /**
     * Source of the rank lists. A null model or list leaves the strip with no tabs, and the
     * show-all button then starts no activity.
     */
    @JvmField
    var rankModel: TubeFeedRankWrapperV2? = null

    /**
     * Supplies the rank id that is reported with every log call. When it is unset, -1 is reported.
     */
    @JvmField
    var rankIdProvider: Holder<Int>? = null

    /**
     * Receives each shown tube through enqueue and each cover tap through dispatch, both with the
     * zero-based position rank - 1.
     */
    @JvmField
    var pageListener: TubeFeedListener? = null

    private val mTvShowAll: TextView by bindView(TubeResources.ResourceId.show_all_btn)
    private val mTabLayout: TabLayout by bindView(TubeResources.ResourceId.tab_layout)
    private val mPager: RecyclerView by bindView(TubeResources.ResourceId.pager)
    /**
     * Index of the tab whose pages are loaded in the pager. It is kept across rebinds, so onBind
     * reselects the same tab.
     */
    private var selectedTabIndex = 0

    private val mPagerAdapter: TubeFeedRankAdapter by lazy {
        TubeFeedRankAdapter()
    }

    /**
     * Maps a tab index to the pager position last seen for that tab, so switching back restores
     * the page. A tab with no entry reads as 0.
     */
    private val mRankPageInternalIndexMap: SparseIntArray by lazy {
        SparseIntArray()
    }

    /**
     * Reselect and select both rebuild the pager, so a select() on an already selected tab still
     * loads its pages.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            updateTabState(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            updateTabState(tab, false)
        }

        // Reads the label back from the tab's custom view for the SWITCH_BILLBOARD log. If no text
        // view is found, the null text becomes the string "null".
        override fun onTabSelected(tab: TabLayout.Tab) {
            updateTabState(tab, true)
            val textView: TextView? = tab.customView?.findViewById(TubeResources.ResourceId.tab_item_text)
            val name = textView?.text.toString()
            val params = ParamsBuilder().putString("name", name).build()
            ActionLogger.logActionDetailed("SWITCH_BILLBOARD", params, null)
        }

    }

    /**
     * Pages currently handed to the adapter. They are rebuilt on every selection and capped at
     * three.
     */
    private var pageModels: List<RankPageModel>? = null

    /**
     * Saves a position only when scrolling settles, so the value is the page that snapping left in
     * place.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                (mPager.getLayoutManager() as? LinearLayoutManager)?.let {
                    // This is -1 when no page is fully visible, and the value is saved as it is.
                    val position = it.findFirstCompletelyVisibleItemPosition()
                    saveRankPageIndex(getSelectedTabIndex(), position)
                }
            }
        }
    }

    /**
     * Sets up the view once per created view. Binding to data happens later, in onBind.
     */
    override fun onCreateView() {
        super.onCreateView()

        // Passes every rank list to the rank activity, with the selected tab's id and title. An
        // out-of-range tab index sends -1 and a null title.
        mTvShowAll.setOnClickListener {
            rankModel?.rankListV2?.let { rankList ->
                val rankModels = rankList.map {
                    TubeRankHostFragmentV2.TubeRankInfo(
                        rankId = it.rankId,
                        updateTime = it.updateTime,
                        title = it.title,
                    )
                };
                activity?.startActivity(Intent(activity, TubeRankActivityV2::class.java)
                    .putParcelableArrayListExtra(TubeRankActivityV2.extra_rank_id_list, ArrayList(rankModels))
                    .putExtra(TubeRankActivityV2.extra_current_rank_id, rankModels.getOrNull(selectedTabIndex)?.rankId ?: -1)
                    .putExtra(TubeRankActivityV2.extra_current_rank_title, rankModels.getOrNull(selectedTabIndex)?.title))
            }

            // Logged on every tap, even when the rank list is null and nothing is started.
            TubeEventReporter.logClickForMore(getPageTitle(), getCurrentRankId(), getCurrentRankTitle())
        }

        mPager.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Snaps to one page at a time, so the first completely visible position read on idle is
        // the current page.
        PageSnapHelper().attachToRecyclerView(mPager)
        mPager.adapter = mPagerAdapter
        // With no item animator, the full refresh in updateTabState swaps pages without change
        // animations.
        mPager.itemAnimator = null
        // Saved page positions last only as long as this view. A new view starts every tab at page
        // 0.
        mRankPageInternalIndexMap.clear()
    }

    override fun onDestroyView() {
        // Detaching the adapter before the base teardown lets the pager release its view holders.
        mPager.adapter = null
        super.onDestroyView()
    }

    /**
     * Rebuilds all tabs from scratch on each bind. The listeners are attached only after the tabs
     * are added, so adding tabs fires no selection callbacks.
     */
    override fun onBind() {
        super.onBind()

        mTabLayout.removeAllTabs()

        rankModel?.rankListV2?.forEachIndexed { index, rankTab ->
            mTabLayout.newTab().apply {
                // Each tab gets its own inflated layout. Its text, divider and indicator are found
                // again later through tab.customView.
                val tabView = ViewUtils.inflate(context, TubeResources.ResourceLayout.layout_tube_feed_rank_tab)
                tabView.findViewById<TextView>(TubeResources.ResourceId.tab_item_text).apply {
                    // Drops the leading margin on the first tab so the strip lines up with the
                    // edge.
                    if (index == 0) {
                        (layoutParams as? ConstraintLayout.LayoutParams)?.setMarginStart(0)
                    }
                }
                tabView.findViewById<View>(TubeResources.ResourceId.tab_item_divider).apply {
                    // The last tab has no divider after it
                    val list = rankModel?.rankListV2
                    if (list != null && index + 1 == list.size) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                    }
                }
                tabView.findViewById<TextView>(TubeResources.ResourceId.tab_item_text).text = rankTab.title
                setCustomView(tabView)
            }.apply {
                mTabLayout.addTab(this)
            }
        }

        mTabLayout.addOnTabSelectedListener(tabSelectedListener)

        mPager.addOnScrollListener(scrollListener)

        // Triggers updateTabState for the stored index, which fills the pager. If the index is
        // past the new tab count, no tab is selected and the pager keeps its previous pages.
        mTabLayout.getTabAt(selectedTabIndex)?.select()
    }

    /**
     * Removes the listeners added in onBind, so rebinding does not register them a second time.
     */
    override fun onUnbind() {
        mPager.removeOnScrollListener(scrollListener)
        mTabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.onUnbind()
    }

    /**
     * Value used as the rank id in all logs, or -1 when there is no provider or it holds null.
     */
    private fun getCurrentRankId(): Int {
        return rankIdProvider?.get() ?: -1
    }

    private fun getSelectedTabIndex(): Int {
        return selectedTabIndex
    }

    private fun getPageTitle(): String {
        return "榜单"
    }

    /**
     * Title of the selected tab's rank list, or an empty string when the list or index is missing.
     */
    private fun getCurrentRankTitle(): String {
        return rankModel?.rankListV2?.getOrNull(selectedTabIndex)?.title ?: ""
    }

    /**
     * Selecting a tab also replaces the pager data, sets selectedTabIndex and restores that tab's
     * saved page. Unselecting only recolors the text and hides the indicator.
     */
    private fun updateTabState(tab: TabLayout.Tab, isSelected: Boolean) {
        val view = tab.customView
        val textView: TextView? = view?.findViewById(TubeResources.ResourceId.tab_item_text)
        val indicator: View? = view?.findViewById(TubeResources.ResourceId.tab_item_indicator)
        if (isSelected) {
            textView?.setTextColor(ScreenUtils.getColor(TubeResources.ColorRes2.tube_color_orange))
            indicator?.visibility = View.VISIBLE
            val index = tab.position
            val list = rankModel?.rankListV2?.getOrNull(index)?.tubeList

            // Each page holds three tubes; at most three pages are shown
            val size = list?.size ?: 0
            // Ceiling of size / 3. For example, 7 tubes give 2 + 1 = 3 pages, holding tubes 0–2,
            // 3–5 and 6 with two null slots.
            val pageSize = if (size == 0) {
                0
            } else {
                size / 3 + if (size % 3 == 0) 0 else 1
            }
            val pageModels = mutableListOf<RankPageModel>()
            for (i in 0 until pageSize) {
                pageModels.add(
                    RankPageModel(
                        tube1 = list?.getOrNull(i * 3),
                        tube2 = list?.getOrNull(i * 3 + 1),
                        tube3 = list?.getOrNull(i * 3 + 2)
                    )
                )
            }
            // With 12 tubes, four pages are built and only the first three are kept, so tubes 9–11
            // are not shown.
            this.pageModels = pageModels.subList(0, Math.min(3, pageModels.size))
            this.mPagerAdapter.setList(this.pageModels)
            this.mPagerAdapter.notifyDataSetChanged()

            // Set before the lookup below, so the saved position is read for the newly selected
            // tab.
            selectedTabIndex = index

            val index1 = getSelectedTabIndex()
            val scrollIndex = mRankPageInternalIndexMap.get(index1, 0)
            mPager.scrollToPosition(scrollIndex)
        } else {
            textView?.setTextColor(ScreenUtils.getColor(TubeResources.ColorRes2.tube_follow_tab_black))
            indicator?.visibility = View.GONE
        }
    }

    /**
     * Overwrites any earlier position for the tab. Only the latest settled page is kept.
     */
    private fun saveRankPageIndex(tabIndex: Int, pageIndex: Int) {
        mRankPageInternalIndexMap.put(tabIndex, pageIndex)
    }

    /**
     * Inner class, so its holders can reach the outer presenter's activity, listener and logging
     * helpers.
     */
    inner class TubeFeedRankAdapter : RecyclerAdapter<RankPageModel>() {
        private val viewTypeNormal = 1
        private val viewTypeLast = 2

        /**
         * The view type only decides the width. Both types inflate the same page layout with a new
         * RankItemPresenter.
         */
        override fun createHolder(parent: ViewGroup?, viewType: Int): RecyclerViewHolder {
            val view = ViewUtils.inflateForParent(parent, TubeResources.ResourceLayout.tube_feed_rank_item_v2_page)
            val itemView = view.findViewById<View>(TubeResources.ResourceId.item_view)

            // All pages but the last are narrower than the screen so the next page peeks in
            if (viewType == viewTypeNormal) {
                // Screen width minus 60dp. For example, 1080px at density 3 gives 1080 - 180 =
                // 900px per page. The last page keeps its inflated width.
                val widthAmplification = ViewUtils.getScreenWidth(parent?.context) - ScreenUtils.dpToPx(56f + 4f)
                itemView.layoutParams?.width = widthAmplification
            }
            return RecyclerViewHolder(view, RankItemPresenter())
        }

        /**
         * Only the final position is viewTypeLast, so with a single page that page keeps its
         * inflated width.
         */
        override fun getItemViewType(position: Int): Int {
            if (position == itemCount - 1) {
                return viewTypeLast
            } else {
                return viewTypeNormal
            }
        }
    }



    /**
     * Binds one RankPageModel. Each of its three slots is filled by a short-lived
     * RankItemViewHolder created on every bind.
     */
    inner class RankItemPresenter: BasePresenter() {

        private val mItem1: View by bindView(TubeResources.ResourceId.item_1)

        private val mItem2: View by bindView(TubeResources.ResourceId.item_2)

        private val mItem3: View by bindView(TubeResources.ResourceId.item_3)

        @JvmField
        var pageModel: RankPageModel? = null

        /**
         * Separate from the outer rankIdProvider. If it is unset, onBind returns before any item
         * is bound.
         */
        @JvmField
        var rankIdProvider: Holder<Int>? = null

        override fun onBind() {
            super.onBind()

            // A missing page or rank id leaves the item views as they were last bound.
            val pageModel = pageModel ?: return
            val rankId = rankIdProvider?.get() ?: return

            RankItemViewHolder(mItem1).run {
                bind(pageModel.tube1, rankId, 1)
            }

            RankItemViewHolder(mItem2).run {
                bind(pageModel.tube2, rankId, 2)
            }

            RankItemViewHolder(mItem3).run {
                bind(pageModel.tube3, rankId, 3)
            }
        }

        /**
         * Wraps one of the three item views and finds its child views inside that item, not in the
         * presenter's root.
         */
        private inner class RankItemViewHolder(val itemView: View) {

            private val ivCover: KwaiImageView by bindItemView(TubeResources.ResourceId.iv_cover)

            private val ivRankTopNum: ImageView by bindItemView(TubeResources.ResourceId.iv_rank_top_num)

            private val ivRankNum: ImageView by bindItemView(TubeResources.ResourceId.iv_rank_num)

            private val tvRankNum: TextView by bindItemView(TubeResources.ResourceId.tv_rank_num)

            private val ivAvatar: KwaiImageView by bindItemView(TubeResources.ResourceId.iv_avatar)

            private val tvUserName: TextView by bindItemView(TubeResources.ResourceId.tv_user_name)

            private val tvTubeName: TextView by bindItemView(TubeResources.ResourceId.tv_tube_name)

            private val tvPlayCount: TextView by bindItemView(TubeResources.ResourceId.tv_tube_play_count)

            private val tvUpdateInfo: TextView by bindItemView(TubeResources.ResourceId.tv_tube_update_info)

            /**
             * A null tube hides the slot. This is how short last pages, such as a single tube,
             * show fewer items.
             */
            fun bind(tube: TubeInfo?, rankId: Int, nRank: Int) {
                if (tube == null) {
                    itemView.visibility = View.GONE
                    return
                }
                // Rank number shown and logged for this slot. For example, rankId 1 and nRank 2
                // give 5, and the zero-based position used below is 4.
                val rank = rankId * 3 + nRank

                val author = tube?.mUser
                itemView.run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        TubeUtils.openSeriesDetail(activity, tube.mTubeId)
                        TubeEventReporter.logClickTubeInfo(
                            tube,
                            getPageTitle(),
                            getCurrentRankId(),
                            getCurrentRankTitle(),
                            rank
                        )
                    }
                }
                // Tapping the cover plays the tube instead of opening its detail page. The episode
                // falls back from last seen to first for the log.
                ivCover.run {
                    setOnClickListener {
                        TubeUtils.playLastEpisode(activity, tube)
                        val episode = tube.mLastSeenEpisode ?: tube.mFirstEpisode
                        TubeEventReporter.logPlayPhoto(
                            tube = tube,
                            blockType = getPageTitle(),
                            index = getCurrentRankId(),
                            blockName = getCurrentRankTitle(),
                            position = rank - 1,
                            photoId = episode?.mPhotoId ?: "",
                            episode = episode?.mEpisodeName
                        )
                        pageListener?.dispatch(tube, rank - 1)
                    }
                }
                ivAvatar.run {
                    setOnClickListener {
                        val userId = author?.id
                        TubeUtils.openUserProfile(activity, userId)
                        TubeEventReporter.logClickProfile(
                            tube,
                            getPageTitle(),
                            getCurrentRankId(),
                            getCurrentRankTitle(),
                            rank,
                            userId
                        )
                    }
                }
                tvUserName.run {
                    setOnClickListener {
                        val userId = author?.id
                        TubeUtils.openUserProfile(activity, author?.id)
                        TubeEventReporter.logClickProfile(
                            tube,
                            getPageTitle(),
                            getCurrentRankId(),
                            getCurrentRankTitle(),
                            rank,
                            userId
                        )
                    }
                }
                loadCover(tube)

                // Each bind subscribes again. On a change, it stores the new last-seen episode and
                // reloads the cover. Errors are ignored by the empty handler.
                addDisposable(
                    TubeUtils.observeTubeChanges(tube)
                        .subscribe({
                            tube.mLastSeenEpisode = it.tubeMeta.mTubeEpisodeInfo
                            loadCover(tube)
                        }, { })
                )

                // Items on the first page show a crown instead of the plain rank badge
                if (rankId == 0) {
                    // nRank is only ever 1 to 3 here, so the else branch only repeats the third
                    // crown.
                    val crownRes = when (nRank) {
                        1 -> TubeResources.ResourceDrawable.tube_ic_crown_one
                        2 -> TubeResources.ResourceDrawable.tube_ic_crown_two
                        3 -> TubeResources.ResourceDrawable.tube_ic_crown_three
                        else -> TubeResources.ResourceDrawable.tube_ic_crown_three
                    }
                    ivRankTopNum.setImageResource(crownRes)
                    ivRankTopNum.visibility = View.VISIBLE
                    ivRankNum.visibility = View.GONE
                    tvRankNum.setTextColor(ScreenUtils.getColor(TubeResources.ColorRes2.tube_white))
                } else {
                    ivRankTopNum.visibility = View.GONE
                    ivRankNum.visibility = View.VISIBLE
                    tvRankNum.setTextColor(ScreenUtils.getColor(TubeResources.ColorRes2.tube_black))
                }

                // Written after the color is chosen, so the number uses the white or black set
                // just above.
                tvRankNum.text = rank.toString()

                TubeImageBinder.bindHeadImage(ivAvatar, author, HeadImageSize.MIDDLE)
                tvUserName.text = author?.mName
                tvTubeName.text = tube?.mName
                tvPlayCount.text = TubeUtils.buildViewCountText(tube)
                tvUpdateInfo.text = TubeUtils.buildEpisodeText(tube, false)

                // Runs on every bind, so a page that is rebound logs its tubes again.
                TubeEventReporter.logShowSeries(
                    tube,
                    getPageTitle(),
                    getCurrentRankId(),
                    getCurrentRankTitle(),
                    rank - 1
                )
                pageListener?.enqueue(tube, rank - 1)
            }

            private fun loadCover(tube: TubeInfo) {
                TubeImageBinder.bindTubeCover(
                    ivCover,
                    tube.mTubeId,
                    TubeUtils.getCoverUrls(tube),
                    PhotoImageSize.QUARTILE_SCREEN,
                    showLabel = TubeUtils.shouldShowLabel(tube)
                )
            }

            /**
             * Builds property delegates that look the id up in itemView.
             */
            private fun <V : View> bindItemView(id: Int): ReadOnlyProperty<RankItemViewHolder, V> =
                ViewBinder.bind(id) { itemView.findViewById<View>(it) }
        }

    }

    /**
     * One pager page of up to three tubes in rank order. Null slots are hidden when the page is
     * bound.
     */
    data class RankPageModel(
        val tube1: TubeInfo?,
        val tube2: TubeInfo?,
        val tube3: TubeInfo?,
    )
}
