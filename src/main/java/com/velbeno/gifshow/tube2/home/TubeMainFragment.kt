/*
 * Hosts the app's bottom-tab home screen: it picks a tab provider by experiment flag, adds one
 * child fragment per tab and shows only the selected one. Tab selection flows through
 * onTabChanged, which restyles the tab bar, saves the last tab id and either refreshes the current
 * page on a repeat tap or switches pages with switchTab. RxJava subscriptions registered in
 * onViewCreated keep red dots, login-driven tab jumps and the startup popup data in step. Guide
 * dialogs and upgrade checks post pause and resume events so that playback stops while they are on
 * screen.
 */
package com.velbeno.gifshow.tube2.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.eldero.accountinterface.info.LoginInfo2
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.logininterface.LoginPlugin
import com.eldero.privateinterface.PrivateStrategyCallback
import com.eldero.tubelog.kanas.LogPage
import com.eldero.tubelog.kanas.TubeLogger
import com.eldero.tubespringinterface.SpringPlugin
import com.google.android.material.tabs.TabLayout
import com.velbeno.experiment.ExperimentManager
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.detail.event.PlayEvent
import com.velbeno.gifshow.detail.event.PlayStatusEvent
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.entity.TubePreferences
import com.velbeno.gifshow.entity.UserSession
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.follow.FollowRecommendFragment
import com.velbeno.gifshow.tube2.follow.FollowTabFragment
import com.velbeno.gifshow.tube2.follow.FollowTabFragment2
import com.velbeno.gifshow.tube2.home.guide.GuideDialogs
import com.velbeno.gifshow.tube2.home.guide.LikeGuideFragment
import com.velbeno.gifshow.tube2.home.tab.HomeTabProvider
import com.velbeno.gifshow.tube2.home.tab.RandomLookTabProvider
import com.velbeno.gifshow.tube2.home.tab.TabProvider
import com.velbeno.gifshow.tube2.home.upgrade.DetailedUpgradeView
import com.velbeno.gifshow.tube2.home.upgrade.SimpleUpgradeView
import com.velbeno.gifshow.tube2.home.upgrade.UpgradeListener
import com.velbeno.gifshow.tube2.model.response.HomeResponse
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.gifshow.tube2.profile.me.MyProfileFragment
import com.velbeno.gifshow.tube2.search.history.SearchBannerCache
import com.velbeno.gifshow.tube2.utils.RedDotManager
import com.velbeno.gifshow.tube2.utils.SpringTaskHelper
import com.velbeno.gifshow.tube2.widget.RandomLookTipsView
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment
import com.velbeno.gifshow.upgrade.UpgradeLogger
import com.velbeno.gifshow.upgrade.UpgradeManager
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.upgrade.UpgradeCallback
import com.velbeno.utility.StatusBarUtils
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * Keeps fragmentList and currentTabIndex in sync: the fragment at currentTabIndex is the only one
 * shown, and every switch goes through switchTab.
 */
class TubeMainFragment : VisibilityAwareFragment() {

    /**
     * Tab bar whose custom tab views are expected to hold iv_icon, tv_text and iv_red_dot, and a
     * gold_egg view on the home tab.
     */
    private val mBottomTabLayout by bindView<TabLayout>(TubeResources.ResourceId.bottom_tab_layout)
    /**
     * Background container behind the tab bar; onTabChanged swaps its background per tab.
     */
    private val bottomTab by bindView<FrameLayout>(TubeResources.ResourceId.bottom_tab_layout_container)
    private val bottomLine by bindView<View>(TubeResources.ResourceId.divider)

    /**
     * Set once in onViewCreated, before any listener can read it; it maps between tab positions,
     * tab ids and icon resources.
     */
    private lateinit var tabRepository: TabProvider
    /**
     * One fragment per tab, in tab order, so a tab position is also an index into this list.
     */
    private lateinit var fragmentList: List<VisibilityAwareFragment>
    private var currentTabIndex = 0
    /**
     * Read from the "AutoPlay" experiment; it chooses the provider and also gates the random-look
     * tips.
     */
    private var autoPlayEnabled = false

    /**
     * True until the first onTabChanged finishes, so that the initial selection counts as a switch
     * and not as a refresh.
     */
    private var isFirstSelection = true

