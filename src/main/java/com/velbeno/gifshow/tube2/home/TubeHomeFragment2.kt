/*
 * Hosts three child screens in one container and swaps between them with hide/show transactions as
 * bottom tabs are selected. The screens and tab views come from TubeHomeTabs, and a tab's position
 * is used directly as the index into fragmentList and the icon arrays, so tab order and list order
 * must stay in step. onViewCreated has to run before any tab callback, since it fills the lateinit
 * fragmentList. Login events and RedDotManager streams drive the selection and the red dots, and
 * every subscription goes through addDisposable. Reselecting the current tab refreshes it or
 * scrolls it to the top, while entering the profile tab first waits for a login result.
 */
package com.velbeno.gifshow.tube2.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.logininterface.LoginPlugin
import com.google.android.material.tabs.TabLayout
import com.velbeno.gifshow.kottor.bind
import com.velbeno.gifshow.recycler.binding.RecyclerFragment
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.follow.FollowTabFollowFragment
import com.velbeno.gifshow.tube2.follow.FollowTabFragment
import com.velbeno.gifshow.tube2.follow.FollowTabRecommendFragment
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment
import com.velbeno.gifshow.tube2.utils.RedDotManager
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers

class TubeHomeFragment2: RecyclerFragment() {

    companion object{
        // False while the follow tab is active, so its red dot stays hidden there.
        private var homeTabActive = true
    }

    /**
     * Index into fragmentList of the child now shown; it starts at 0 to match the one child left
     * visible by onViewCreated.
     */
    private var currentTabIndex= 0
    private lateinit var fragmentList: List<Fragment>

    private val mBottomTabLayout: TabLayout by bind(TubeResources.IdResources.bottom_tab_layout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(TubeResources.LayoutResources.frag_tube_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filled here and only here, so switchFragment and onTabSelectedChanged must not run
        // before this line.
        fragmentList = TubeHomeTabs.createFragmentList()

        // All children are added up front and all but index 0 are hidden, so a switch only toggles
        // visibility and each child keeps its own state.
        for (i in 0 until fragmentList.size) {
            childFragmentManager.beginTransaction().add(TubeResources.IdResources.layout_container, fragmentList[i]).commitAllowingStateLoss()
            if (i != 0) {
                childFragmentManager.beginTransaction().hide(fragmentList[i]).commitAllowingStateLoss()
            }
        }

        // Tabs are added in order 0, 1, 2 so that tab.position matches the fragmentList index;
        // with no context no tabs are added and the getTabAt calls below return null.
        context?.let {
            val tab = mBottomTabLayout.newTab()
            tab.customView = TubeHomeTabs.createTabView(it, 0)
            mBottomTabLayout.addTab(tab)

            val tab1 = mBottomTabLayout.newTab()
            tab1.customView = TubeHomeTabs.createTabView(it, 1)
            mBottomTabLayout.addTab(tab1)

            val tab2 = mBottomTabLayout.newTab()
            tab2.customView = TubeHomeTabs.createTabView(it, 2)
            mBottomTabLayout.addTab(tab2)
        }

        // a and c both go to onTabSelectedChanged, while b puts the normal icon and gray text back
        // on its own position.
        mBottomTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelectedChanged(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabSelectedChanged(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                val view = mBottomTabLayout.getTabAt(position)?.customView

                view?.findViewById<ImageView>(TubeResources.IdResources.iv_icon)?.
                        let { it.setImageResource(TubeHomeTabs.normalIcons[position]) }
                view?.findViewById<TextView>(TubeResources.IdResources.tv_text)?.
                        let { it.setTextColor(resources.getColor(TubeResources.TextColorResources.gray_text)) }
            }
        })

        // Any login event sends the user back to tab 0; the empty error handler drops errors from
        // the stream.
        addDisposable(EventBus.observe(LoginEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    mBottomTabLayout.getTabAt(0)?.select()
                }, {}))

