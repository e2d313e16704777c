/*
 * Renders one watch-history entry for a tube series. onCreate wires the click handlers once, and
 * onBind fills the views from the mutable tubeInfo field, which must be set before each bind. The
 * handlers read tubeInfo when they fire, so they always act on the series bound at that moment.
 * Taps open the series detail, play the last episode, open a profile or open a channel feed. The
 * follow button starts a follow request whose disposable is tied to the presenter through
 * addDisposable.
 */
package com.velbeno.gifshow.tube2.profile.history

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.kuaishou.android.feed.config.PhotoImageSize
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.log.TubeLogger
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.utils.ViewInsetsUtils
import com.velbeno.gifshow.util.firstChannel
import com.velbeno.gifshow.util.ScreenUtils
class TubeInfoHolder : BaseCardPresenter() {
    companion object {
        /**
         * Extra touch margin in pixels around the follow button, converted from dp once and shared
         * by all holders. The horizontal value pads the left and right sides, and the vertical
         * value pads the top and bottom.
         */
        val horizontalPadding = ScreenUtils.dpToPx(17.0f)
        val verticalPadding = ScreenUtils.dpToPx(12.0f)
    }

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
     * Null leaves the text views empty and hides the watch info and the tag.
     */
    var tubeInfo: TubeInfo? = null

    override fun onCreate() {
        super.onCreate()
        mItemView.setOnClickListener {
            onHistoryClick()
        }

        mProfileHistoryItemAuthorImg.setOnClickListener {
            TubeUtils.openUserProfile(activity, tubeInfo?.mUser?.id)
        }

        mProfileHistoryItemCover.setOnClickListener {
            TubeLogger.logPlayPhoto("观剧记录")
            TubeUtils.playLastEpisode(activity, tubeInfo)
        }

        mProfileHistoryItemFollowBtn.setOnClickListener {
            // Each guard returns silently, so a missing user, user id or activity makes the tap do
            // nothing.
            val user = tubeInfo?.mUser ?: return@setOnClickListener
            val userId = user.mId ?: return@setOnClickListener
            val act = activity ?: return@setOnClickListener
            // Registering the subscription ties its disposal to the presenter's lifetime instead
            // of the click.
            addDisposable(FollowHelper.followUser(act, userId, true))
        }

        mTvTubeTag.setOnClickListener {
            val act = activity ?: return@setOnClickListener
            val channel = tubeInfo?.let { it.firstChannel } ?: return@setOnClickListener
            ChannelFeedActivity.start(act, channel)
        }
        // Enlarge the touch area of the follow button inside the item view
        ViewInsetsUtils.setExpandedClickArea(mItemView, mProfileHistoryItemFollowBtn,
                horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    override fun onBind() {
        super.onBind()
        TubeImageBinder.bindTubeCover(
                mProfileHistoryItemCover, tubeInfo?.mTubeId, TubeUtils.getCoverUrls(tubeInfo),
                PhotoImageSize.QUARTILE_SCREEN, 0, TubeUtils.shouldShowLabel(tubeInfo)
        )

        mProfileHistoryItemTubeName.text = tubeInfo?.mName

        mProfileHistoryItemAuthorName.text = tubeInfo?.mUser?.mName
        // Because this is set in onBind, each bind replaces the previous listener.
        mProfileHistoryItemAuthorName.setOnClickListener {
            val user = tubeInfo?.mUser ?: return@setOnClickListener
            val act = activity ?: return@setOnClickListener
            UserProfileActivity.launch(act, user.id)
        }
        TubeImageBinder.bindHeadImage(
                mProfileHistoryItemAuthorImg, tubeInfo?.mUser, HeadImageSize.MIDDLE
        )

        // A user without relation data counts as not followed. The button shows only for
        // unfollowed users other than the signed-in one, so your own series hides it even when
        // isFollow is false.
        val followed = tubeInfo?.mUser?.mUserRelation?.isFollow ?: false
        if (!followed && CurrentUser.getUserId() != tubeInfo?.mUser?.id) {
            mProfileHistoryItemFollowBtn.visibility = View.VISIBLE
        } else {
            mProfileHistoryItemFollowBtn.visibility = View.GONE
        }

        // Visibility and text are handled separately. With no last-seen episode, the container is
        // hidden but keeps its old text.
        if (tubeInfo?.mLastSeenEpisode == null) {
            mWatchInfoContainer.visibility = View.GONE
        } else {
            mWatchInfoContainer.visibility = View.VISIBLE
        }
        tubeInfo?.mLastSeenEpisode?.apply {
            val str = getString(R.string.tube_watch_to_template)
            mTvWatchInfo.text = String.format(str, mEpisodeName)
        }

        val channel = tubeInfo?.let { it.firstChannel }
        // With no channel, the tag is hidden. Otherwise, a missing name becomes empty and a
        // missing color falls back to #FA6400. Color.parseColor throws on strings it cannot parse,
        // so channel colors must be valid color strings.
        if (channel == null) {
            mTvTubeTag.visibility = View.GONE
        } else {
            mTvTubeTag.visibility = View.VISIBLE
            mTvTubeTag.text = channel.mName ?: ""
            mTvTubeTag.setTextColor(Color.parseColor(channel.mColor ?: "#FA6400"))
        }
        mTvTubeDesc.text = tubeInfo?.mDescription
    }

    private fun onHistoryClick() {
        // A missing tubeInfo or activity ends the click before logging. A null series id is
        // checked only after the log call, so that case still logs but does not navigate.
        val tubeInfo = tubeInfo ?: return

        val activity = activity ?: return
        TubeLogger.logClickTubeInfo("观剧记录")
        TubeUtils.openSeriesDetail(activity, tubeInfo.mTubeId ?: return)
    }
}