    /**
     * Returns the inflated layout unattached; Android attaches it to group itself.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(TubeResources.ResourceLayout.frag_tube_main, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Selecting and reselecting both go through onTabChanged, which tells a refresh apart from
        // a switch by comparing with currentTabIndex.
        mBottomTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabChanged(tab)
            }

            // Restores the tab being left to its unselected icon and gray text, so only the newly
            // selected tab keeps selected styling.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                val tabItem = mBottomTabLayout.getTabAt(position)
                val tabView = tabItem?.customView
                tabView?.findViewById<ImageView>(
                        TubeResources.ResourceId.iv_icon)?.setImageResource(
                        tabRepository.getIconRes(position))
                tabView?.findViewById<TextView>(
                        TubeResources.ResourceId.tv_text)?.setTextColor(
                        resources.getColor(TubeResources.ColorRes2.gray_text))

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabChanged(tab)
            }
        })

        // Must run before the provider is chosen and before any tab logic reads autoPlayEnabled.
        autoPlayEnabled = ExperimentManager.getInstance().getBooleanValue("AutoPlay", false)

        tabRepository = if (autoPlayEnabled) RandomLookTabProvider() else HomeTabProvider()

        // Fragments come from the same provider as the tabs, so list index and tab position line
        // up.
        fragmentList = tabRepository.createFragments()
        // A logged-out user who last left on "mine" reopens on "home" instead, e.g. lastTabId
        // "mine" with no login gives initId "home".
        var initId = if (!UserSession.isLogin()
                && CommonPreferences.lastTabId == "mine"
        ) "home" else CommonPreferences.lastTabId
        var initIndex = tabRepository.getTabIndex(initId)

        // A non-empty "tab_id" extra on the launching intent overrides the saved tab.
        val tabId = activity?.intent?.getStringExtra("tab_id")
        if (!tabId.isNullOrEmpty()) {
            initIndex = tabRepository.getTabIndex(tabId)
        }

        // currentTabIndex is set before the loop so the loop can hide every other fragment and
        // leave the starting one visible.
        currentTabIndex = initIndex
        // Each fragment gets its own add transaction, followed by a hide transaction unless it is
        // the starting tab; commitAllowingStateLoss lets these commits go through even after state
        // has been saved.
        for (i in 0 until fragmentList.size) {
            childFragmentManager
                    .beginTransaction()
                    .add(TubeResources.ResourceId.layout_container, fragmentList[i])
                    .commitAllowingStateLoss()

            if (currentTabIndex != i) {
                childFragmentManager
                        .beginTransaction()
                        .hide(fragmentList[i])
                        .commitAllowingStateLoss()
            }
        }
        // Tabs are built only after the fragments exist, because selecting a tab reaches
        // switchTab, which indexes fragmentList.
        tabRepository.setupTabs(mBottomTabLayout)
        // While the spring event is active the status bar call gets false as its last argument,
        // otherwise true; the home branch of onTabChanged repeats this choice.
        activity?.let { mActivity ->
            if (SpringTaskHelper.isSpringActive()) {
                StatusBarUtils.setStatusBar(mActivity, 0, false)
            } else {
                StatusBarUtils.setStatusBar(mActivity, 0, true)
            }
        }
        // If the tab is already selected, TabLayout fires onTabReselected, so onTabChanged still
        // runs for the initial tab either way.
        mBottomTabLayout.getTabAt(initIndex)?.select()
        // Every LoginInfo2 event sends the user back to the home tab by selecting it, which runs
        // the normal onTabChanged path.
        addDisposable(
                EventBus.toObservable(LoginInfo2::class.java).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            val index = tabRepository.getTabIndex("home")
                            mBottomTabLayout.getTabAt(index)?.select()
                        }, Functions.emptyConsumer())
        )

        // Shows or hides the red dot on the "mine" tab as the profile subject emits; errors are
        // ignored by the empty consumer.
        addDisposable(
                (SingletonManager.get(RedDotManager::class.java).mProfileSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { show ->
                            val index = tabRepository.getTabIndex("mine")
                            mBottomTabLayout.getTabAt(index)?.customView?.findViewById<View>(
                                    TubeResources.ResourceId.iv_red_dot)?.visibility =
                                    if (show) View.VISIBLE else View.GONE
                        }, Functions.emptyConsumer()))
        )

        // The follow dot is shown only when show is true and the shared refresh flag is set, and
        // hidden only when that flag is clear; show false with the flag set leaves the dot as it
        // is.
        addDisposable(
                SingletonManager.get(RedDotManager::class.java).getFollowTabObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { show ->
                            val index = tabRepository.getTabIndex("follow")
                            if (show && isRefreshRequired()) {
                                mBottomTabLayout.getTabAt(index)?.customView?.findViewById<View>(
                                        TubeResources.ResourceId.iv_red_dot)?.visibility =
                                        View.VISIBLE
                            } else if (!isRefreshRequired()) {
                                mBottomTabLayout.getTabAt(index)?.customView?.findViewById<View>(
                                        TubeResources.ResourceId.iv_red_dot)?.visibility = View.GONE
                            }
                        }, Functions.emptyConsumer()))

        // Startup data is fetched once now and again after each LoginEvent.
        addDisposable(
                EventBus.toObservable(LoginEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { fetchPopupWindows() }, Functions.emptyConsumer()))
        fetchPopupWindows()

        // PAUSE is posted on confirm; cancel resumes playback and asks for the like guide.
        GuideDialogs.showPrivateStrategyDialog(fragmentManager, object : PrivateStrategyCallback {
            override fun onConfirm() {
                EventBus.post(PlayStatusEvent(PlayEvent.Status.PAUSE))
            }

            override fun onCancel() {
                EventBus.post(PlayStatusEvent(PlayEvent.Status.RESUME))
                showLikeGuide()
            }
        })
        // Requests the like guide directly as well as from the cancel path above.
        showLikeGuide()
        // Both calls read the activity intent, which can be null while the fragment is detached.
        checkUpgrade(activity?.intent)
        SpringTaskHelper.handleSpringIntent(activity?.intent)
    }

    /**
     * Only checks for upgrades once both preference flags are set; until then it returns without
     * doing anything.
     */
    fun checkUpgrade(intent: Intent?) {
        if (!CommonPreferences.isHasTriedDspDeeplink ||
                !TubePreferences.TubeLikeChooseGuide
        ) {
            return
        }

        // A missing intent counts as false, which picks the detailed upgrade view below.
        val auto = if (intent != null) intent.getBooleanExtra("is_from_un_handle_link", false)
        else false

        // Resumes playback when the upgrade flow moves past its dialog.
        val upgradeListener = object : UpgradeListener {
            override fun onNextStep() {
                EventBus.post(PlayStatusEvent(PlayEvent.Status.RESUME))
            }
        }
        // Pauses playback when the dialog shows, and resumes it through upgradeListener when the
        // status value is 5.
        val upgradeLogger = object : UpgradeLogger() {
            override fun onDialogShow() {
                EventBus.post(PlayStatusEvent(PlayEvent.Status.PAUSE))
            }

            override fun onStatusChanged(i: Int) {
                if (i == 5) {
                    upgradeListener.onNextStep()
                }
            }
        }

        // The view chosen here is the only difference between the two calls; both share the same
        // listener and logger.
        if (auto) {
            UpgradeManager.getInstance()
                    .checkUpgradeWithListener(activity, SimpleUpgradeView(upgradeListener), upgradeLogger)
        } else {
            UpgradeManager.getInstance()
                    .checkUpgradeWithListener(activity, DetailedUpgradeView(upgradeListener), upgradeLogger)
        }
        // Records a newer version only when mediaType is non-zero, differs from
        // AppConfig.versionCode and nextCheckTime is 0.
        UpgradeManager.getInstance().runUpgradeTask(UpgradeCallback { info ->
            if (info != null) {
                if (info.mediaType != 0 && info.mediaType != AppConfig.versionCode &&
                        info.nextCheckTime == 0L
                ) {
                    // A version different from the stored one clears the red-dot flag; e.g. stored
                    // 100 and reported 101 set the flag to false and then store 101.
                    if (TubePreferences.TubeLatestVersion !=
                            info.mediaType
                    ) {
                        TubePreferences.TubeVersionRedDot = false
                    }
                    TubePreferences.TubeLatestVersion = info.mediaType
                    // While the flag is false, the settings and profile subjects both emit true,
                    // which also lights the "mine" tab dot through the subscription in
                    // onViewCreated.
                    if (TubePreferences.TubeVersionRedDot.not()) {
                        val redDotManager = SingletonManager.get(RedDotManager::class.java)
                        redDotManager.mNewSettingSubject.onNext(true)
                        redDotManager.noNewSetting = false
                        redDotManager.mProfileSubject.onNext(true)
                    }
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Restyles the selected tab, saves its id, then refreshes the page if this is a repeat tap on
     * the current tab, or switches to it otherwise.
     */
    private fun onTabChanged(tab: TabLayout.Tab) {
        val position = tab.position
        val tabId = tabRepository.getTabId(position)
        val tabItem = mBottomTabLayout.getTabAt(position)
        val tabView = tabItem?.customView
        // Every tab gets its selected icon here; text color and bar styling depend on the tab id
        // below.
        tabView?.findViewById<ImageView>(
                TubeResources.ResourceId.iv_icon)?.setImageResource(
                tabRepository.getSelectedIconRes(position))
        when (tabId) {
            "home" -> {
                tabView?.findViewById<TextView>(
                        TubeResources.ResourceId.tv_text)?.setTextColor(
                        resources.getColor(TubeResources.ColorRes2.title_color))
                bottomTab.setBackgroundResource(
                        TubeResources.ColorRes2.tube_main_tab_background_color)
                bottomLine.visibility = View.VISIBLE
                // Visiting home marks the gold egg as seen, which stops the delayed egg animation
                // in showLikeGuide from playing.
                if (CommonPreferences.isHomeTabGoldEggAnim.not()) {
                    CommonPreferences.isHomeTabGoldEggAnim = true
                }
            }
            "follow" -> {
                // Opening the follow tab hides its red dot with INVISIBLE and not GONE.
                if (mBottomTabLayout.getTabAt(position)?.customView?.findViewById<View>(
                                TubeResources.ResourceId.iv_red_dot)?.visibility == View.VISIBLE) {
                    mBottomTabLayout.getTabAt(position)?.customView?.findViewById<View>(
                            TubeResources.ResourceId.iv_red_dot)?.visibility = View.INVISIBLE
                }
                tabView?.findViewById<TextView>(
                        TubeResources.ResourceId.tv_text)
                        ?.setTextColor(resources.getColor(TubeResources.ColorRes2.title_color))
                bottomTab.setBackgroundResource(
                        TubeResources.ColorRes2.tube_main_tab_background_color)
                bottomLine.visibility = View.VISIBLE
            }
            "random_look" -> {
                tabView?.findViewById<TextView>(
                        TubeResources.ResourceId.tv_text)?.setTextColor(
                        resources.getColor(
                                TubeResources.ColorRes2.white_button_normal_color))
                activity?.let { StatusBarUtils.setStatusBar(it, 0, false) }
                bottomTab.setBackgroundResource(
                        TubeResources.ColorRes2.tube_random_look_background)
                bottomLine.visibility = View.GONE
                if (CommonPreferences.isHomeTabRandomLookAnim.not()) {
                    CommonPreferences.isHomeTabRandomLookAnim = true
                }
            }
            else -> {
                tabView?.findViewById<TextView>(
                        TubeResources.ResourceId.tv_text)?.setTextColor(
                        resources.getColor(TubeResources.ColorRes2.title_color))
                bottomTab.setBackgroundResource(
                        TubeResources.ColorRes2.tube_main_tab_background_color)
                bottomLine.visibility = View.VISIBLE
            }
        }
        // lastTabId decides the starting tab on the next launch; cachedTabId is read by
        // showLikeGuide.
        CommonPreferences.lastTabId = tabRepository.getTabId(position)

        CommonPreferences.cachedTabId = tabRepository.getTabId(position)
        val tabString: String = tabRepository.getTabId(position)
        // A repeat tap refreshes the page: home reloads its feed, mine reloads the profile, and
        // any other tab refreshes whichever follow child is in follow_tab_fragment_container. The
        // first selection always falls through to the switch branch.
        if (currentTabIndex == position && !isFirstSelection) {
            // refresh
            when (tabString) {
                "home" -> {
                    (fragmentList[position] as? TubeHomeFragment)?.refreshCurrentFeed()
                }
                "mine" -> {
                    (fragmentList[position] as? MyProfileFragment)?.refreshProfile(true)
                }
                else -> {
                    (fragmentList[position] as? FollowTabFragment2)
                            ?.childFragmentManager
                            ?.findFragmentById(
                                    TubeResources.ResourceId.follow_tab_fragment_container)
                            ?.let {
                                // Both branches call refresh(); they are split because the two
                                // fragment types share no common type here.
                                if (it is FollowTabFragment) {
                                    it.refresh()
                                } else if (it is FollowRecommendFragment) {
                                    it.refresh()
                                }
                            }
                }
            }
        } else {
            // switch
            when (tabString) {
                "random_look" -> {
                    // shouldRefresh lives in the companion object, so every instance and the
                    // follow red-dot subscription see the same value.
                    shouldRefresh = true
                    SingletonManager.get(RedDotManager::class.java).fetchRedDots()
                    switchTab(position)
                }
                "home" -> {
                    activity?.let {
                        if (SpringTaskHelper.isSpringActive()) {
                            StatusBarUtils.setStatusBar(it, 0, false)
                        } else {
                            StatusBarUtils.setStatusBar(it, 0, true)
                        }
                    }
                    shouldRefresh = true
                    SingletonManager.get(RedDotManager::class.java).fetchRedDots()
                    switchTab(position)
                }
                "mine" -> {
                    // Nothing switches until login answers: success calls switchTab, failure
                    // selects home, which runs onTabChanged again. lastTabId is already "mine" at
                    // that point and currentTabIndex still points at the old page.
                    shouldRefresh = true
                    SingletonManager.get(RedDotManager::class.java).fetchRedDots()
                    activity?.let {
                        StatusBarUtils.setStatusBar(it, 0, true)
                        addDisposable(
                                PluginManager.get(LoginPlugin::class.java)
                                        .startLoginWithResult(it)
                                        .subscribe(Consumer { result ->
                                            if (result) {
                                                switchTab(position)
                                            } else {
                                                val homeIndex = tabRepository.getTabIndex(
                                                        "home")
                                                mBottomTabLayout.getTabAt(homeIndex)?.select()
                                            }
                                        }, Functions.emptyConsumer()))
                    }
                }
                else -> {
                    // Tabs not matched above clear shouldRefresh, so the follow dot subscription
                    // can hide its dot.
                    activity?.let { StatusBarUtils.setStatusBar(it, 0, true) }
                    shouldRefresh = false
                    switchTab(position)
                }
            }
        }
        // resetTabIcons runs on every selection and stops any gold egg on the home tab.
        isFirstSelection = false
        resetTabIcons(tabId)
    }

    /**
     * Pauses playback while the like guide is shown; on dismiss it resumes playback and schedules
     * the one-time hints.
     */
    private fun showLikeGuide() {
        GuideDialogs.requestLikeGuide(fragmentManager, object : LikeGuideFragment.GuideListener {
            override fun onGuideShown() {
                EventBus.post(PlayStatusEvent(PlayEvent.Status.PAUSE))
            }

            // The fragment at currentTabIndex must implement LogPage, since the cast here is
            // unchecked.
            override fun onGuideDismissed() {
                (fragmentList[currentTabIndex] as LogPage).let {
                    GuideDialogs.resetGuideShown(false)
                    TubeLogger.cachePage(it)
                    EventBus.post(PlayStatusEvent(PlayEvent.Status.RESUME))
                    // The random-look tips appear only when the saved tab is not random look and
                    // the tips have not been seen; showRandomLookTips also requires
                    // autoPlayEnabled.
                    if (CommonPreferences.cachedTabId != "random_look" &&
                            CommonPreferences.isHomeTabRandomLookAnim.not()) {
                        showRandomLookTips(this@TubeMainFragment)
                    }
                    // After 3000 ms the egg plays only if the saved tab is still not home, the egg
                    // has not been seen and the spring plugin reports the spring period.
                    ThreadHelper.postDelayed(
                            Runnable {
                                if (CommonPreferences.cachedTabId != "home" &&
                                        CommonPreferences.isHomeTabGoldEggAnim.not() &&
                                        PluginManager
                                                .get(SpringPlugin::class.java)
                                                .isDuringSpring()
                                ) {
                                    playGoldEggAnimation(this@TubeMainFragment, "home")
                                }
                            }, 3000)
                }
            }
        })
    }

    /**
     * Fetches startup data on the main thread and fills two shared caches; errors are dropped by
     * the empty consumer.
     */
    private fun fetchPopupWindows() {
        val api = SingletonManager.get(TubeApiService::class.java)
        addDisposable(
                api.fetchStartup()
                        .map(ResponseMapper<HomeResponse>())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { result ->
                            result.searchHotKeyWords?.let {
                                // An empty keyword list leaves the old banners in place; a
                                // non-empty one replaces them and dispatches TubeHomeMarker.
                                if (it.isNotEmpty()) {
                                    SearchBannerCache.banners.clear()
                                    SearchBannerCache.banners.addAll(it)
                                    EventBus.dispatch(TubeHomeMarker())
                                }
                            }
                            // A null list leaves the operation windows untouched, but an empty
                            // list clears them.
                            result.popupWindows?.let {
                                GuideDialogs.operationWindowList.clear()
                                GuideDialogs.operationWindowList.addAll(it)
                            }
                        }, Functions.emptyConsumer()))
    }

    /**
     * Only the home tab looks up the egg view; for other ids egg stays null and only the icon is
     * made visible again.
     */
    private fun resetTabIcons(tabId: String) {
        val index = tabRepository.getTabIndex(tabId)
        val tabItem = mBottomTabLayout.getTabAt(index)
        val tabView = tabItem?.customView
        val egg = if (tabId == "home" && tabView != null) {
            tabView.findViewById<LottieAnimationView>(TubeResources.ResourceId.gold_egg)
        } else null
        if (egg != null && egg.c()) {
            egg.d()
        }
        tabView?.findViewById<ImageView>(
                TubeResources.ResourceId.iv_icon)?.visibility = View.VISIBLE
        egg?.visibility = View.GONE
    }

    /**
     * The fragment at the old currentTabIndex is hidden before the index is updated, so the index
     * must still point at the visible page. Calling this with the current index hides and then
     * shows the same fragment.
     */
    private fun switchTab(index: Int) {
        childFragmentManager
                .beginTransaction()
                .hide(fragmentList[currentTabIndex])
                .commitAllowingStateLoss()
        childFragmentManager
                .beginTransaction()
                .show(fragmentList[index])
                .commitAllowingStateLoss()
        currentTabIndex = index
    }

    companion object {

        /**
         * Shared by all instances; onTabChanged sets it, and isRefreshRequired exposes it to the
         * follow dot subscription.
         */
        private var shouldRefresh = true

        fun isRefreshRequired(): Boolean {
            return shouldRefresh
        }

        /**
         * Anchors the tips to the random-look tab icon and marks them as seen, so they appear at
         * most once unless the preference is reset.
         */
        private fun showRandomLookTips(fragment: TubeMainFragment) {
            if (fragment.autoPlayEnabled) {
                val random_look_tips = RandomLookTipsView.Options(
                        fragment.mBottomTabLayout.getTabAt(
                                fragment.tabRepository.getTabIndex("random_look"))?.customView?.
                                findViewById<ImageView>(TubeResources.ResourceId.iv_icon),
                        TubeResources.ResourceLayout.random_look_tips_layout,
                        RandomLookTipsView.Direction.TOP)
                RandomLookTipsView.show(fragment.context, random_look_tips)
                CommonPreferences.isHomeTabRandomLookAnim = true
            }
        }

        /**
         * Replaces the tab icon with the Lottie egg, loading "gold_egg.json" with images from
         * "images" for the home tab; for other ids egg is null and the calls do nothing.
         */
        private fun playGoldEggAnimation(fragment: TubeMainFragment, tabId: String) {
            val index = fragment.tabRepository.getTabIndex(tabId)
            val tabItem = fragment.mBottomTabLayout.getTabAt(index)
            val tabView = tabItem?.customView
            val egg = if (tabId == "home" && tabView != null) {
                tabView.findViewById<LottieAnimationView>(TubeResources.ResourceId.gold_egg)
            } else null
            if (tabId == "home") {
                CommonPreferences.isHomeTabGoldEggAnim = true
                tabView?.findViewById<ImageView>(
                        TubeResources.ResourceId.iv_icon)?.visibility = View.INVISIBLE
            }
            egg?.visibility = View.VISIBLE
            egg?.setImageAssetsFolder("images")
            if (tabId == "home") {
                egg?.setAnimation("gold_egg.json")
            }
            // A repeatCount of 1 plays the animation twice in total before it ends.
            egg?.repeatCount = 1
            egg?.playAnimation()
            // The listener is added after playAnimation; it runs when the animation ends and calls
            // resetTabIcons, which hides the egg and shows the icon again.
            egg?.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    fragment.resetTabIcons(tabId)
                }
            })
        }
    }
}
