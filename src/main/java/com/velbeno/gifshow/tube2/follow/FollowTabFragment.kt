/*
 * Hosts the follow tab and swaps a child fragment into follow_tab_fragment_container. The
 * recommend fragment is placed first, and loadFollowList replaces it with the follow fragment when
 * the follow list has entries. LoginEvent triggers that reload, and LogoutEvent goes back to
 * recommendations. Each time the tab becomes visible, onHiddenChanged clears the red dot on the
 * second bottom tab, logs the page and posts the follow count. It also shows a notification prompt
 * at most once, and onResume closes that prompt after notifications have been turned on.
 */
package com.velbeno.gifshow.tube2.follow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.accountinterface.event.LogoutEvent
import com.eldero.tubelog.kanas.LogDispatcher
import com.google.android.material.tabs.TabLayout
import com.smile.gifshow.preference.AppStateHelper
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.recycler.binding.RecyclerFragment
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.TubeResources.IdResources
import com.velbeno.gifshow.tube2.log.AccessGuideLogger
import com.velbeno.gifshow.tube2.model.response.FollowersPageResponse
import com.velbeno.gifshow.tube2.model.response.ProfileResponse
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.tube2.network.TubeApi2
import com.velbeno.gifshow.tube2.utils.AppSettingsNavigator
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseDataMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class FollowTabFragment : RecyclerFragment() {
    private var tabLayout: TabLayout? = null
    /**
     * Holds the notification prompt so that onResume and DismissDialogListener can close it; it
     * stays null until the prompt is first built.
     */
    private var dialog: AlertDialog? = null
    /**
     * Shared with OpenPushSettingsListener: report() is called when the prompt is shown, and
     * logOpenAccess() when the user taps to open settings.
     */
    private val tracker = AccessGuideLogger()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(TubeResources.LayoutResources.follow_tab_fragment, parent, false)
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // All the work runs only when the fragment is being shown, not when it is hidden.
        if (!hidden) {
            // The bottom tabs belong to the host activity rather than this fragment's view, so
            // they are looked up from the activity each time.
            tabLayout = activity?.findViewById(TubeResources.IdResources.bottom_tab_layout)
            val tab = tabLayout?.getTabAt(1)
            val tabView = tab?.customView
            val dot = tabView?.findViewById<View>(TubeResources.IdResources.iv_red_dot)
            if (dot != null && dot.visibility == View.VISIBLE) {
                // INVISIBLE hides the dot but keeps its space in the tab layout; if the tab has no
                // custom view or no dot, nothing changes.
                dot.visibility = View.INVISIBLE
            }

            LogDispatcher.logPage(this)

            EventBus.post(StateFlag(false))

            // for follow count
            if (TubeUtils.isEnabled) {
                // The count is posted only when it is positive; a missing user or missing counts
                // yield 0, so nothing is posted, and errors go to an empty consumer.
                val userProfile = SingletonManager.get(TubeApi2::class.java).getUserProfile(CurrentUser.getUserId())
                        .map(ResponseDataMapper<ProfileResponse>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { pfile ->
                            val followCount = pfile.user?.mUserCounts?.followCount ?: 0
                            if (followCount.toLong() > 0) {
                                EventBus.post(LongHolder(followCount.toLong()))
                            }
                        }, Consumer { })
                // The subscription is handed to addDisposable, like the one in loadFollowList.
                addDisposable(userProfile)
            }

            // Ask once to enable notifications while they are off
            val currentContext = context
            if (currentContext != null) {
                val notificationManager = NotificationManagerCompat.from(currentContext)
                val bEnabled = notificationManager.areNotificationsEnabled()
                if (!bEnabled) {
                    // The prompt appears only while the stored prompt time is 0; once it has been
                    // shown, the current time is stored, so later visits skip it.
                    val lastOpenTs = AppStateHelper.getLastNotificationPromptTime() ?: return
                    if (lastOpenTs == 0L) {
                        // Inflated with no parent because the dialog, not this fragment's view,
                        // hosts the layout.
                        val view = layoutInflater.inflate(TubeResources.LayoutResources.layout_open_notification, null)
                        // Built anew on each prompt, replacing the dialog field that onResume and
                        // DismissDialogListener read.
                        dialog = DialogUtils.createDialog(activity, view, false, 4)

                        val closeDialog = view.findViewById<RelativeLayout>(TubeResources.IdResources.close_push_dialog)
                        val openPushSettings = view.findViewById<TextView>(TubeResources.IdResources.open_push_settings)
                        closeDialog.setOnClickListener(DismissDialogListener(this))
                        openPushSettings.setOnClickListener(OpenPushSettingsListener(this))

                        dialog?.setCanceledOnTouchOutside(true)
                        dialog?.show()
                        tracker.report()
                        AppStateHelper.setLastNotificationPromptTime(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    /**
     * The recommend fragment is committed at once so the container is filled even before a
     * logged-in user's follow list arrives.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        var fra: FollowTabRecommendFragment = FollowTabRecommendFragment().apply { onPageSelected2() }
        activity?.supportFragmentManager?.beginTransaction()?.replace(IdResources.follow_tab_fragment_container, fra)?.commitAllowingStateLoss()
        if (CurrentUser.isLoggedIn()) {
            loadFollowList()
        }
        // LogoutEvent always restores recommendations, and LoginEvent reloads the follow list;
        // both observe on the main thread and ignore errors.
        addDisposable(EventBus.observe(LogoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    fra = FollowTabRecommendFragment().apply { onPageSelected2() }
                    activity?.supportFragmentManager?.beginTransaction()?.replace(IdResources.follow_tab_fragment_container, fra)?.commitAllowingStateLoss()
                }, LoginErrorConsumer()))
        addDisposable(EventBus.observe(LoginEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    loadFollowList()
                }, ChangeErrorConsumer()))
    }

    // Shows the followed list when it has entries, recommendations otherwise
    @SuppressLint("CheckResult")
    fun loadFollowList() {
        addDisposable(SingletonManager.get(TubeApi::class.java).fetchFollowList(null).map(ResponseDataMapper<FollowersPageResponse>()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            val fra = if ((it.items?.size ?: 0) > 0) {
                FollowTabFollowFragment().apply { onPageSelected2() }
            } else {
                FollowTabRecommendFragment().apply { onPageSelected2() }
            }
            // commitAllowingStateLoss lets the replace go ahead even if the response arrives after
            // the activity has saved its state.
            activity?.supportFragmentManager?.beginTransaction()?.replace(IdResources.follow_tab_fragment_container, fra)?.commitAllowingStateLoss()
        }, EmptyErrorConsumer()))

    }

    override fun onResume() {
        super.onResume()
        // Posts the same StateFlag(false) as onHiddenChanged, so it is sent on resume as well as
        // when the tab is shown.
        EventBus.post(StateFlag(false))

        val currentContext = context
        if (currentContext != null) {
            val notificationManager = NotificationManagerCompat.from(currentContext)
            val bEnabled = notificationManager.areNotificationsEnabled()
            // Covers the user coming back from system settings with notifications now on: the
            // prompt is closed without further action.
            if (bEnabled) {
                dialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun getPageName(): String = "FOLLOW"

    /**
     * Keeps a reference to the fragment only to reach its dialog field.
     */
    private class DismissDialogListener(private val fragment: FollowTabFragment): View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.dialog?.dismiss()
        }
    }

    private class OpenPushSettingsListener(private val fragment: FollowTabFragment): View.OnClickListener {
        /**
         * The dialog is left open here, and onResume dismisses it if notifications were actually
         * enabled.
         */
        override fun onClick(v: View?) {
            AppSettingsNavigator.openNotificationSettings(fragment.activity)
            AccessGuideLogger.logOpenAccess()
        }
    }

    /**
     * The three consumers below do nothing with the error they receive, so failures in these
     * streams are dropped.
     */
    class LoginErrorConsumer: Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    class ChangeErrorConsumer: Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    /**
     * For loadFollowList, a failed request leaves whichever child fragment is already in the
     * container.
     */
    class EmptyErrorConsumer: Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    companion object
}
