/*
 * Base profile screen that fetches a user's profile over the network, builds the pager tabs based
 * on whether the user is an author, and pushes histories and the user's tubes into the child
 * fragments. loadProfile subscribes to the tube service. Success goes to onProfileLoaded, which
 * rebuilds tabs only when the author flag changed or no tabs exist yet. Failure goes to
 * onProfileError, which falls back to the non-author tab set. Subclasses supply userId and
 * createTabsFor, typically built with createTabInfos. A last-seen-episode event only sets
 * needsReload, so the actual reload waits for the next onResume.
 */
package com.velbeno.gifshow.tube2.profile.base

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.kuaishou.android.toast.ToastAnimations
import com.velbeno.gifshow.detail.event.TubeLastSeenEpisodeChange
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.kottor.bind
import com.velbeno.gifshow.tube2.model.response.TubeListResponse
import com.velbeno.gifshow.tube2.model.response.UserProfileResponse
import com.velbeno.gifshow.progress.TabPageInfo
import com.velbeno.gifshow.recycler.fragment.TabPageFragment
import com.velbeno.gifshow.retrofit.BaseApi
import com.velbeno.gifshow.tips.StateViewContainer
import com.velbeno.gifshow.tips.TipsType
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.tube2.profile.history.TubeHistoryFragment as ProfileTubeHistoryFragment
import com.velbeno.gifshow.tube2.profile.model.ProfileTubeFragment
import com.velbeno.gifshow.util.LifecycleHelper
import com.velbeno.gifshow.util.ResponseUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Implements LifecycleHelper.Listener so the helper created in onActivityCreated can call back
 * into this fragment.
 */
abstract class BaseProfileFragment : TabPageFragment(), LifecycleHelper.Listener {

    private val mStateViewContainer by bind<StateViewContainer>(R.id.state_view_container)
    private val mAppBarLayout by bind<AppBarLayout>(R.id.app_bar_layout)

    /**
     * Stays null when the font asset can't be loaded, so readers must handle null.
     */
    var typeface: Typeface? = null
        private set

    /**
     * Author flag from the last applied response or error; null until then, so it equals the
     * response flag only when that flag is also null.
     */
    private var wasUserIsAuthor: Boolean? = null
    /**
     * Set by markDirty when a last-seen-episode event arrives, and consumed and cleared in
     * onResume.
     */
    private var needsReload: Boolean = false
    private var lifecycleHelper: LifecycleHelper? = null

