/*
 * Fills one follower row from its User: the avatar, the name, an optional signature line and a
 * background that differs for new fans. Tapping the row opens that user's profile. The user field
 * must be set before onBind, which reads it once for each bind.
 */
package com.velbeno.gifshow.tube2.profile.follower

import android.view.View
import android.widget.TextView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity

class FollowerItemPresenter : BasePresenter() {
    private val mItemView: View by bindView(TubeResources.IdRes.item_view)
    private val mAvatar: KwaiImageView by bindView(TubeResources.IdRes.avatar)
    private val mTvName: TextView by bindView(TubeResources.IdRes.tv_name)
    private val mTvSignature: TextView by bindView(TubeResources.IdRes.tv_signature)

    @JvmField
    var user: User? = null

    override fun onCreate() {
        super.onCreate()
        mAvatar.setPlaceHolderImage(TubeResources.DrawableRes.theatre_profile_avatar_placeholder)
        mItemView.setOnClickListener {
            // The tap is ignored when the presenter has no activity or when the user or its id is
            // missing.
            val context = activity ?: return@setOnClickListener
            val userId = user?.id ?: return@setOnClickListener
            UserProfileActivity.launch(context, userId)
        }
    }

    override fun onBind() {
        super.onBind()
        val user = user
        // The background is set before the null check, so a row with no user still gets the
        // ordinary background instead of keeping the one from an earlier bind.
        mItemView.setBackgroundResource(
            if (user?.mIsNewFans == true) {
                TubeResources.DrawableRes.tube_user_new_follow_item_bg
            } else {
                TubeResources.DrawableRes.tube_user_follow_item_bg
            }
        )
        if (user == null) {
            return
        }

        mAvatar.bindUrls(user.avatars)
        mTvName.text = user.name
        if (user.mSignature.isNullOrEmpty()) {
            mTvSignature.visibility = View.GONE
        } else {
            mTvSignature.visibility = View.VISIBLE
            mTvSignature.text = user.mSignature
        }
    }
}
