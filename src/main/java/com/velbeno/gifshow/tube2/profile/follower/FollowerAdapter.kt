/*
 * Builds every follower row from one layout shared by two presenters: FollowerItemPresenter draws
 * the user's details, and FollowButtonPresenter shows either the follow button or the
 * mutual-follow mark.
 */
package com.velbeno.gifshow.tube2.profile.follower

import android.view.ViewGroup
import com.kuaishou.android.model.user.User
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
class FollowerAdapter : RecyclerAdapter<User>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
        val itemView = ViewUtils.inflate(parent, TubeResources.LayoutRes.item_user_follow_list)
        val presenterV2 = PresenterV2()
        presenterV2.add(FollowerItemPresenter())
        presenterV2.add(FollowButtonPresenter())
        return PresenterHolder(itemView, presenterV2)
    }

}
