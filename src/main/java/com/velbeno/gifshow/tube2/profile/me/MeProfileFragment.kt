/*
 * Shows the current user's own profile on top of BaseProfileFragment. It takes its user id from
 * UserStore, shows the cached user as soon as the view exists, and calls loadProfile whenever the
 * tab is shown (onHiddenChanged gets false). A loaded profile is written back to UserStore. Bus
 * events either refresh the cached user, call loadProfile again, or change the follow count in
 * place. Every handler is observed on the main thread and kept with addDisposable.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import com.eldero.accountinterface.event.AccountUpdateEvent
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.logininterface.LoginPlaceholder
import com.eldero.tubelog.kanas.LogDispatcher
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.entity.UserStore
import com.velbeno.gifshow.kottor.bindFragmentView
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.model.response.UserProfileResponse
import com.velbeno.gifshow.progress.TabPageInfo
import com.velbeno.gifshow.tube2.profile.base.BaseProfileFragment
import com.velbeno.gifshow.util.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import kotlin.math.max

/**
 * Description: 个人主页
 */
class MeProfileFragment : BaseProfileFragment() {

    /**
     * Keeps the title stub from being inflated twice, since a ViewStub removes itself from its
     * parent when inflated.
     */
    private var titleInflated = false
    private val mProfileTitleViewStub: ViewStub by bindFragmentView(R.id.view_stub_me_title)
    /**
     * True until the first loadProfile from onHiddenChanged(false). Only that first load shows the
     * loading state; later ones refresh without it.
     */
    private var needsInitialLoad = true

    override var userId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = UserStore.currentUserId
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (needsInitialLoad) {
                needsInitialLoad = false
                // This loading state is ended by resetState in onProfileLoaded or in onProfileError.
                showLoading()
            }
            loadProfile()
            LogDispatcher.logPage(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!titleInflated) {
            titleInflated = true
            mProfileTitleViewStub.inflate()
        }
        addDisposable(RxBus.observe(LoginPlaceholder::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { loadProfile() }, Consumer<Throwable> {}))
        addDisposable(RxBus.observe(LoginEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The new cached user and its id are taken before loadProfile runs after an
                    // account switch.
                    getStateViewContainer()
                    loadProfile()
                }, Consumer<Throwable> {}))
        addDisposable(RxBus.observe(AccountUpdateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { getStateViewContainer() }, Consumer<Throwable> {}))
        addDisposable(RxBus.observe(FollowStateChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { event: FollowStateChangeEvent ->
                    userViewModel.getUserLiveData().value?.apply {
                        // Adjusts the count locally instead of reloading. For example, 5 becomes 6
                        // on a follow and 4 on an unfollow, while 0 stays 0 on an unfollow because
                        // of max. The same object is then set back on the user LiveData.
                        // Nothing happens when it holds null.
                        val followCount = mUserCounts.followCount
                        if (event.isFollow) {
                            mUserCounts.followCount = followCount + 1
                        } else {
                            mUserCounts.followCount = max(followCount - 1, 0L)
                        }
                        userViewModel.getUserLiveData().value = this
                    }
                }, Consumer<Throwable> {}))
        // The cached user is shown at view creation, before any network result arrives.
        getStateViewContainer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleInflated = false
    }

    override fun onCreatePresenter(): PresenterV2 {
        val presenterV2 = PresenterV2()
        presenterV2.add(ProfileTitleHolder(this))
        presenterV2.add(MeProfilePresenter(this))
        presenterV2.add(ProfileRedDotPresenter())
        return presenterV2
    }

    override fun createTabsFor(author: Boolean): List<TabPageInfo<*>> = createTabInfos(author)

    override fun getPageName(): String = "MY_PROFILE"

    /** Reselecting the tab: scrolls the current list to the top (expanding the header) and reloads. */
    fun refresh(expand: Boolean) {
        resetScroll(expand)
        loadProfile()
    }

    override fun onProfileLoaded(profileResponse: UserProfileResponse) {
        super.onProfileLoaded(profileResponse)
        resetState()
        // Only a non-null userProfile replaces the stored current user. resetState has already
        // run either way.
        profileResponse.userProfile?.also {
            UserStore.setRuntimeCurrentUser(it)
        }
    }

    override fun onProfileError(throwable: Throwable) {
        super.onProfileError(throwable)
        // Errors also end the loading state, so the loading shown from onHiddenChanged does not stay
        // up after a failed fetch.
        resetState()
    }

    // shows the cached current user and takes its id (the logged-in id while no user is cached)
    private fun getStateViewContainer() {
        val cacheUser = UserStore.current
        userViewModel.getUserLiveData().value = cacheUser
        userId = cacheUser?.mId ?: UserSession.getCurrentUserId()
    }
}
