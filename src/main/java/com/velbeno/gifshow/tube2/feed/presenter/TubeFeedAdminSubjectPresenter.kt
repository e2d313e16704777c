/*
 * Binds one subject card in the tube feed. The card has a title, a "show all" link and a
 * horizontal list of tubes. The outer presenter sets up the RecyclerView once, and on each bind
 * passes the subject wrapper and its tube list to the inner adapter. The adapter picks a normal
 * item or a trailing "more" card and hands the wrapper to each child as its payload list. Both
 * child presenters extend one base that fills the cover, name, view count and avatar, reloads the
 * cover when the last-seen episode changes, logs an impression and enqueues the item with the feed
 * listener.
 */
package com.velbeno.gifshow.tube2.feed.presenter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.feed.TubeEventReporter
import com.velbeno.gifshow.tube2.feed.TubeFeedListener
import com.velbeno.gifshow.tube2.feed.model.TubeFeedAdminSubjectWrapper
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.utility.ViewUtils
import com.velbeno.widget.NpaLinearLayoutManager

class TubeFeedAdminSubjectPresenter : BasePresenter() {

    /**
     * Position of this card in the outer feed. It is logged as -1 when absent, and child
     * presenters also read it through getIndex.
     */
    @JvmField
    var indexProvider: Holder<Int>? = null

    /**
     * Subject wrapper that supplies the id, name and tube list. The base child presenter reads its
     * name through getFeedTitle.
     */
    @JvmField
    var feedInfo: TubeFeedAdminSubjectWrapper? = null

    /**
     * Child presenters call enqueue on every bind and dispatch when a normal item's cover is
     * clicked.
     */
    @JvmField
    var feedListener: TubeFeedListener? = null

    private val mTvShowAll: TextView by bindView(R.id.tv_show_all)

    private val mTvTitle: TextView by bindView(R.id.tv_title)

    private val mRecyclerView: RecyclerView by bindView(R.id.item_recycler_view)

    /**
     * Created once per presenter and reused across binds. onUnbind detaches it and bindData
     * attaches it again.
     */
    private val mAdapter by lazy { TubeFeedAdminCustomAdapter() }

    override fun setupViews() {
        super.setupViews()
        mRecyclerView.apply {
            layoutManager = NpaLinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            this.adapter = mAdapter
            // Adds the edge and inner horizontal gaps described in SpaceItemDecoration.
            addItemDecoration(SpaceItemDecoration())
        }
        // The title and "show all" run the same action: open the subject page and log a click for
        // more. Missing ids and names are passed on as they are.
        mTvShowAll.setOnClickListener {
            TubeUtils.openSubject(activity, feedInfo?.subjectId, feedInfo?.subjectName)
            TubeEventReporter.logClickForMore("专题", indexProvider?.get() ?: -1, feedInfo?.subjectName.orEmpty())
        }
        mTvTitle.setOnClickListener {
            TubeUtils.openSubject(activity, feedInfo?.subjectId, feedInfo?.subjectName)
            TubeEventReporter.logClickForMore("专题", indexProvider?.get() ?: -1, feedInfo?.subjectName.orEmpty())
        }
    }

    override fun onUnbind() {
        // The adapter is detached on unbind so the child view holders are released. bindData
        // reattaches it.
        mRecyclerView.adapter = null
        super.onUnbind()
    }

    override fun bindData() {
        super.bindData()
        // Set before the list refresh so that getPayloads hands the current wrapper to the rebound
        // children.
        mAdapter.feed = feedInfo
        // onUnbind leaves the adapter null. The check reattaches it only then, instead of
        // assigning the same adapter on every bind.
        if (mRecyclerView.adapter == null) {
            mRecyclerView.adapter = mAdapter
        }
        mTvTitle.text = feedInfo?.subjectName
        mAdapter.setList(feedInfo?.tubeList)
        // Rebinds every child, because the whole list has just been replaced.
        mAdapter.notifyDataSetChanged()
        // A recycled card may still hold the scroll offset of a previous subject, so the list
        // restarts at its first item.
        mRecyclerView.scrollToPosition(0)
        // Posted so the title's layout request runs after the current pass, once the new text is
        // in place.
        mTvTitle.post {
            mTvTitle.requestLayout()
        }
    }

