/*
 * Controls the follow-status views in a followed-user row. When the row is bound, it hides the
 * follow button and shows the arrow. On each update it shows the mutual-follow label only when the
 * user is followed (or a follow request is pending) and the user is also a fan.
 */
package com.velbeno.gifshow.tube2.profile.following

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources

class FollowStatusPresenter : BasePresenter() {

    @JvmField
    var user : User?  = null

    private val followButton : LinearLayout by bindView(TubeResources.ResourceId.follow_button)

    private val mutualFollowView : TextView by bindView(TubeResources.ResourceId.tv_mutual_follow)

    private val arrow : ImageView by bindView(TubeResources.ResourceId.iv_arrow)

    override fun onBind() {
        super.onBind()

        followButton.visibility = View.GONE
        arrow.visibility = View.VISIBLE
    }

    override fun onUpdate() {
        super.onUpdate()
        // If user or mUserRelation is null, the `== true` checks are false and the label is
        // hidden. For example, isFan true but not following leaves it hidden.
        if (user?.isFollowingOrFollowRequesting() == true && user?.mUserRelation?.isFan == true){
            mutualFollowView.visibility = View.VISIBLE
        } else {
            mutualFollowView.visibility = View.GONE
        }
    }

}