        SingletonManager.get(RedDotManager::class.java).mProfileSubject.let { it ->
            addDisposable(it
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ isShowRedDot ->
                        val profile = mBottomTabLayout.getTabAt(2)?.customView?.findViewById<View>(TubeResources.IdResources.iv_red_dot)
                        profile?.visibility = if (isShowRedDot) View.VISIBLE else View.GONE
                    }, {}))
        }

        addDisposable(SingletonManager.get(RedDotManager::class.java).getFollowTabObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isShowRedDot ->
                    val tab = mBottomTabLayout.getTabAt(1)?.customView?.findViewById<View>(TubeResources.IdResources.iv_red_dot)
                    // The follow tab's dot shows only when homeTabActive is true; for example, a
                    // true emission while tab 1 is selected still leaves it GONE.
                    tab?.visibility = if (isShowRedDot){
                        if (homeTabActive) View.VISIBLE else View.GONE
                    }else View.GONE
                },{}))

        // currentTabIndex is still 0, so a callback fired here reaches the same-position branch,
        // which paints tab 0 as pressed and refreshes the home feed instead of switching.
        mBottomTabLayout.getTabAt(0)?.select()
    }

    /**
     * Hides the current child and then shows the target in two separate transactions; for example,
     * going from 0 to 1 hides list[0], shows list[1] and sets the index to 1.
     */
    private fun switchFragment(position: Int){
        childFragmentManager.beginTransaction().hide(fragmentList[currentTabIndex]).commitAllowingStateLoss()
        childFragmentManager.beginTransaction().show(fragmentList[position]).commitAllowingStateLoss()
        currentTabIndex = position
    }

    /**
     * Paints the pressed icon and title color for the new position, then either acts on a reselect
     * or switches content.
     */
    private fun onTabSelectedChanged(tab: TabLayout.Tab) {
        val position = tab.position
        val view = mBottomTabLayout.getTabAt(position)?.customView

        view?.findViewById<ImageView>(TubeResources.IdResources.iv_icon)?.
                let { it.setImageResource(TubeHomeTabs.pressedIcons[position]) }
        view?.findViewById<TextView>(TubeResources.IdResources.tv_text)?.
                let { it.setTextColor(resources.getColor(TubeResources.TextColorResources.title_color)) }

        // Same tab again: 0 refreshes the feed, 2 refreshes the profile, and 1 scrolls the follow
        // child to the top; the early return means nothing is switched.
        if (currentTabIndex == position){
            when (position) {
                0 -> {
                    (fragmentList[position] as? TubeHomeFragment)?.refreshCurrentFeed()
                }
                2 -> (fragmentList[position] as? MeProfileFragment)?.refresh(true)
                else -> {
                    // The follow child is looked up through the activity's supportFragmentManager,
                    // not childFragmentManager; if any link in the chain is null the method
                    // returns.
                    val f = (fragmentList[position] as? FollowTabFragment)?.activity?.supportFragmentManager?.findFragmentById(TubeResources.IdResources.follow_tab_fragment_container) ?: return
                    when (f){
                        is FollowTabFollowFragment -> f.scrollToTop()
                        is FollowTabRecommendFragment -> f.scrollToTop()
                    }
                }
            }
            return
        }

        // homeTabActive becomes true for tabs 0 and 2 and false for tab 1, which is what hides the
        // follow dot while that tab is open.
        when (position){
            0 -> {
                homeTabActive = true
                SingletonManager.get(RedDotManager::class.java).fetchRedDots()
                switchFragment(position)
            }
            2 -> {
                homeTabActive = true
                SingletonManager.get(RedDotManager::class.java).fetchRedDots()
                // Content for tab 2 is shown only once the login plugin emits true. On false, tab
                // 0 is selected again; if currentTabIndex is 0, that goes through the reselect
                // branch and refreshes the feed. With no activity the tab looks selected, but the
                // content does not change.
                activity?.let {
                    addDisposable(PluginManager.get(LoginPlugin::class.java).startLoginWithResult(it)
                            .subscribe({
                                if (it) {
                                    switchFragment(position)
                                } else {
                                    mBottomTabLayout.getTabAt(0)?.select()
                                }
                            }, {}))
                }
            }
            else -> {
                homeTabActive = false
                switchFragment(position)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
