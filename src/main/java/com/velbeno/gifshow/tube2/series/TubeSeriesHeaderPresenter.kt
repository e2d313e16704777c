/*
 * Renders the header card of a series page: the title, channel tags, author, view count and
 * status, last-watched line, and the play, sort-order and follow controls. onBind fills every view
 * from the TubeInfo inside model, then wires the click listeners and three subscriptions. A
 * fragment RESUME redraws the count and watch lines. TubeLastSeenEpisodeChange events for this series
 * update its stored last-seen episode, and FollowStateChangeEvent for the author updates the
 * follow flag and redraws the button. model must hold a tubeInfo before onBind, because most
 * reads go through requireTubeInfo, which throws otherwise.
 */
package com.velbeno.gifshow.tube2.series

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.model.music.Playscript
import com.kuaishou.android.model.user.User
import com.kwai.async.AppSchedulers
import com.trello.rxlifecycle3.android.FragmentEvent
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.feed.ChannelFeedActivity
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.tube2.utils.SeriesOrder
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.isFollowed
import com.velbeno.gifshow.recycler.fragment.ResumeAwareFragment
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.gifshow.widget.OptionDialogFragment
import com.velbeno.gifshow.widget.DebouncedClickListener
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.NumberFormatter
class TubeSeriesHeaderPresenter : BaseCardPresenter() {

    /**
     * Must be assigned before mItem is first read, because mItem caches whatever tubeInfo this
     * holds at that moment.
     */
    @JvmField
    var model: TubeHeaderData? = null
    /**
     * Source of lifecycle events for the resume refresh and of the fragment manager used by the
     * unfollow dialog.
     */
    @JvmField
    var fragment: ResumeAwareFragment<*>? = null

    private val titleView: TextView by bindView(R.id.title)
    private val avatarView: KwaiImageView by bindView(R.id.avatar)
    private val userName: TextView by bindView(R.id.user_name)
    private val followBtn: TextView by bindView(R.id.follow_btn)
    private val tubeInfoView: TextView by bindView(R.id.series_info)
    private val mTubeDesc: TextView by bindView(R.id.series_desc)
    private val mPlayBtn: View by bindView(R.id.play_btn_container)
    private val watchInfoView: TextView by bindView(R.id.watch_info)
    private val tabRecyclerView: RecyclerView by bindView(R.id.tab_recycler)
    private val orderLayout: View by bindView(R.id.order_layout)
    private val orderView: TextView by bindView(R.id.order_text)
    private val orderIconView: ImageView by bindView(R.id.order_icon)

    /**
     * Lazy and read-only, so it is resolved on first access and kept for the presenter's life;
     * assigning model later does not change it.
     */
    private val mItem: TubeInfo? by lazy { model?.tubeInfo }

    private val tagAdapter: TagAdapter by lazy {
        TagAdapter()
    }

    /**
     * false means normal order. Each tap on orderLayout flips it, and onBind never resets it.
     */
    private var reverseOrder = false

