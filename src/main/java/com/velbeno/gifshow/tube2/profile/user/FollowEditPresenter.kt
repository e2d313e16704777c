/*
 * Switches the profile header between an edit control and a follow control, depending on whether
 * the bound user is the signed-in user. On the user's own profile, the edit button opens the login
 * plugin's edit-info flow. Several other views forward throttled clicks to that button through
 * callOnClick, so the edit flow lives in one listener. On another user's profile, the follow
 * button shows the current state and either follows directly or asks for confirmation before
 * unfollowing; both paths go through toggleFollow and FollowHelper. The typeface and view
 * model come from public properties that the caller assigns.
 */
package com.velbeno.gifshow.tube2.profile.user

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.eldero.logininterface.LoginPlugin
import com.jakewharton.rxbinding2.view.RxView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.tube2.profile.base.ProfileBasePresenter
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.utils.isCurrentUser
import com.velbeno.gifshow.widget.OptionDialogFragment
import com.velbeno.utility.plugin.PluginManager
import java.util.concurrent.TimeUnit

class FollowEditPresenter(lifecycleOwner: LifecycleOwner,
                          private val fragmentManager: FragmentManager
) : ProfileBasePresenter(lifecycleOwner) {

    private val followButton by bindView<TextView>(R.id.profile_follow_btn)
    /**
     * All edit clicks end up here, either directly or through callOnClick from the other edit
     * views.
     */
    val editButton by bindView<TextView>(R.id.profile_edit_button)

    /**
     * Recomputed on every bindUser and read by triggerEdit.
     */
    private var isSelfProfile = false
    override var profileViewModel: UserViewModel? = null
    override var typeface: Typeface? = null

    override fun bindUser(user: User?) {
        super.bindUser(user)
        // isCurrentUser is called on a nullable User, so a null user is handled by that extension.
        isSelfProfile = user.isCurrentUser()
        if (isSelfProfile) {
            editButton.visibility = View.VISIBLE
            followButton.visibility = View.GONE

            editButton.setOnClickListener {
                val activity = this.activity
                if (activity != null) {
                    // If the user cannot be turned into an edit model, the click does nothing.
                    val params = TubeUtils.toEditProfileModel(user) ?: return@setOnClickListener
                    PluginManager.get<LoginPlugin>(LoginPlugin::class.java).startEditInfo(activity, params)
                }
            }

            // On the user's own profile these views open the profile editor as well.
            addDisposableIfNotNull(
                    RxView.clicks(mAvatar)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe({
                                // Forwards to the edit button only while the presenter still has
                                // an activity.
                                if (activity != null) {
                                    editButton.callOnClick()
                                }
                            }, {}))

            addDisposableIfNotNull(
                    RxView.clicks(mAvatar)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe({ editButton.callOnClick() }, {}))
            // throttleFirst passes the first click and drops the rest for one second; taps at 0 ms
            // and 400 ms open the editor once.
            addDisposableIfNotNull(
                    RxView.clicks(mTvUserName)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe({ editButton.callOnClick() }, {}))
            addDisposableIfNotNull(
                    RxView.clicks(mTvUserIntro)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe({ editButton.callOnClick() }, {}))
        } else {
            editButton.visibility = View.GONE
            followButton.visibility = View.VISIBLE

            // A user who is followed or has a pending request gets a confirmation dialog first.
            // Anyone else, including a null user, goes straight to a follow attempt.
            followButton.setOnClickListener {
                if (user != null && user.isFollowingOrFollowRequesting()) {
                    showUnfollowDialog(this, user)
                } else {
                    toggleFollow(this, user, true)
                }
            }

            // With a null user, the button keeps whatever text and background it already had.
            if (user != null) {
                if (!user.isFollowingOrFollowRequesting()) {
                    followButton.setText(R.string.tube_follow)
                    followButton.setBackgroundResource(R.drawable.tube_bg_follow_btn)
                } else {
                    followButton.setText(R.string.tube_followed)
                    followButton.setBackgroundResource(R.drawable.tube_bg_followed_btn)
                }
            }
        }
    }

    override fun triggerEdit() {
        // Forwards only on the user's own profile; on anyone else's, the call does nothing.
        if (isSelfProfile) {
            editButton.callOnClick()
        }
    }

    companion object {
        private fun showUnfollowDialog(presenter: FollowEditPresenter, user: User?) {
            OptionDialogFragment.Builder()
                    .addItem(OptionDialogFragment.OptionItem(1, presenter.resources?.getString(R.string.tube_unfollow_user)
                            ?: "停止关注"))
                    .setListener(object : OptionDialogFragment.OptionItemClickListener {
                        override fun onOptionSelected() {
                            // Choosing the only option unfollows.
                            toggleFollow(presenter, user, false)
                        }
                    })
                    .build()
                    .show(presenter.fragmentManager, "unfollow")
        }

        private fun toggleFollow(presenter: FollowEditPresenter, user: User?, follow: Boolean) {
            // A null user or a null id sends no request.
            val id = user?.id
            if (id != null) {
                presenter.run {
                    // The disposable returned by FollowHelper is kept only if it is not null.
                    addDisposableIfNotNull(FollowHelper.followUser(activity!!, id, follow))
                }
            }
        }
    }
}
