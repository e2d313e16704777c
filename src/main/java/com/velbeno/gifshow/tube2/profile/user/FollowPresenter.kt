/*
 * Drives the follow and edit controls in a user profile header. bindUser asks
 * TubeUtils.isCurrentUser whether the shown user is the signed-in one. If so, it shows the edit
 * button, which opens the editor through LoginPlugin, and routes avatar, name and intro clicks to
 * that button. Otherwise it shows a follow button styled by the current follow state. A tap on
 * that button either follows the user at once or opens an unfollow dialog, whose
 * UnfollowDialogListener calls followUser with false. isSelfProfile is set in bindUser and read by
 * onTagClick.
 */
package com.velbeno.gifshow.tube2.profile.user

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.eldero.logininterface.LoginPlugin
import com.jakewharton.rxbinding2.view.RxView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.tube2.profile.base.UserProfilePresenter
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.widget.ListDialogFragment
import com.velbeno.gifshow.widget.ListDialogFragment.MenuItem2 as MenuItem
import com.velbeno.utility.plugin.PluginManager
import java.util.concurrent.TimeUnit

class FollowPresenter(lifecycleOwner: LifecycleOwner, private val fragmentManager: FragmentManager)
    : UserProfilePresenter(lifecycleOwner) {
    private val mTvFollow: TextView by bindView(TubeResources.ResourceId.profile_follow_btn)
    val mTvEdit: TextView by bindView(TubeResources.ResourceId.profile_edit_button)
    /**
     * Reset on every bindUser call and false until the first one, so onTagClick does nothing
     * before a user is bound.
     */
    private var isSelfProfile = false
    /**
     * Assigned from outside and exposed to the base class as profileViewModel; it is null until
     * set.
     */
    @JvmField
    var profilePresenter: UserViewModel? = null
    override val profileViewModel: UserViewModel?
        get() = profilePresenter

    override fun bindUser(user: User?) {
        super.bindUser(user)
        isSelfProfile = TubeUtils.isCurrentUser(user)
        if (isSelfProfile) {
            mTvEdit.visibility = View.VISIBLE
            mTvFollow.visibility = View.GONE
            mTvEdit.setOnClickListener {
                activity?.apply {
                    // If the user cannot be turned into an edit model, the tap is dropped without
                    // feedback.
                    val loginUserModel = TubeUtils.toEditProfileModel(user)
                            ?: return@apply
                    PluginManager.get(LoginPlugin::class.java)
                            .startEditInfo(this, loginUserModel)
                }
            }
            // On the own profile, tapping the header views opens the profile editor
            addDisposable(RxView
                    .clicks(mAvatar as View)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe({
                        // Skips the redirect when no activity is attached.
                        activity ?: return@subscribe
                        mTvEdit.callOnClick()
                    }, FollowErrorConsumer))
            addDisposable(RxView
                    .clicks(mAvatar as View)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe({
                        mTvEdit.callOnClick()
                    }, FollowClickConsumer))
            // throttleFirst lets the first click through and drops later ones for one second, so
            // taps at 0 ms and 600 ms open the editor once.
            addDisposable(RxView
                    .clicks(mTvUserName as View)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe({
                        mTvEdit.callOnClick()
                    }, FollowTextClickConsumer))
            addDisposable(RxView
                    .clicks(mTvUserIntro as View)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe({
                        mTvEdit.callOnClick()
                    }, FollowEditClickConsumer))
        } else {
            mTvEdit.visibility = View.GONE
            mTvFollow.visibility = View.VISIBLE
            // Follow state is read at tap time, not bind time. Following or requesting opens the
            // unfollow dialog; any other state follows.
            mTvFollow.setOnClickListener {
                if (user?.isFollowingOrFollowRequesting() == true) {
                    showUnfollowDialog(user)
                } else {
                    followUser(user)
                }
            }
            // The styling reflects the state as of this bind only. With a null user, the button
            // keeps its previous text and background.
            user?.also {
                if (!it.isFollowingOrFollowRequesting()) {
                    mTvFollow.setText(TubeResources.ResourceString.tube_follow)
                    mTvFollow.setBackgroundResource(TubeResources.ResourceDrawable.tube_bg_follow_btn)
                } else {
                    mTvFollow.setText(TubeResources.ResourceString.tube_followed)
                    mTvFollow.setBackgroundResource(TubeResources.ResourceDrawable.tube_bg_followed_btn)
                }
            }
        }
    }

    /**
     * Tag taps count as edit taps only on the user's own profile.
     */
    override fun onTagClick() {
        if (isSelfProfile) {
            mTvEdit.callOnClick()
        }
    }
    private fun showUnfollowDialog(user: User?) {
        // The dialog has a single entry with id 1. The fallback label is used when resources is
        // null.
        val dialog = ListDialogFragment.Builder()
                .addItem(MenuItem(1, resources?.getString(TubeResources.ResourceString.tube_unfollow_user)
                        ?: "停止关注"))
                .setListener(UnfollowDialogListener(this, user))
                .build()
        DialogUtils.show(dialog, fragmentManager, "unfollow")
    }
    /**
     * Does nothing when the user or its id is null. UnfollowDialogListener passes false here, and
     * the disposable from FollowHelper is registered through addDisposable.
     */
    fun followUser(user: User?, isFollow: Boolean = true) {
        user?.id?.also {
            addDisposable(FollowHelper.followUser(activity!!, it, isFollow))
        }
    }
}
