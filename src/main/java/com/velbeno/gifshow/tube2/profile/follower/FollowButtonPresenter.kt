/*
 * Switches a follower row between a follow button and a mutual-follow mark with an arrow,
 * depending on whether the user is already followed or requested. A tap asks FollowHelper to
 * follow that user. This presenter does not switch the views after the tap; they change only on a
 * later bind.
 */
package com.velbeno.gifshow.tube2.profile.follower

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.util.FollowHelper

class FollowButtonPresenter: BasePresenter() {

    private val mFollowBtn: LinearLayout by bindView(TubeResources.IdRes.follow_button)
    private val mTvMutualFollow: TextView by bindView(TubeResources.IdRes.tv_mutual_follow)
    private val mIvArrow: ImageView by bindView(TubeResources.IdRes.iv_arrow)

    var user: User? = null

    override fun onCreate() {
        super.onCreate()

        mFollowBtn.setOnClickListener {
            val currentUser = user ?: return@setOnClickListener
            val userId = currentUser.id ?: return@setOnClickListener
            // Any disposable that is returned is kept with the presenter, which ties the request
            // to the presenter's lifetime.
            addDisposableIfNotNull(
                FollowHelper.followUser(activity!!, userId, true)
            )
        }
    }

    override fun onBind() {
        super.onBind()
        if (user?.isFollowingOrFollowRequesting == true) {
            mTvMutualFollow.visibility = View.VISIBLE
            mIvArrow.visibility = View.VISIBLE
            mFollowBtn.visibility = View.GONE
        } else {
            mFollowBtn.visibility = View.VISIBLE
            mTvMutualFollow.visibility = View.GONE
            mIvArrow.visibility = View.GONE
        }
    }

}
