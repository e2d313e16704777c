/*
 * Binds one watch-history row from the mutable tubeInfo field. bindData fills the cover, name,
 * author, follow state, last-watched episode, channel tag and description. bindListeners wires
 * click handlers that read tubeInfo only when tapped, so they act on whatever item is bound at
 * that moment. The companion holds the padding for the follow button's enlarged touch area and the
 * action that opens the row's series.
 */
package com.velbeno.gifshow.tube2.profile.history

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.log.TubeLogger
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.expandTouchArea
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.firstChannel

class ProfileHistoryPresenter : BasePresenter() {

    private val mItemView: View by bindView(R.id.item_view)
    private val mProfileHistoryItemCover: KwaiImageView by bindView(R.id.profile_history_cover)
    private val mWatchInfoContainer: View by bindView(R.id.watch_info_layout)
    private val mTvWatchInfo: TextView by bindView(R.id.watch_info)
    private val mProfileHistoryItemTubeName: TextView by bindView(R.id.profile_item_tube_name)
    private val mProfileHistoryItemAuthorImg: KwaiImageView by bindView(R.id.avatar)
    private val mProfileHistoryItemAuthorName: TextView by bindView(R.id.sub_title_author)
    private val mProfileHistoryItemFollowBtn: TextView by bindView(R.id.follow_btn)
    private val mTvTubeTag: TextView by bindView(R.id.tube_tag)
    private val mTvTubeDesc: TextView by bindView(R.id.tv_tube_desc)

    /**
     * Set this before bindData; every binding and handler tolerates null by leaving views empty or
     * doing nothing.
     */
    var tubeInfo: TubeInfo? = null

    override fun bindListeners() {
        super.bindListeners()
        mItemView.setOnClickListener {
            // A tap on the whole row opens the series detail, while a tap on the cover instead
            // plays the last episode.
            openWatchedTube(this)
        }
        mProfileHistoryItemAuthorImg.setOnClickListener {
            TubeUtils.openUserProfile(activity, tubeInfo?.mUser?.id)
        }
        mProfileHistoryItemCover.setOnClickListener {
            TubeLogger.logClickTubeInfo("观剧记录")
            TubeUtils.playLastEpisode(activity, tubeInfo)
        }
        mProfileHistoryItemFollowBtn.setOnClickListener {
            // Following needs both an author id and a live activity; the returned follow request
            // is passed to autoDispose.
            tubeInfo?.mUser?.mId?.let { userId ->
                activity?.let { activity ->
                    autoDispose(FollowHelper.followUser(activity, userId, true))
                }
            }
        }
        mTvTubeTag.setOnClickListener {
            // Each guard returns only from the lambda, so a missing activity, tubeInfo or channel
            // turns the tap into a no-op.
            val activity = activity ?: return@setOnClickListener
            val tubeInfo = tubeInfo ?: return@setOnClickListener
            val channel = tubeInfo.firstChannel ?: return@setOnClickListener
            ChannelFeedActivity.start(activity, channel)
        }
        // Enlarge the follow button's touch area inside the item view
        expandTouchArea(
            mItemView,
            mProfileHistoryItemFollowBtn,
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    override fun bindData() {
        super.bindData()
        ImageBinder.setImageUrlsWithDefaults(
            mProfileHistoryItemCover,
            tubeInfo?.mTubeId,
            TubeUtils.getCoverUrls(tubeInfo),
            PhotoImageSize.QUARTILE_SCREEN,
            showLabel = TubeUtils.shouldShowLabel(tubeInfo)
        )
        mProfileHistoryItemTubeName.text = tubeInfo?.mName
        mProfileHistoryItemAuthorName.text = tubeInfo?.mUser?.mName
        // This listener is set in bindData rather than bindListeners, so each rebind replaces it.
        mProfileHistoryItemAuthorName.setOnClickListener {
            val user = tubeInfo?.mUser ?: return@setOnClickListener
            val activity = activity ?: return@setOnClickListener
            UserProfileActivity.launch(activity, user.id)
        }
        ImageBinder.setHeadImage(mProfileHistoryItemAuthorImg, tubeInfo?.mUser, HeadImageSize.MIDDLE)

        // The comparison with == true treats a null relation as not followed. For example, if
        // isFollow is null and the ids differ, the button is VISIBLE; if either check is true, it
        // is GONE.
        val isFollowed = tubeInfo?.mUser?.mUserRelation?.isFollow == true
        val isMyself = UserSession.getSecret() == tubeInfo?.mUser?.id
        mProfileHistoryItemFollowBtn.visibility = if (isFollowed || isMyself) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The container follows mLastSeenEpisode, and when that is null, the stale text is hidden
        // rather than cleared.
        if (tubeInfo?.mLastSeenEpisode == null) {
            mWatchInfoContainer.visibility = View.GONE
        } else {
            mWatchInfoContainer.visibility = View.VISIBLE
        }
        tubeInfo?.mLastSeenEpisode?.let { lastSeenEpisode ->
            mTvWatchInfo.text = String.format(
                        getString(R.string.tube_watch_to_template),
                        lastSeenEpisode.mEpisodeName
                    )
        }
        // The tag shows only when a first channel exists; its name falls back to empty and its
        // color to a fixed default.
        val channel = tubeInfo?.firstChannel
        if (channel == null) {
            mTvTubeTag.visibility = View.GONE
        } else {
            mTvTubeTag.visibility = View.VISIBLE
            mTvTubeTag.text = tubeInfo?.firstChannel?.mName.orEmpty()
            // Color.parseColor throws IllegalArgumentException if mColor is present but not a
            // parseable color string.
            mTvTubeTag.setTextColor(Color.parseColor(tubeInfo?.firstChannel?.mColor ?: "#FA6400"))
        }
        mTvTubeDesc.text = tubeInfo?.mDescription

    }

    companion object {

        /**
         * Computed once when the companion initializes: 17dp horizontally and 12dp vertically,
         * applied to both sides.
         */
        val horizontalPadding = ScreenUtils.dpToPx(17f)
        val verticalPadding = ScreenUtils.dpToPx(12f)

        fun openWatchedTube(presenter: ProfileHistoryPresenter) {
            presenter.tubeInfo?.let { tubeInfo ->
                presenter.activity?.let { activity ->
                    TubeLogger.logPlayPhoto("观剧记录")
                    // The return inside the inline let calls leaves openWatchedTube itself, after
                    // the play log is written, so a null mTubeId logs but opens nothing.
                    TubeUtils.openSeriesDetail(activity, tubeInfo.mTubeId ?: return)
                }
            }
        }
    }
}
