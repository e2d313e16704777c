/*
 * Builds each row of a user list: every holder inflates the follow-list item layout and attaches a
 * presenter group holding a user presenter and a follow-button presenter, both working on that
 * same row view.
 */
package com.velbeno.gifshow.tube2.profile.follower

import android.view.ViewGroup
import com.kuaishou.android.model.user.User
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.TubeResources.ResourceLayout
import com.velbeno.utility.ViewUtils

class FollowerListAdapter : RecyclerAdapter<User>() {

    /**
     * The viewType is ignored, so every row gets this one layout and presenter pair.
     */
    override fun createHolder(parent: ViewGroup?, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(ViewUtils.inflate(parent, ResourceLayout.item_user_follow_list), PresenterV2().apply {
            add(FollowerUserPresenter())
            add(FollowButtonPresenter())
        })
    }
}
