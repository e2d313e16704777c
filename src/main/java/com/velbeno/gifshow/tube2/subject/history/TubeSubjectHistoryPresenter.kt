/*
 * Shows one watch-history subject as a title over a horizontal list of tubes, with one item
 * presenter per tube. The outer presenter sets up the list once in onCreate. On each bind it hands
 * the subject's tubes, the row index and the subject name to a shared adapter, then refreshes the
 * list. Item presenters read the row index and name back from that adapter when they bind or log,
 * and read their own position from an injected holder. Each item fills its cover, avatar and
 * texts, opens detail, playback or a profile on click, and logs each action through HistoryLogger.
 */
package com.velbeno.gifshow.tube2.subject.history

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.smile.gifshow.annotation.injector.Holder
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.ViewUtils
import com.velbeno.widget.NpaLinearLayoutManager

class TubeSubjectHistoryPresenter : BasePresenter() {

    @JvmField
    var subject: TubeSubjectHistoryModel? = null

    /**
     * Row position of this subject; when absent the adapter gets 0, so every item logs base index
     * 0.
     */
    @JvmField
    var indexProvider: Holder<Int>? = null

    override fun onCreate() {
        super.onCreate()
        // Layout manager, adapter and decoration are attached once per view in onCreate, not per
        // bind, so decorations do not pile up on rebinds.
        recyclerView.layoutManager = NpaLinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(HistoryItemDecoration())
    }

    override fun onBind() {
        super.onBind()
        tvTitle.text = subject?.subjectName

        adapter.setList(subject?.tubeList)
        // Set before notifyDataSetChanged so items rebound by it read the new values; for example,
        // a provider returning 3 makes every item log base index 3.
        adapter.index = indexProvider?.get() ?: 0
        adapter.specialName = subject?.subjectName

        adapter.notifyDataSetChanged()

        // A recycled row may still be scrolled from an earlier subject, so each bind starts again
        // at the first tube.
        recyclerView.scrollToPosition(0)
    }

    private val tvTitle by bindView<TextView>(TubeResources.ResourceId.tv_title)

    private val recyclerView by bindView<RecyclerView>(TubeResources.ResourceId.item_recycler_view)

    /**
     * Lazy so one adapter lives for the presenter's lifetime; onCreate attaches it and onBind only
     * refills it.
     */
    private val adapter: TubeSubjectHistoryItemAdapter by lazy { TubeSubjectHistoryItemAdapter() }

    class TubeSubjectHistoryItemAdapter : RecyclerAdapter<TubeInfo>() {

        /**
         * Nullable with defaults; item presenters turn null into 0 and "".
         */
        var index: Int? = 0
        var specialName: String? = ""

        override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val view = ViewUtils.inflate(parent, TubeResources.ResourceLayout.layout_tube_subject_history_item)

