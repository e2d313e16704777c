/*
 * Fills a user profile header (avatar, verified badge, follower and following counts, name, intro
 * and label chips) from the User held by a subclass-supplied view model. onCreate configures the
 * views once: it loads a custom font for the counters, sets up a centered chips layout for tags
 * and wires the verified badge to a hint bubble. onBind registers a LiveData observer tied to the
 * given lifecycle owner. Every user it receives, including null, is rendered by bindUser, which
 * subclasses may extend. The presenter is also the tag adapter's click listener, and its default
 * handler is empty.
 */
package com.velbeno.gifshow.tube2.profile.base

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.tube2.widget.BubbleHintStyleFragment
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.NumberFormatter
import com.velbeno.widget.text.FoldingTextView

abstract class UserProfilePresenter(private val lifecycleOwner: LifecycleOwner) :
    BasePresenter(), ProfileTagAdapter.TagClickListener {

    val mAvatar: KwaiImageView by bindView(R.id.avatar)
    private val mIvVerified: ImageView by bindView(R.id.iv_author)
    protected val mFollowingParent: View by bindView(R.id.following_layout)
    protected val mFollowerParent: View by bindView(R.id.follower_layout)

    private val mTvFollower: TextView by bindView(R.id.follower)
    val mTvNewFollower: TextView by bindView(R.id.new_follower)
    private val mTvFollowing: TextView by bindView(R.id.following)
    val mTvUserName: TextView by bindView(R.id.profile_user_name)
    private val mTvUserIntroWrapper: View by bindView(R.id.profile_intro_wrapper)
    val mTvUserIntro: FoldingTextView by bindView(R.id.profile_intro)

    private val mRecyclerTags: RecyclerView by bindView(R.id.profile_tags)
    /**
     * The adapter is created on first access in onCreate and reused across binds. It receives this
     * presenter as listener, so onTagClick overrides get the tag taps.
     */
    private val mAdapter by lazy { ProfileTagAdapter(this) }

    /**
     * When this is null, onBind observes nothing and the views keep what they last showed.
     */
    abstract val profileViewModel: UserViewModel?

    private var typeface: Typeface? = null

    override fun onCreate() {
        super.onCreate()

        // A failed font load is swallowed and typeface stays null, so the counter TextViews fall
        // back to the default typeface.
        try {
            typeface = Typeface.createFromAsset(
                getResources()?.assets,
                "alte-din.ttf"
            )
        } catch (e: Exception) {
        }

        // This adds 10dp gaps between chips and between rows. It is called only here, because each
        // addItemDecoration call would stack another spacing.
        mRecyclerTags.addItemDecoration(
            SpacingItemDecoration(
                horizontalSpacing,
                verticalSpacing
            )
        )

        val layoutManager =
            ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.CENTER_VERTICAL)
                .setGravityResolver(CenterAlignStrategy)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build()
        mRecyclerTags.layoutManager = layoutManager
        mRecyclerTags.adapter = mAdapter

        // These lines must run after the font load above so the counters get the loaded typeface.
        mTvNewFollower.typeface = typeface
        mTvFollower.typeface = typeface
        mTvFollowing.typeface = typeface

        mAvatar.setPlaceHolderImage(R.drawable.theatre_profile_avatar_placeholder)
        // Tapping the badge shows a black hint bubble with the author string, anchored to the
        // badge view.
        mIvVerified.setOnClickListener {
            BubbleHintStyleFragment.show(
                it,
                getResources()?.getString(R.string.tube_profile_author),
                true,
                0,
                0,
                "showVerifyPop",
                BubbleHintStyleFragment.BackgroundColorType.BLACK,
                0
            )
        }
    }

    /**
     * The method is final, so subclasses change rendering through bindUser instead. LiveData
     * delivers the current value once the owner is at least started, then each later change.
     */
    final override fun onBind() {
        super.onBind()

        profileViewModel?.getUserLiveData()?.observe(lifecycleOwner, Observer {
            bindUser(it)
        })
    }

    open fun bindUser(user: User?) {
        // A null user clears the avatar by binding a null URL. The cast selects the String?
        // overload of bindUrl.
        if (user == null) {
            mAvatar.bindUrl(null as String?)
        } else {
            ImageBinder.setHeadImage(mAvatar, user, HeadImageSize.BIG)
        }

        if (user != null && user.mIsAuthor) {
            mIvVerified.visibility = View.VISIBLE
        } else {
            mIvVerified.visibility = View.GONE
        }

        // Missing counts show as 0, and negative counts are clamped to "0". For example, a
        // followCount of -1 shows 0, while 0 or more goes through NumberFormatter.
        mTvFollowing.text = StringBuilder().apply {
            val followCount = user?.mUserCounts?.followCount ?: 0L
            if (followCount < 0) {
                append("0")
            } else {
                append(NumberFormatter.format(followCount))
            }
        }.toString()

        mTvFollower.text = StringBuilder().apply {
            val fanCount = user?.mUserCounts?.fanCount ?: 0L
            if (fanCount < 0) {
                append("0")
            } else {
                append(NumberFormatter.format(fanCount))
            }
        }.toString()

        mTvUserName.text = user?.name

        // A null or empty signature falls back to the default intro string, with 3 passed as the
        // folding argument.
        mTvUserIntro.setFoldingText(
            if (user?.mSignature.isNullOrEmpty()) getString(R.string.login_edit_profile_item_default_intro)
            else user?.mSignature,
            3
        )

        val tags = user?.mUserLabelNames
        // The tag row is hidden for a null user or an empty label list. Otherwise the adapter's
        // list is replaced and every chip is redrawn.
        if (tags.isNullOrEmpty()) {
            mRecyclerTags.visibility = View.GONE
        } else {
            mRecyclerTags.visibility = View.VISIBLE
            mAdapter.setList(tags)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This default does nothing, and subclasses override it to react to tag taps.
     */
    override fun onTagClick() {
    }

    companion object {
        /**
         * The value is converted to pixels once, when the companion object is initialized.
         */
        private val horizontalSpacing = ScreenUtils.dpToPx(10f)
        private val verticalSpacing = ScreenUtils.dpToPx(10f)

        // Centers every tag within its row.
        private object CenterAlignStrategy : IChildGravityResolver {
            override fun getItemGravity(position: Int): Int {
                return Gravity.CENTER
            }
        }
    }

}
