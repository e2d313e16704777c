/*
 * Hosts the follow tab and swaps a single child container between a followed-content fragment and
 * a recommendation fragment. Most work runs in onHiddenChanged when the tab becomes visible. It
 * posts a Flags event and, while SpringTaskHelper reports active, fetches the user's counts and
 * posts a positive follow count. It also offers a notification prompt once, and on the first
 * showing picks the child fragment from the stored user's follow count. Login events registered in
 * onViewCreated can replace the child later. pushDialog is shared by the show path, the two click
 * listeners, onResume and onDestroyView, and every Rx subscription goes through addDisposable so
 * it ends with the fragment.
 */
package com.velbeno.gifshow.tube2.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.eldero.accountinterface.info.LoginInfo2
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.tubelog.kanas.TubeLogger
import com.velbeno.gifshow.entity.TubePreferences
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.entity.UserStore
import com.velbeno.gifshow.model.response.UserTubeResponse
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment
import com.velbeno.gifshow.retrofit.RetrofitService
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.FollowersPageResponse
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.tube2.utils.AppSettingsNavigator
import com.velbeno.gifshow.tube2.utils.SpringTaskHelper
import com.velbeno.gifshow.tube2.log.AccessGuidePopLog
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class FollowTabFragment2 : VisibilityAwareFragment() {
    companion object

    /**
     * Null until the prompt is first built and again after onDestroyView, so every use goes
     * through a safe call.
     */
    private var pushDialog: AlertDialog? = null
    /**
     * Cleared on the first visible transition, so the child fragment is picked from UserStore only
     * once. Later showings keep the child already in place, or whatever a login handler put there.
     */
    private var firstShow = true
    private val followTracker = AccessGuidePopLog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(TubeResources.ResourceLayout.follow_tab_fragment, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible does work; hiding the tab does nothing beyond the super
        // call.
        if(!hidden) {
            TubeLogger.cachePage(this)
            EventBus.post(Flags(false))
            if (SpringTaskHelper.isSpringActive()) {
                // The fetch result is read on the main thread and its subscription is tracked, so
                // it is dropped when the fragment's disposables are cleared.
                addDisposable(
                    SingletonManager.get(RetrofitService::class.java).fetchUserTubes(UserSession.getCurrentUserId())
                        .map(ResponseMapper())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer<UserTubeResponse> {
                                val user = it.mUser
                                // Stays 0 when the response has no user or no counts, and then no
                                // event is posted. For example, followCount 5 posts TubeId(5),
                                // while 0 or missing posts nothing.
                                var aliveCount = 0L
                                if (user != null) {
                                    val counts = user.mUserCounts
                                    if (counts != null) {
                                        aliveCount = counts.followCount
                                    }
                                }
                                if (aliveCount > 0) {
                                    EventBus.post(TubeId(aliveCount))
                                }
                            },
                            Consumer { })
                )
            }

            // Ask once to turn on notifications while they are disabled.
            val currentContext = context
            if (currentContext != null && !NotificationManagerCompat.from(currentContext).areNotificationsEnabled()
                && TubePreferences.TubeFollowNoticeTime == 0L) {
                val dialogView: View = layoutInflater
                    .inflate(TubeResources.ResourceLayout.layout_open_notification, null)
                pushDialog = DialogUtils.createDialog(
                    activity,
                    dialogView,
                    false,
                    4
                )
                val closeDialog =
                    dialogView.findViewById<View>(TubeResources.ResourceId.close_push_dialog) as RelativeLayout
                val openSettings =
                    dialogView.findViewById<View>(TubeResources.ResourceId.open_push_settings) as TextView
                // Both listeners keep a reference to the fragment so they can reach pushDialog and
                // followTracker when clicked.
                closeDialog.setOnClickListener(CloseDialogClickListener(this))
                openSettings.setOnClickListener(OpenSettingsClickListener(this))
                pushDialog?.setCanceledOnTouchOutside(true)
                pushDialog?.show()
                followTracker.logShow()
                TubePreferences.TubeFollowNoticeTime = System.currentTimeMillis()
            }
            // On first display, show the follow feed if the user follows anyone, otherwise recommendations.
            if (firstShow) {
                firstShow = false
                val followCount =
                    UserStore.current?.mUserCounts?.followCount
                // A null count, from no current user or no counts, falls through to
                // recommendations, just as a count of 0 does.
                if (followCount != null && followCount > 0) {
                    // commitAllowingStateLoss lets the swap go through even after the fragment's
                    // state has been saved, at the cost of the change possibly not being restored.
                    childFragmentManager.beginTransaction()
                        .replace(
                            TubeResources.ResourceId.follow_tab_fragment_container,
                            FollowTabFragment()
                        )
                        .commitAllowingStateLoss()
                } else {
                    childFragmentManager.beginTransaction()
                        .replace(
                            TubeResources.ResourceId.follow_tab_fragment_container,
                            FollowRecommendFragment()
                        )
                        .commitAllowingStateLoss()
                }
            }

        }
    }

    /**
     * Only dismisses; the pushDialog reference stays set until onDestroyView clears it.
     */
    private class CloseDialogClickListener(private val host: FollowTabFragment2) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            host.pushDialog?.dismiss()
        }
    }

    /**
     * Does not dismiss the prompt. When the user returns with notifications enabled, onResume
     * dismisses it instead.
     */
    private class OpenSettingsClickListener(private val host: FollowTabFragment2) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            AppSettingsNavigator.openNotificationSettings(host.activity)
            host.followTracker.logOpenAccess()
        }
    }

    override val pageName: String
        get() = "FOLLOW"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every LoginInfo2 event replaces the child with recommendations, whatever the follow
        // count.
        val loginDisposable = EventBus.observe(LoginInfo2::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    childFragmentManager?.beginTransaction()
                        ?.replace(
                            TubeResources.ResourceId.follow_tab_fragment_container,
                            FollowRecommendFragment()
                        )
                        ?.commitAllowingStateLoss()
                },
                Consumer { })
        addDisposable(loginDisposable)
        // Every LoginEvent fetches the follow list with a null argument and lets
        // FollowListConsumer choose the child from the result.
        val disposable = EventBus.observe(LoginEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // The inner request is added as its own disposable, so it is cancelled with
                    // the fragment even after the outer event has been handled.
                    addDisposable(SingletonManager.get(TubeApi::class.java)
                        .fetchFollowList(null)
                        .map(ResponseMapper<FollowersPageResponse>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            FollowListConsumer(this), FollowListErrorConsumer
                        ))
                },
                Consumer { }
            )
        addDisposable(disposable)
    }

    /**
     * A null or empty follow list shows recommendations; for example, a list with 3 entries shows
     * FollowTabFragment.
     */
    private class FollowListConsumer(private val host: FollowTabFragment2) : Consumer<FollowersPageResponse> {
        override fun accept(response: FollowersPageResponse) {
            if ((response.followList?.size ?: 0) > 0) {
                host.childFragmentManager?.beginTransaction()
                    ?.replace(
                        TubeResources.ResourceId.follow_tab_fragment_container,
                        FollowTabFragment()
                    )
                    ?.commitAllowingStateLoss()
            } else {
                host.childFragmentManager?.beginTransaction()
                    ?.replace(
                        TubeResources.ResourceId.follow_tab_fragment_container,
                        FollowRecommendFragment()
                    )
                    ?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Fetch errors are swallowed, so the current child fragment stays as it was.
     */
    object FollowListErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            EventBus.post(Flags(false))
            // Returns early when the fragment has no context, which skips the dialog check.
            val notificationManagerCompat = NotificationManagerCompat.from(context?:return)
            // Covers returning from system settings: if notifications are now on, the pending
            // prompt is closed.
            if (notificationManagerCompat.areNotificationsEnabled()) {
                pushDialog?.dismiss()
            }
        }
    }

    /**
     * Dismissing and clearing the reference before the view goes means later callbacks find no
     * dialog to act on.
     */
    override fun onDestroyView() {
        pushDialog?.dismiss()
        pushDialog = null
        super.onDestroyView()
    }
}
