/*
 * Dialog listener that, on any item click, asks the given FollowPresenter to unfollow the stored
 * user.
 */
package com.velbeno.gifshow.tube2.profile.user

import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.widget.ListDialogFragment

class UnfollowDialogListener(
        private val presenter: FollowPresenter,
        private val user: User?) : ListDialogFragment.OnItemClickListener {
    override fun onItemClick() {
        presenter.followUser(user, false)
    }
}