    override fun onBind() {
        super.onBind()

        // A null name shows as empty text rather than the literal "null".
        titleView.text = requireTubeInfo().mName ?: ""

        //bindTagListInfo
        val channels = requireTubeInfo().mChannels
        // A horizontal layout keeps all channel tags in one scrolling row.
        tabRecyclerView.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        tabRecyclerView.adapter = tagAdapter

        // updateChannels treats null channels as an empty list, so no tags are shown.
        tagAdapter.updateChannels(channels)
        userName.text = requireTubeInfo().mUser?.mName
        //end of bindTagListInfo

        refreshCountInfo()
        mTubeDesc.text = requireTubeInfo().mDescription ?: ""

        //start bind watch info
        refreshWatchInfo()
        // end bind watch info

        TubeImageBinder.bindHeadImage(avatarView, getTubeInfo()?.mUser, HeadImageSize.MIDDLE)
        mPlayBtn.setOnClickListener(object : DebouncedClickListener() {
            override fun onThrottledClick(view: View) {
                val activity = this@TubeSeriesHeaderPresenter.activity ?: return
                ActionLogger.logAction("CLICK_PLAY_BUTTON")
                if (requireTubeInfo().mLastSeenEpisode != null) {
                    requireTubeInfo().mLastSeenEpisode?.let {
                        TubeDetailLauncher.launchWithId(activity, it.mPhotoId)
                    }
                } else {
                    val episodeInfo = requireTubeInfo().mFirstEpisode ?: return
                    TubeDetailLauncher.launchWithId(activity, episodeInfo.mPhotoId)
                }
            }
        })
        // Every RESUME re-reads the count and watch text, so progress made in the detail screen
        // shows on return. Errors from this stream are ignored.
        addDisposable(fragment?.lifecycle()?.subscribe({ event ->
            if (event == FragmentEvent.RESUME) {
                refreshWatchInfo()
                refreshCountInfo()
            }
        }, {

        }))
        //order layout
        orderLayout.setOnClickListener {
            // The flag flips first, so the posted SeriesOrder, the label and the icon all carry
            // the new value. For example, the first tap posts true and shows reverse_order with
            // the "last" icon.
            reverseOrder = !reverseOrder
            EventBus.post(SeriesOrder(reverseOrder))
            orderView.text = getString(if (reverseOrder) R.string.reverse_order else R.string.order)
            orderIconView.setImageDrawable(if (reverseOrder) resources?.getDrawable(R.drawable.theatre_detail_icon_last) else resources?.getDrawable(R.drawable.theatre_detail_icon_first))
            ActionLogger.logAction("CLICK_SORT")
        }

        // Only events whose tube id matches this series pass. The update runs on the main thread
        // and only stores the episode; the watch text is redrawn at the next RESUME.
        addDisposable(EventBus.observe(TubeLastSeenEpisodeChange::class.java).filter {
            it.tubeMeta.mTubeInfo.mTubeId == requireTubeInfo().mTubeId
        }.observeOn(AppSchedulers.MAIN).subscribe({
            requireTubeInfo().mLastSeenEpisode = it.tubeMeta.mTubeEpisodeInfo
        }, {}))
        // end bind last seen

        // start bind right follow button

        refreshFollowButton()
        followBtn.setOnClickListener {
            // When already followed, the tap opens the unfollow dialog. Otherwise it follows the
            // author, but only if the author has an id.
            if (getTubeInfo()!!.isFollowed()) {
                showUnfollowDialog(getTubeInfo()?.mUser)
            } else {
                requireTubeInfo().mUser?.mId?.let {
                    addDisposable(
                        FollowHelper.followUser(activity!!, it, true)
                    )
                }
            }
        }

        // Events for other users are dropped. The new follow state is written onto the author's
        // relation before the button is redrawn, so refreshFollowButton reads it.
        addDisposable(EventBus.observe(FollowStateChangeEvent::class.java).filter {
            it.userId == getTubeInfo()?.mUser?.mId
        }.subscribe({
            getTubeInfo()?.mUser?.mUserRelation?.isFollow = it.isFollow
            refreshFollowButton()
        }, {}))
        avatarView.setOnClickListener {
            openUserProfile()
        }
        userName.setOnClickListener {
            openUserProfile()
        }


        //end bind

    }

    /**
     * The text and colour both come from isSeriesFollowed. The button is hidden when the author is
     * the current user, and nothing here makes it visible again.
     */
    private fun refreshFollowButton() {
        followBtn.text = if (getTubeInfo()!!.isFollowed()) resources?.getString(R.string.followed) else resources?.getString(
            R.string.execute_follow
        )
        if (getTubeInfo()!!.isFollowed()) {
            followBtn.setTextColor(resources!!.getColor(R.color.followed_text_color))
        } else {
            followBtn.setTextColor(resources!!.getColor(R.color.title_color))
        }
        if (CurrentUser.getUserId() == getTubeInfo()?.mUser?.id) {
            followBtn.visibility = View.GONE
        }
    }

    /**
     * Produces "label count   status": the view-count label in the subtitle colour, one space, the
     * formatted count in the title colour with the extra true flag, three spaces, then
     * buildSeriesStatus.
     */
    private fun refreshCountInfo() {
        val tubeInfoText = SpannableStringBuilder()
            .append(
                TubeUtils.createColoredText(
                    getString(R.string.tube_tag_view_count),
                    R.color.sub_title_color
                )
            )
            .append(" ")
            .append(
                TubeUtils.createColoredText(
                    NumberFormatter.format(requireTubeInfo().mViewCount),
                    R.color.title_color,
                    true
                )
            )
            .append("   ")
            .append(buildSeriesStatus())
        tubeInfoView.text = tubeInfoText
    }