    val userViewModel = UserViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            typeface = Typeface.createFromAsset(
                resources.assets,
                "alte-din.ttf"
            )
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Final so subclasses keep the layout whose ids the bound state container and app bar depend
     * on.
     */
    final override fun getLayoutId(): Int = R.layout.profile_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are observed on the main thread and only flag a reload, so the refresh waits
        // until the screen resumes; errors go to the no-op consumer.
        EventBus
            .observe(TubeLastSeenEpisodeChange::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<TubeLastSeenEpisodeChange> {
                markDirty(true)
            }, BaseProfileEmptyConsumer)
            .also {
                // Passed to addDisposable so it is tracked with the fragment's other
                // subscriptions.
                addDisposable(it)
            }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Reselecting the current tab scrolls its page to the top without expanding the
                // app bar.
                resetScroll(false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tab, false)
            }

            // Syncs the pager to the chosen tab and highlights it; the previous tab is restyled in
            // onTabUnselected.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                styleTab(tab, true)
            }
        })

        // The safe call makes this a no-op when there is no tab at index 0.
        tabLayout.getTabAt(0)?.select()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The helper is created once per fragment instance, so later calls reuse it and only
        // refresh it with this fragment as the single listener.
        if (lifecycleHelper == null) {
            lifecycleHelper = LifecycleHelper(this, this)
        }

        lifecycleHelper?.refresh(listOf(this))
    }

    override fun onResume() {
        super.onResume()

        // may have some updates when back
        if (needsReload) {
            needsReload = false
            loadProfile()
        }
    }

    protected fun createTabView(name: String): View {
        // Inflates the profile_tab layout, whose text view is also the one styleTab recolors.
        val tabView = ViewUtils.inflate(activity, R.layout.profile_tab)
        val textView = tabView.findViewById<TextView>(R.id.text)
        textView.text = name
        return tabView
    }

    protected fun loadProfile() {
        // With an empty userId no request is made and the tabs stay as they are.
        if (userId.isEmpty()) return

        // The mapped and bound response goes to onProfileLoaded or onProfileError, and completion
        // uses the no-op action.
        BaseApi.tubeService
            .getUserTubes(userId)
            .map(ResponseMapper<UserProfileResponse>())
            .run(ResponseUtils::bindResponse)
            .subscribe(Consumer<UserProfileResponse> { response ->
                onProfileLoaded(response)
            }, Consumer<Throwable> { error ->
                onProfileError(error)
                // Only a KwaiException carries a server message to toast; other errors reach just
                // onProfileError.
                if (error is KwaiException) {
                    ToastAnimations.make(error.mErrorMessage.orEmpty())
                }
            }, BaseProfileEmptyAction)
            .also {
                addDisposable(it)
            }
    }

    open fun onProfileLoaded(profileResponse: UserProfileResponse) {
        // Example: a stored flag of false, a response flag of false and existing tabs take the
        // fast path. A stored false and a response true fall through and rebuild the tabs for an
        // author.
        if (wasUserIsAuthor == profileResponse.userProfile?.mIsAuthor) {
            if (pagerAdapter.count != 0) {
                // 作者状态未变且 tab 已创建，不刷新 tab，只更新数据。
                userViewModel.getUserLiveData().value = profileResponse.userProfile
                updateFragments(profileResponse.histories, profileResponse.authorTubes)
                return
            }
        }

        // A missing profile or flag counts as non-author, both for the stored flag and for the tab
        // set.
        wasUserIsAuthor = profileResponse.userProfile?.mIsAuthor ?: false
        val tabInfos = createTabsFor(profileResponse.userProfile?.mIsAuthor ?: false)
        populateTabs(tabInfos)

        userViewModel.getUserLiveData().value = profileResponse.userProfile
        updateFragments(profileResponse.histories, profileResponse.authorTubes)
    }

    abstract fun createTabsFor(author: Boolean): List<TabPageInfo<*>>

    open fun onProfileError(throwable: Throwable) {
        // On error the screen still gets the non-author tabs; the history fragment receives null
        // histories and the tube fragment is left untouched.
        wasUserIsAuthor = false
        populateTabs(createTabsFor(false))
        updateFragments(null, null)
    }

    /**
     * Returns null, so tabs are added only through populateTabs once a response or error arrives.
     */
    final override fun getTabItems(): List<TabPageInfo<*>>? = null
    abstract val userId: String

    /**
     * Every tab shares one args bundle carrying user_id. The history tab always comes first, and
     * the mine tab second when requested; each tab's tag is its label text.
     */
    protected fun createTabInfos(withMineTab: Boolean): List<TabPageInfo<*>> {
        val tabInfos = ArrayList<TabPageInfo<*>>()
        val args = Bundle().apply {
            putString("user_id", userId)
        }

        val historyTabTxt = resources.getString(R.string.tube_profile_tab_history)
        val historyTab = tabLayout.newTab().apply {
            tag = historyTabTxt
            customView = createTabView(historyTabTxt)
        }
        val historyInfo = TabPageInfo(historyTab, ProfileTubeHistoryFragment::class.java, args)
        tabInfos.add(historyInfo)

        if (withMineTab) {
            val mineTxt = resources.getString(R.string.tube_profile_tab_mine_tube)
            val myTab = tabLayout.newTab().apply {
                tag = mineTxt
                customView = createTabView(mineTxt)
            }
            val mineTubeInfo = TabPageInfo(myTab, ProfileTubeFragment::class.java, args)
            tabInfos.add(mineTubeInfo)
        }

        return tabInfos
    }

    /**
     * Histories are passed on even when null, whereas a null tubes response skips the tube
     * fragment entirely.
     */
    private fun updateFragments(histories: TubeListResponse?, tubes: TubeListResponse?) {
        // find fragment and update ui
        val historyFragment = findHistoryFragment()
        historyFragment?.setHistories(histories)

        val userTubeFragment = findUserTubeFragment()
        tubes?.let { userTubeFragment?.applyResponse(it) }
    }

    private fun findHistoryFragment(): ProfileTubeHistoryFragment? {
        // Only the signed-in user's own profile gets its history fragment updated; for anyone else
        // this returns null even if such a page exists.
        if (!isSelfProfile()) return null

        // The linear scan returns the first history page found in adapter order.
        for (index in 0 until pagerAdapter.count) {
            val fragment: Fragment? = pagerAdapter.getItem(index)
            if (fragment is ProfileTubeHistoryFragment) {
                return fragment
            }
        }

        return null
    }

    private fun findUserTubeFragment(): ProfileTubeFragment? {
        // Unlike the history lookup, this runs for any profile and returns the first tube page in
        // adapter order.
        for (index in 0 until pagerAdapter.count) {
            val fragment: Fragment? = pagerAdapter.getItem(index)
            if (fragment is ProfileTubeFragment) {
                return fragment
            }
        }

        return null
    }

    protected fun showLoading() {
        // Shows the loading layout inside the state container; resetState clears it again.
        val loadingView = ViewUtils.inflate(mStateViewContainer, TipsType.TUBE_LOADING.mLayoutRes)
        mStateViewContainer.showView(loadingView)
    }

    protected fun resetState() {
        mStateViewContainer.clear()
    }

    protected fun isSelfProfile(): Boolean {
        return userId == UserSession.getCurrentUserId()
    }

    /**
     * With expand set, the app bar is also opened; only history and tube pages scroll to top, and
     * other page types are ignored.
     */
    fun resetScroll(expand: Boolean) {
        if (expand) {
            mAppBarLayout.setExpanded(true)
        }

        when (val targetFragment = currentFragment) {
            is ProfileTubeHistoryFragment -> targetFragment.scrollToTop()
            is ProfileTubeFragment -> targetFragment.scrollToTop()
        }
    }

    private fun markDirty(updateSelf: Boolean) {
        // Defers the reload to the next onResume instead of loading immediately.
        needsReload = true
    }

    /**
     * styling the [TabLayout.Tab]
     */
    private fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs without a custom view, i.e. not built by createTabView, are left unstyled.
        val customView = tab.customView ?: return
        val textView = customView.findViewById<TextView>(R.id.text)
        val indicator = customView.findViewById<View>(R.id.indicator)

        // Unselected tabs hide the indicator with INVISIBLE rather than GONE, so the tab keeps its
        // size and the row doesn't shift.
        if (selected) {
            textView.setTextColor(resources.getColor(R.color.tube_profile_tab_selected_text_color))
            indicator.visibility = View.VISIBLE
        } else {
            textView.setTextColor(resources.getColor(R.color.tube_profile_tab_text_color))
            indicator.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
