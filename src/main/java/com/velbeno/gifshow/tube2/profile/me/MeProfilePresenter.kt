/*
 * Wires the click handling of the signed-in user's own profile page on top of the shared profile
 * presenter. bindActions runs the base setup first. It then reveals the edit button, attaches its
 * listener, and turns clicks on the other header views into throttled RxJava streams whose
 * subscriptions go to addDisposable. The edit flow sits in one listener that the edit view's
 * stream and triggerEdit reach through callOnClick. The follower stream opens the follower list
 * and, when the red dot is showing, clears the unread fans state both in the RedDotManager
 * singleton and through RedDotManager.fetchNotifyResult.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.eldero.logininterface.LoginPlugin
import com.jakewharton.rxbinding2.view.RxView
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.tube2.profile.base.ProfileBasePresenter
import com.velbeno.gifshow.tube2.profile.follower.FollowerActivity
import com.velbeno.gifshow.tube2.profile.following.FollowingActivity
import com.velbeno.gifshow.tube2.utils.MessageCountResetConsumer
import com.velbeno.gifshow.tube2.utils.RedDotManager
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.tube2.utils.applyIoToMainSchedulers
import com.velbeno.gifshow.util.rx.subscribeSafely
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.SingletonManager
import java.util.concurrent.TimeUnit

class MeProfilePresenter(lifecycleOwner: LifecycleOwner) : ProfileBasePresenter(lifecycleOwner) {

    override var typeface: Typeface? = null
    override var profileViewModel: UserViewModel? = null

    val mTvEdit: TextView by bindView(R.id.profile_edit_button)

    override fun bindActions() {
        super.bindActions()
        mTvEdit.visibility = View.VISIBLE
        mTvEdit.setOnClickListener {
            // Nothing happens when the presenter has no activity, or when the current user data
            // cannot be turned into an edit-profile model, because both steps are null-guarded.
            activity?.let { act ->
                TubeUtils
                    .toEditProfileModel(profileViewModel?.getUserLiveData()?.value)
                    ?.let { PluginManager.get(LoginPlugin::class.java).startEditInfo(act, it) }
            }
        }
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens a screen once.
        addDisposable(RxView.clicks(mAvatar)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({ mTvEdit.callOnClick() }, EditClickErrorHandler.instance))
        addDisposable(RxView.clicks(mTvUserName)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({ mTvEdit.callOnClick() }, MessageClickErrorHandler.instance))
        addDisposable(RxView.clicks(mTvUserIntro)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({ mTvEdit.callOnClick() }, SettingClickErrorHandler.instance))
        addDisposable(RxView.clicks(mFollowerParent)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                activity?.let { act ->
                    val fansCount = SingletonManager.get(RedDotManager::class.java).unreadCount
                    act.startActivity(Intent(act, FollowerActivity::class.java).also { it.putExtra("new_fans_count", fansCount) })
                    if (mTvNewFollower.visibility == View.VISIBLE) {
                        // The local state is reset and emitted at once so subscribers can hide the
                        // badge. clearRedDot(1) then runs on the IO scheduler, with its results
                        // delivered on the main thread.
                        SingletonManager.get(RedDotManager::class.java).also {
                            it.noNewMessage = true
                            it.unreadCount = 0L
                            it.emitUnreadState()
                            addDisposable(
                                RedDotManager.fetchNotifyResult(1).doOnNext(MessageCountResetConsumer(it))
                                    .applyIoToMainSchedulers().subscribeSafely())
                        }
                    }
                }
            }, FollowerClickErrorHandler.instance))
        addDisposable(RxView.clicks(mFollowingParent)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                activity?.let { act ->
                    FollowingActivity.start(act)
                }
            }, FollowingClickErrorHandler.instance))
    }

    override fun triggerEdit() {
        mTvEdit.callOnClick()
    }
}
