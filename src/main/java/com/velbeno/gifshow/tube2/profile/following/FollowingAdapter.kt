/*
 * Builds the rows of the following list. Each holder inflates item_user_follow_list and shares
 * that view between two presenters: the follower row presenter is added first, then
 * FollowingItemPresenter, which changes some of the row's visibility.
 */
package com.velbeno.gifshow.tube2.profile.following

import android.view.ViewGroup
import com.kuaishou.android.model.user.User
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.profile.follower.FollowerItemPresenter
import com.velbeno.utility.ViewUtils
class FollowingAdapter : RecyclerAdapter<User>() {
    override fun createHolder(parent: ViewGroup?, viewType: Int): PresenterHolder {
        val view = ViewUtils.inflate(parent, R.layout.item_user_follow_list)
        val presenter = PresenterV2()
        presenter.add(FollowerItemPresenter())
        presenter.add(FollowingItemPresenter())
        return PresenterHolder(view, presenter)
    }
}
