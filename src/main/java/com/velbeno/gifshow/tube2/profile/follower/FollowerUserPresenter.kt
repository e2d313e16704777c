/*
 * Fills one user row. onCreate runs once to set the avatar placeholder and a click handler, and
 * onBind redraws the background, avatar, name and signature from the current user. The click
 * handler reads the user field when tapped rather than capturing it, so after a rebind it opens
 * the newly bound user's profile.
 */
package com.velbeno.gifshow.tube2.profile.follower

import android.view.View
import android.widget.TextView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources.ResourceDrawable
import com.velbeno.gifshow.tube2.TubeResources.ResourceId
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.util.ImageBinder

class FollowerUserPresenter : BasePresenter() {

    /**
     * While null, onBind only sets the plain background and leaves the avatar and texts from the
     * previous bind.
     */
    @JvmField
    var user: User? = null

    private val itemView: View by bindView(ResourceId.item_view)
    private val avatar: KwaiImageView by bindView(ResourceId.avatar)
    private val tvName: TextView by bindView(ResourceId.tv_name)
    private val tvSignature: TextView by bindView(ResourceId.tv_signature)

    override fun onCreate() {
        super.onCreate()

        avatar.setPlaceHolderImage(ResourceDrawable.theatre_profile_avatar_placeholder)

        itemView.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            // A tap does nothing if there is no activity, or if the user or its id is null.
            UserProfileActivity.launch(activity, user?.id ?: return@setOnClickListener)
        }
    }

    override fun onBind() {
        super.onBind()

        // A null user and a false flag both pick the plain background.
        itemView.setBackgroundResource(if (user?.mIsNewFans == true) ResourceDrawable.tube_user_new_follow_item_bg else ResourceDrawable.tube_user_follow_item_bg)

        user?.run {
            ImageBinder.setHeadImage(this@FollowerUserPresenter.avatar, this, HeadImageSize.MIDDLE)
            tvName.text = name
            if (mSignature.isNullOrEmpty()) {
                tvSignature.visibility = View.GONE
            } else {
                tvSignature.visibility = View.VISIBLE
                tvSignature.text = mSignature
            }
        }
    }
}