            return RecyclerViewHolder(view, PresenterV2().apply {
                // index and specialName are read from this adapter whenever they are used, so
                // recycled holders follow the values set by the latest onBind.
                add(TubeSubjectHistoryItemPresenter(index, specialName).apply {
                    // Linking the adapter makes the item's index and specialName getters prefer
                    // the adapter's current values over the constructor arguments.
                    itemAdapter = this@TubeSubjectHistoryItemAdapter
                })
            })
        }
    }

    class TubeSubjectHistoryItemPresenter(
        baseIndex: Int?,
        name: String?
    ) : BasePresenter() {

        @JvmField
        var tubeInfo: TubeInfo? = null

        @JvmField
        var indexProvider: Holder<Int>? = null

        internal var itemAdapter: TubeSubjectHistoryItemAdapter? = null

        /**
         * Constructor snapshot, used only while itemAdapter is null.
         */
        private val createdIndex = baseIndex ?: 0

        private val createdName = name ?: ""

        /**
         * With an adapter attached, a null adapter index yields 0, otherwise the adapter's value;
         * without one it falls back to createdIndex.
         */
        private val index: Int get() = itemAdapter?.let { it.index ?: 0 } ?: createdIndex

        private val specialName: String get() = itemAdapter?.let { it.specialName ?: "" } ?: createdName

        private val coverImage by bindView<KwaiImageView>(TubeResources.ResourceId.iv_cover)

        private val avatarImage by bindView<KwaiImageView>(TubeResources.ResourceId.avatar)

        private val tubeNameView by bindView<TextView>(TubeResources.ResourceId.tv_tube_name)

        private val playInfoView by bindView<TextView>(TubeResources.ResourceId.tv_tube_play_info)

        override fun onCreate() {
            super.onCreate()

            // Opens series detail and logs the click only when an activity exists and the tube id
            // is non-null; otherwise nothing happens.
            rootView.setOnClickListener {
                tubeInfo?.let { info ->
                    val tubeId = info.mTubeId
                    val activity = activity ?: return@setOnClickListener
                    if (tubeId != null) {
                        TubeUtils.openSeriesDetail(activity = activity, seriesId = tubeId)
                        HistoryLogger.logTubeInfoClick(tubeInfo?.mTubeId ?: "", tubeInfo?.mName ?: "",
                            computeIndex(), specialName, index)
                    }
                }
            }

            coverImage.setOnClickListener {
                val info = tubeInfo
                // The logged episode is the last seen one, else the first; with neither, the photo
                // id is logged as "".
                val episode = info?.mLastSeenEpisode ?: info?.mFirstEpisode
                TubeUtils.playLastEpisode(activity, tubeInfo)
                HistoryLogger.logPlayPhoto(tubeInfo?.mTubeId ?: "", tubeInfo?.mName ?: "",
                    computeIndex(), episode?.mPhotoId ?: "", episode?.mEpisodeName, specialName, index)
            }

            // Logs the author id, or "" when the tube or user is missing.
            avatarImage.setOnClickListener {
                TubeUtils.openUserProfile(activity, tubeInfo?.mUser?.id)
                HistoryLogger.logAuthorClick(tubeInfo?.mTubeId ?: "", tubeInfo?.mName ?: "",
                    computeIndex(), tubeInfo?.mUser?.id ?: "", specialName, index)
            }

            // Same detail-and-log action as the root click, but the activity is checked before the
            // tube.
            tubeNameView.setOnClickListener {
                activity?.let {
                    val info = tubeInfo ?: return@setOnClickListener
                    val tubeId = info.mTubeId
                    if (tubeId != null) {
                        TubeUtils.openSeriesDetail(activity = it, seriesId = tubeId)
                        HistoryLogger.logTubeInfoClick(tubeInfo?.mTubeId ?: "", tubeInfo?.mName ?: "",
                            computeIndex(), specialName, index)
                    }
                }
            }

            playInfoView.setOnClickListener {
                activity?.let {
                    val info = tubeInfo ?: return@setOnClickListener
                    val tubeId = info.mTubeId
                    if (tubeId != null) {
                        TubeUtils.openSeriesDetail(activity = it, seriesId = tubeId)
                        HistoryLogger.logTubeInfoClick(tubeInfo?.mTubeId ?: "", tubeInfo?.mName ?: "",
                            computeIndex(), specialName, index)

                    }
                }
            }

        }

        override fun onBind() {
            super.onBind()

            // Without a tube the method returns early, so the views keep what they last showed and
            // no show event is logged.
            val info = tubeInfo ?: return

            bindCover(info)

            // Refresh the cover when the last seen episode of this tube changes
            addDisposable(TubeUtils.observeTubeChanges(info).subscribe({ event ->
                val tubeInfoHolder = tubeInfo
                tubeInfoHolder?.mLastSeenEpisode = event.tubeMeta.mTubeEpisodeInfo

                bindCover(info)
            }, {}))

            ImageBinder.setHeadImage(avatarImage, info.mUser, HeadImageSize.MIDDLE)
            tubeNameView.text = info.mName
            playInfoView.text = TubeUtils.buildEpisodeText(info, false)

            // Position, name and base index are read once so the show log uses one consistent set
            // of values.
            val tubeInfoHolder = tubeInfo
            val itemIndex = computeIndex()
            val specialName = this.specialName
            val baseIndex = index

            // mShowed lives on the TubeInfo itself, so the show event is logged once per tube
            // object, even after rebinding or recycling.
            if (tubeInfoHolder != null && !tubeInfoHolder.mShowed) {
                HistoryLogger.logTubeInfoShow(tubeInfoHolder.mTubeId ?: "", tubeInfoHolder.mName ?: "",
                    itemIndex, specialName, baseIndex)
                tubeInfoHolder.mShowed = true
            }
        }

        /**
         * Small cover keyed by tube id, with the label shown when TubeUtils.shouldShowLabel allows
         * it.
         */
        private fun bindCover(info: TubeInfo) {
            ImageBinder.setImageUrlsWithDefaults(coverImage, info.mTubeId,
                TubeUtils.getCoverUrls(info), PhotoImageSize.SMALL,
                showLabel = TubeUtils.shouldShowLabel(info)
            )
        }

        private fun computeIndex(): Int {
            // Position comes from the injected holder, or -1 when none is injected.
            return indexProvider?.get() ?: -1
        }
    }

    /**
     * Adds horizontal gaps of 4dp around each tube card.
     */
    class HistoryItemDecoration : RecyclerView.ItemDecoration() {

        private val edgeSpacing = ScreenUtils.dpToPx(4F)
        private val itemSpacing = ScreenUtils.dpToPx(4F)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // For 5 items, position 0 gets the edge gap on its left and position 4 on its right,
            // while positions 1 to 3 get the item gap on both sides. A single item matches only
            // the first branch.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = edgeSpacing
                outRect.right = itemSpacing
            } else if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.left = itemSpacing
                outRect.right = edgeSpacing
            } else {
                outRect.left = itemSpacing
                outRect.right = itemSpacing
            }
        }
    }
}