    /**
     * A finished series shows series_over plus the total episode count formatted into its
     * template. An ongoing one shows the updated-to template formatted with a single space,
     * followed by the last episode name, or nothing when that name is null.
     */
    private fun buildSeriesStatus(): SpannableStringBuilder {
        return if (requireTubeInfo().isFinished) {
            SpannableStringBuilder()
                .append(
                    TubeUtils.createColoredText(
                        getString(R.string.series_over),
                        R.color.sub_title_color
                    )
                )
                .append(" ")
                .append(
                    TubeUtils.createColoredText(
                        String.format(
                            getString(R.string.tube_square_all_photo_count),
                            requireTubeInfo().mTotalEpisodeCount
                        ),
                        R.color.title_color,
                        true
                    )
                )
        } else {
            SpannableStringBuilder()
                .append(
                    TubeUtils.createColoredText(
                        String.format(
                            getString(
                                R.string
                                    .tube_square_cell_updated_to
                            ), " "
                        ),
                        R.color.sub_title_color
                    )
                )
                .append(
                    TubeUtils.createColoredText(
                        requireTubeInfo().mLastEpisodeName ?: "",
                        R.color.title_color,
                        true
                    )
                )
        }

    }

    /**
     * When there is no last-seen episode or it has no name, the view keeps whatever text it
     * already had.
     */
    private fun refreshWatchInfo() {
        requireTubeInfo().mLastSeenEpisode?.mEpisodeName?.let { name ->
            val watchInfoText = SpannableStringBuilder()
                .append(
                    TubeUtils.createColoredText(
                        String.format(getString(R.string.tube_square_last_watch), name),
                        R.color.sub_title_color
                    )
                )
            watchInfoView.text = watchInfoText
        }
    }

    /**
     * Holds the tag label and the clickable container of one tube_tag_item row.
     */
    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagView: TextView by ViewBinder.bind(this, R.id.tag)
        val layoutContainer: View by ViewBinder.bind(this, R.id.layout_container)
    }

    inner class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var channels: List<Playscript.Channel> = emptyList()

        /**
         * Compares by list equality, so an equal list skips notifyDataSetChanged; null is stored
         * as an empty list.
         */
        fun updateChannels(channels: List<Playscript.Channel>?) {
            if (this.channels != channels) {
                this.channels = channels ?: emptyList()
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                ViewUtils.inflate(parent, R.layout.tube_tag_item)
            return TagViewHolder(
                view
            )
        }

        override fun getItemCount(): Int {
            return channels.size
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates TagViewHolder.
            val tagViewHolder = holder as TagViewHolder
            val channel = channels[position]
            // Tags display with a leading '#', for example a channel named X shows as "#X".
            tagViewHolder.tagView.text = "#" + channel.mName
            tagViewHolder.layoutContainer.setOnClickListener {
                ActionLogger.logAction("CLICK_TAG")
                ChannelFeedActivity.start(activity!!, channel)

            }
        }
    }

    /**
     * A single-option dialog; choosing the option calls openUserPage for this author.
     */
    private fun showUnfollowDialog(user: User?) {
        OptionDialogFragment.Builder()
            .addItem(OptionDialogFragment.OptionItem(1, resources?.getString(R.string.tube_unfollow_user) ?: "停止关注"))
            .setListener(object : OptionDialogFragment.OptionItemClickListener {
                override fun onOptionSelected() {
                    openUserPage(user, false)
                }

            })
            .build().show(fragment?.fragmentManager ?: return, "unfollow")
    }

    /**
     * Does nothing when there is no tube info, author or activity. Otherwise it logs the click and
     * opens the author's profile by id.
     */
    private fun openUserProfile() {
        getTubeInfo()?.let { it ->
            it.mUser?.let {
                val activity = this.activity ?: return
                ActionLogger.logAction("CLICK_PROFILE")
                UserProfileActivity.launch(activity, it.id)
            }
        }

    }

    /**
     * Calls followUser with false for the user's id. It is a no-op when the user or id is null.
     */
    private fun openUserPage(user: User?, followSource: Boolean) {
        user?.id?.let {
            addDisposable(
                FollowHelper.followUser(activity!!, it, false)
            )
        }
    }

    private fun getTubeInfo(): TubeInfo? {
        return mItem
    }

    /**
     * Non-null accessor; it throws a NullPointerException when model had no tubeInfo at first
     * access.
     */
    private fun requireTubeInfo(): TubeInfo {
        return getTubeInfo()!!
    }
}
