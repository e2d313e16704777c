/*
 * Shows the signed-in user's own profile tab on top of BaseProfileFragment. It loads data the
 * first time the tab becomes visible and refreshes on every later show. While the view exists, it
 * listens on EventBus for login, session, account and follow changes. Each change either refreshes
 * the profile or republishes the stored current user into the profile view model's user LiveData.
 * Load results come back through onProfileLoaded and onProfileError, which reveal the title and
 * copy a loaded profile into UserStore.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.eldero.accountinterface.info.LoginInfo2
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.logininterface.LoginPlaceholder
import com.eldero.tubelog.kanas.TubeLogger
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.entity.UserStore
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.model.response.UserTubeResponse
import com.velbeno.gifshow.progress.TabPageInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.profile.base.BaseProfileFragment
import com.velbeno.gifshow.util.rx.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.math.max

class MyProfileFragment : BaseProfileFragment() {

    private var isFirstShow = true
    private var isTitleInflated = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // onLoadData runs only on the first show. Every show, the first included, then also
            // refreshes.
            if (isFirstShow) {
                isFirstShow = false
                onLoadData()
            }

            // 切换个人Tab，刷新数据
            refreshProfile()

            // Log Page
            TubeLogger.cachePage(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A ViewStub can be inflated only once. The flag keeps a second call for the same view
        // from inflating again, and is cleared when the view is destroyed.
        if (!isTitleInflated) {
            isTitleInflated = true
            mProfileTitleViewStub.inflate()
        }

        mMyProfileTitleGroup.setOnClickListener {
            // Tapping the title group retries loading through the base class's onRetryLoadData.
            super.onRetryLoadData(true)
        }

        // 登录账号后，刷新数据
        addDisposable(EventBus.observe(LoginPlaceholder::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<LoginPlaceholder> {
                refreshProfile()
            }, LoginEventErrorConsumer))

        // Session状态变化，刷新数据
        addDisposable(EventBus.observe(LoginEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<LoginEvent> {
                // Session 发生变化，就更新个人主页信息
                publishCurrentUser()
                refreshProfile()
            }, AccountEventErrorConsumer))

        // Account状态改变
        addDisposable(EventBus.observe(LoginInfo2::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<LoginInfo2> {
                // 账号信息改变，就更新个人主页信息
                publishCurrentUser()
            }, AccountChangeErrorConsumer))

        // Delivery on the main thread matters here because the LiveData value setter below must
        // run on the main thread.
        addDisposable(EventBus.observe(FollowStateChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<FollowStateChangeEvent> {
                // Adjusts the follow count of the user already held by the view model, in place,
                // instead of reloading. A follow event turns 5 into 6, and an unfollow is floored
                // at zero, so 0 stays 0.
                val currentUser = getProfileViewModel().getUserLiveData().value
                if (currentUser != null) {
                    var follow = currentUser.mUserCounts.followCount
                    if (it.isFollow) {
                        follow++
                    } else {
                        follow = max(follow - 1, 0L)
                    }

                    currentUser.mUserCounts.followCount = follow
                    // Setting the same object back on the LiveData is what notifies its observers
                    // of the changed count.
                    getProfileViewModel().getUserLiveData().value = currentUser
                }
            }, FollowEventErrorConsumer))

        // Seeds the view model with the stored current user, so observers have a value before any
        // profile response arrives.
        publishCurrentUser()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isTitleInflated = false
    }

    /**
     * Builds one root presenter holding three children in this order. The first two receive this
     * fragment.
     */
    override fun onCreatePresenter(): PresenterV2 {
        return PresenterV2().apply {
            add(ProfileTitleFragment(this@MyProfileFragment))
            add(MeProfilePresenter(this@MyProfileFragment))
            add(ProfileRedDotPresenter())
        }
    }

    override fun buildItems(firstLoad: Boolean): List<TabPageInfo<*>> {
        return buildTabItems(firstLoad)
    }

    override fun onProfileLoaded(profileResponse: UserTubeResponse) {
        super.onProfileLoaded(profileResponse)
        // The title is revealed after both success and failure, so it shows however the load ends.
        showProfileTitle()
        // Only a non-null userProfile replaces the runtime current user. Otherwise UserStore keeps
        // its previous value.
        profileResponse.userProfile?.let {
            // UPDATE LOGIN USER DATA TO SESSION
            UserStore.setRuntimeCurrentUser(it)
        }
    }

    override fun onProfileError(throwable: Throwable) {
        super.onProfileError(throwable)
        showProfileTitle()
    }

    private fun publishCurrentUser() {
        // Replaces the LiveData value with whatever UserStore holds now, discarding in-place
        // changes such as an adjusted follow count.
        getProfileViewModel().getUserLiveData().value = UserStore.current
    }

    override val pageName: String
        get() = "MY_PROFILE"

    override val currentUserId: String
        get() = UserSession.getCurrentUserId()

    private val mProfileTitleViewStub: ViewStub by bindView(TubeResources.ResourceId.view_stub_me_title)
    private val mMyProfileTitleGroup: ConstraintLayout by bindView(TubeResources.ResourceId.profile_title_me_group)


    /**
     * Each of these error consumers ignores what it receives, so an error on its subscription is
     * dropped instead of going to RxJava's global error handler.
     */
    private object LoginEventErrorConsumer : Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    private object AccountEventErrorConsumer : Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    private object AccountChangeErrorConsumer : Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    private object FollowEventErrorConsumer : Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }
}
