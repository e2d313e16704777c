/*
 * Maps each feed item to a view type by its class and builds a holder for that type, each with its
 * own layout and presenter. The compact flag given at construction goes only to the history and
 * horizontal card presenters. getItemViewType and createHolder must agree on the type constants.
 * An item of any other class gets -1, which createHolder rejects by throwing. Each bind also
 * receives the adapter's fragment as its payload.
 */
package com.velbeno.gifshow.tube2.feed

import android.view.ViewGroup
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.feed.model.TubeFeedAdminSubjectWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedBannerWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedChannelWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedHorizontalTubeWrapper
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRankWrapperV2
import com.velbeno.gifshow.tube2.feed.model.TubeFeedRecommendModel
import com.velbeno.gifshow.tube2.feed.presenter.TubeBannerPresenter
import com.velbeno.gifshow.tube2.feed.presenter.TubeFeedAdminSubjectPresenter
import com.velbeno.gifshow.tube2.feed.presenter.TubeFeedCardPresenter
import com.velbeno.gifshow.tube2.feed.presenter.TubeFeedChannelPresenter
import com.velbeno.gifshow.tube2.feed.presenter.TubeFeedRankPresenterV2
import com.velbeno.gifshow.tube2.feed.presenter.TubeFeedRecommendPresenter
import com.velbeno.gifshow.tube2.feed.presenter.TubeHistoryPresenter
import com.velbeno.gifshow.tube2.widget.banner.TubeBannerView
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.utility.ViewUtils

/**
 * 短剧feed流
 *
 */
class TubeFeedAdapter(private var compactMode: Boolean) : BaseListAdapter<Any>() {

    /**
     * Each constant must stay unique, since both getItemViewType and createHolder switch on them;
     * the value 2 is not used.
     */
    companion object {
        private const val TUBE_ITEM_TYPE_TUBE = 1
        private const val TUBE_ITEM_TYPE_CHANNEL = 7
        private const val TUBE_ITEM_TYPE_BANNER = 3
        private const val TUBE_ITEM_TYPE_RECOMMEND = 4
        private const val TUBE_ITEM_TYPE_RANK = 5
        private const val TUBE_ITEM_TYPE_ADMIN_SUBJECT = 6
        private const val TUBE_ITEM_TYPE_HORIZONTAL_TUBE = 8
    }

    /**
     * Any viewType without a branch, including the -1 given to unrecognized items, throws a
     * RuntimeException.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TUBE_ITEM_TYPE_TUBE -> {
            RecyclerViewHolder(
                ViewUtils.inflate(parent, TubeResources.ResourceLayout.tube_feed_tube_item_v2),
                TubeHistoryPresenter(compactMode)
            )
        }
        TUBE_ITEM_TYPE_BANNER -> {
            // The banner view is built in code, not inflated, so it gets its own layout params:
            // full width, height wrapping its content and a 4 dp top margin.
            val itemView = TubeBannerView(parent.context)
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = ScreenUtils.dpToPx(4f)
            itemView.layoutParams = layoutParams
            RecyclerViewHolder(
                itemView,
                TubeBannerPresenter()
            )
        }
        TUBE_ITEM_TYPE_RECOMMEND -> RecyclerViewHolder(
            ViewUtils.inflate(parent, TubeResources.ResourceLayout.tube_feed_recommend_item),
            TubeFeedRecommendPresenter()
        )
        TUBE_ITEM_TYPE_RANK -> RecyclerViewHolder(
            ViewUtils.inflate(parent, TubeResources.ResourceLayout.tube_feed_rank_item_v2),
            TubeFeedRankPresenterV2()
        )
        TUBE_ITEM_TYPE_ADMIN_SUBJECT -> RecyclerViewHolder(
            ViewUtils.inflate(parent, TubeResources.ResourceLayout.tube_feed_admin_subject),
            TubeFeedAdminSubjectPresenter()
        )
        TUBE_ITEM_TYPE_CHANNEL -> RecyclerViewHolder(
            ViewUtils.inflate(parent, TubeResources.ResourceLayout.tube_feed_channel_item),
            TubeFeedChannelPresenter()
        )
        TUBE_ITEM_TYPE_HORIZONTAL_TUBE -> RecyclerViewHolder(
            ViewUtils.inflate(parent, TubeResources.ResourceLayout.tube_feed_tube_horizontal_item),
            TubeFeedCardPresenter(compactMode)
        )
        else -> throw RuntimeException("data error")
    }

    /**
     * The first matching class wins. For example, a TubeInfo item returns 1, which gives it the
     * tube_feed_tube_item_v2 layout with a TubeHistoryPresenter.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is TubeInfo -> TUBE_ITEM_TYPE_TUBE
        is TubeFeedHorizontalTubeWrapper -> TUBE_ITEM_TYPE_HORIZONTAL_TUBE
        is TubeFeedBannerWrapper -> TUBE_ITEM_TYPE_BANNER
        is TubeFeedRecommendModel -> TUBE_ITEM_TYPE_RECOMMEND
        is TubeFeedRankWrapperV2 -> TUBE_ITEM_TYPE_RANK
        is TubeFeedAdminSubjectWrapper -> TUBE_ITEM_TYPE_ADMIN_SUBJECT
        is TubeFeedChannelWrapper -> TUBE_ITEM_TYPE_CHANNEL
        else -> -1
    }

    /**
     * Every bind gets a new list with one element, the adapter's fragment, at index 0.
     */
    override fun getPayloads(position: Int, viewHolder: RecyclerViewHolder): ArrayList<Any> {
        return ArrayList<Any>().apply {
            add(0, fragment)
        }
    }
}