    /**
     * Builds a child holder per view type and gives each child presenter the subject wrapper as
     * its payload.
     */
    inner class TubeFeedAdminCustomAdapter : RecyclerAdapter<TubeInfo>() {

        var feed: TubeFeedAdminSubjectWrapper? = null

        private val normalViewType = 1

        private val moreViewType = 2

        override fun createHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerViewHolder {
            // Any type other than moreViewType, including normalViewType, gets the normal layout
            // and presenter.
            return when (viewType) {
                moreViewType -> {
                    RecyclerViewHolder(
                        ViewUtils.inflate(
                            parent,
                            R.layout.item_tube_feed_admin_custom_more
                        ),
                        PresenterV2().apply {
                            add(TubeFeedAdminMorePresenter())
                        }
                    )
                }
                else -> {
                    RecyclerViewHolder(
                        ViewUtils.inflate(
                            parent,
                            R.layout.item_tube_feed_admin_custom_normal
                        ),
                        PresenterV2().apply {
                            add(TubeFeedAdminNormalPresenter())
                        }
                    )
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Lists of seven or more items show their last item as a "more" card
            if ((list?.size ?: 0) < 7) {
                return normalViewType
            }
            return if (position == (list?.size ?: 0) - 1) moreViewType else normalViewType
        }

        /**
         * When a wrapper is set, this single-element list replaces the default payloads; otherwise
         * the parent's payloads are used.
         */
        override fun getPayloads(
            position: Int,
            holder: RecyclerViewHolder
        ): ArrayList<Any?> {
            val feed = feed
            return if (feed == null) {
                super.getPayloads(position, holder)
            } else arrayListOf(feed)
        }
    }

    /**
     * Shared binding for both item kinds. Subclasses supply the tube and the item position, while
     * the card-level index and title come from the outer presenter.
     */
    abstract inner class TubeFeedAdminItemPresenter : BasePresenter() {

        protected val mIvCover: KwaiImageView by bindView(R.id.iv_cover)

        protected val mTvTubePlayInfo: TextView by bindView(R.id.tv_tube_play_info)

        protected val mTvTubeName: TextView by bindView(R.id.tv_tube_name)

        protected val mAvatar: KwaiImageView by bindView(R.id.avatar)

        abstract fun getTubeInfo(): TubeInfo?

        abstract fun getItemIndex(): Int

        override fun bindData() {
            super.bindData()
            loadCover(getTubeInfo())
            // Each event is cast to a last-seen change, stored on the tube and followed by a cover
            // reload, since the cover URLs are derived from the tube. The empty error handler
            // ignores failures, and the subscription is registered with addDisposable.
            addDisposable(TubeUtils.observeTubeChanges(getTubeInfo()).subscribe({ event ->
                val payload = (event as TubeLastSeenEpisodeChange)
                getTubeInfo()?.apply {
                    this.mLastSeenEpisode = payload.tubeMeta.mTubeEpisodeInfo
                }
                loadCover(getTubeInfo())
            }) {})
            mTvTubeName.text = getTubeInfo()?.mName
            mTvTubePlayInfo.text = TubeUtils.buildViewCountText(getTubeInfo())
            ImageBinder.setHeadImage(mAvatar, getTubeInfo()?.mUser, HeadImageSize.MIDDLE)
            // Logged on every bind: getIndex is the card's position and getItemIndex is the item's
            // position inside it.
            TubeEventReporter.logShowSeries(
                tube = getTubeInfo(),
                blockType = getBlockType(),
                index = getIndex(),
                blockName = getFeedTitle(),
                position = getItemIndex()
            )
            // Queued with the item's own position, or -1 when no item index is provided.
            feedListener?.enqueue(getTubeInfo(), getItemIndex())
        }

        /**
         * Keyed on the tube id at small size, with the label shown or hidden by
         * TubeUtils.shouldShowLabel.
         */
        private fun loadCover(info: TubeInfo?) {
            ImageBinder.setImageUrlsWithDefaults(
                mIvCover,
                key = info?.mTubeId,
                cdnUrls = TubeUtils.getCoverUrls(info),
                imageSize = PhotoImageSize.SMALL,
                showLabel = TubeUtils.shouldShowLabel(info)
            )
        }

        /**
         * Resolves to the outer presenter's indexProvider, even in subclasses that declare a field
         * with the same name.
         */
        protected fun getIndex(): Int = indexProvider?.get() ?: -1

        /**
         * Reads the outer presenter's feedInfo, giving an empty string when it or its name is
         * null.
         */
        protected fun getFeedTitle(): String = feedInfo?.subjectName.orEmpty()

        protected fun getBlockType(): String = "专题"
    }

    /**
     * Regular tube item whose cover, name, play info and avatar each open a different screen.
     */
    inner class TubeFeedAdminNormalPresenter : TubeFeedAdminItemPresenter() {

        @JvmField
        var tubeInfo: TubeInfo? = null

        /**
         * Item position inside the card. getItemIndex reads it, while getIndex still reads the
         * outer field.
         */
        @JvmField
        var indexProvider: Holder<Int>? = null

        override fun getTubeInfo(): TubeInfo? = tubeInfo

        override fun getItemIndex(): Int = indexProvider?.get() ?: -1

        override fun setupViews() {
            super.setupViews()
            mIvCover.setOnClickListener {
                TubeUtils.playLastEpisode(activity, getTubeInfo())
                // The logged episode is the last one seen, or the first episode when none has been
                // seen yet.
                val episodeInfo = (tubeInfo?.mLastSeenEpisode ?: tubeInfo?.mFirstEpisode)
                TubeEventReporter.logPlayPhoto(
                    tube = tubeInfo,
                    blockType = getBlockType(),
                    index = getIndex(),
                    blockName = getFeedTitle(),
                    position = getItemIndex(),
                    photoId = episodeInfo?.mPhotoId.orEmpty(),
                    episode = episodeInfo?.mEpisodeName
                )
                feedListener?.dispatch(tubeInfo, getItemIndex())
            }
            // The name and the play info both open the series detail page and log the same
            // tube-info click.
            mTvTubeName.setOnClickListener {
                TubeUtils.openSeriesDetail(activity, getTubeInfo()?.mTubeId)
                TubeEventReporter.logClickTubeInfo(
                    tube = tubeInfo,
                    blockType = getBlockType(),
                    index = getIndex(),
                    blockName = getFeedTitle(),
                    position = getItemIndex()
                )
            }
            mTvTubePlayInfo.setOnClickListener {
                TubeUtils.openSeriesDetail(activity, getTubeInfo()?.mTubeId)
                TubeEventReporter.logClickTubeInfo(
                    tube = tubeInfo,
                    blockType = getBlockType(),
                    index = getIndex(),
                    blockName = getFeedTitle(),
                    position = getItemIndex()
                )
            }
            mAvatar.setOnClickListener {
                // The id may be null; it is passed on to openUserProfile as it is and logged as an
                // empty string.
                val userId = getTubeInfo()?.mUser?.id
                TubeUtils.openUserProfile(activity, userId)
                TubeEventReporter.logClickProfile(
                    tube = tubeInfo,
                    blockType = getBlockType(),
                    index = getIndex(),
                    blockName = getFeedTitle(),
                    position = getItemIndex(),
                    authorId = userId.orEmpty()
                )
            }
        }
    }

    /**
     * The class is open, but its overrides are final, so a subclass cannot change how it binds or
     * handles clicks.
     */
    open inner class TubeFeedAdminMorePresenter : TubeFeedAdminItemPresenter() {

        @JvmField
        var tubeInfo: TubeInfo? = null

        /**
         * Used only by the shadow click to open the subject, while getFeedTitle in the base still
         * reads the outer feedInfo.
         */
        @JvmField
        var feedInfo: TubeFeedAdminSubjectWrapper? = null

        @JvmField
        var indexProvider: Holder<Int>? = null

        private val mIvMoreShadow: ImageView by bindView(R.id.iv_shadow_mask)

        final override fun getTubeInfo(): TubeInfo? = tubeInfo

        final override fun setupViews() {
            super.setupViews()
            // Opens the subject and logs a more-card click whose block type, index and name come
            // from the base helpers.
            mIvMoreShadow.setOnClickListener {
                TubeUtils.openSubject(activity, feedInfo?.subjectId, feedInfo?.subjectName)
                val bundle = ParamsBuilder()
                    .putString("block_type", getBlockType())
                    .putInt("block_index", getIndex())
                    .putString("block_name", getFeedTitle())
                    .build()
                ActionLogger.logActionDetailed("CLICK_FOR_MORE_CARD", null, bundle)
            }
        }

        final override fun bindData() {
            super.bindData()
            // Set on every bind, after the base binding has filled the cover and text.
            mIvMoreShadow.visibility = View.VISIBLE
        }

        final override fun getItemIndex(): Int = indexProvider?.get() ?: -1
    }

    /**
     * Gives the horizontal list 3dp at its outer edges and 4dp on each side between items.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        private val edgeSpacing = ScreenUtils.dpToPx(3f)

        private val innerSpacing = ScreenUtils.dpToPx(4f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With 3 items, position 0 gets 3dp left and 4dp right, position 2 gets 4dp left and
            // 3dp right, and position 1 gets 4dp on both sides. Adjacent items end up 8dp apart. A
            // lone item takes the first branch.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = edgeSpacing
                outRect.right = innerSpacing
            } else if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.left = innerSpacing
                outRect.right = edgeSpacing
            } else {
                outRect.left = innerSpacing
                outRect.right = innerSpacing
            }
        }
    }
}
