/*
 * Adjusts a following-list row. When created, it hides the follow button and shows the arrow. On
 * every bind, it shows the mutual-follow label only for a user who is followed (or requested) and
 * is also a fan.
 */
package com.velbeno.gifshow.tube2.profile.following

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.R

class FollowingItemPresenter : BasePresenter() {
    @JvmField
    var user: User? = null

    private val mFollowBtn: LinearLayout by bindView(R.id.follow_button)
    private val mTvMutualFollow: TextView by bindView(R.id.tv_mutual_follow)
    private val mIvArrow: ImageView by bindView(R.id.iv_arrow)

    override fun onCreate() {
        super.onCreate()
        // the follow button is hidden, the arrow is shown instead
        mFollowBtn.visibility = View.GONE
        mIvArrow.visibility = View.VISIBLE
    }

    override fun onBind() {
        super.onBind()
        // Both checks compare with true, so a null user, a null relation or a false flag all fall
        // to GONE. The else branch matters because bound rows can hold an earlier VISIBLE.
        if (user?.isFollowingOrFollowRequesting == true
                && user?.mUserRelation?.isFan == true) {
            mTvMutualFollow.visibility = View.VISIBLE
        } else {
            mTvMutualFollow.visibility = View.GONE
        }
    }
}
