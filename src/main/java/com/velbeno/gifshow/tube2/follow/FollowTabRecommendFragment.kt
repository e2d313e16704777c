/*
 * Shows recommended accounts in two-column cards, loaded by FollowRecommendList and drawn by
 * FollowRecommendAdapter. It counts follow and unfollow events from the EventBus in followCount
 * and shows a notice with that number while it is positive. Tapping the notice or its refresh
 * text, or pulling down while the notice is visible, replaces the container with
 * FollowTabFollowFragment. The update icon and text reload the list and spin the arrow. App-bar
 * state changes turn the RefreshLayout on or off.
 */
package com.velbeno.gifshow.tube2.follow

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.eldero.tubelog.kanas.ActionLogger
import com.google.android.material.appbar.AppBarLayout
import com.velbeno.gifshow.state.EmptyStatePresenter
import com.velbeno.gifshow.pagelist.PageList
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.RecyclerListener
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.log.ExposureFragment
import com.velbeno.gifshow.tube2.log.ExposureTracker
import com.velbeno.gifshow.tube2.widget.AppBarStateChangeListener
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.widget.refresh.RefreshLayout
import io.reactivex.functions.Consumer

class FollowTabRecommendFragment :
    ExposureFragment<TubeInfoCollector, Any>() {

    private val appBarLayoutDelegate by ViewBinder.bind<AppBarLayout>(
        this,
        R.id.app_bar_layout
    )

    /**
     * Kept so that a running rotation can be cancelled before a new one starts and when the
     * fragment is destroyed.
     */
    private var arrowAnimation: Animation? = null

    private val refreshLayoutDelegate by ViewBinder.bind<RefreshLayout>(
        this,
        R.id.refresh_layout
    )

    private val updateDelegate by ViewBinder.bind<TextView>(this, R.id.update)
    private val updateIconDelegate by ViewBinder.bind<ImageView>(this, R.id.update_icon)
    private val mayLikeDelegate by ViewBinder.bind<TextView>(this, R.id.may_like)

    private val followNoticeDelegate by ViewBinder.bind<RelativeLayout>(
        this,
        R.id.follow_num_notice
    )

    private val followNumDelegate by ViewBinder.bind<TextView>(this, R.id.follow_num)
    private val followRefreshDelegate by ViewBinder.bind<TextView>(this, R.id.follow_refresh)

    /**
     * Changed only by FollowStateChangeEvent and the setter. The notice is shown when a follow
     * raises it and hidden once an unfollow brings it to zero or below.
     */
    private var followCount = 0

    override fun createAdapter(): RecyclerAdapter<Any> {
        return FollowRecommendAdapter()
    }

    override fun createTracker(): TubeInfoCollector {
        return TubeInfoCollector(getString(R.string.you_may_like))
    }

    override fun isScrollToTopPending(): Boolean {
        return true
    }


    fun getFollowCount(): Int {
        return followCount
    }

    /**
     * Sets the counter without touching the notice; the next follow event adds to this value.
     */
    fun setFollowCount(followCount: Int) {
        this.followCount = followCount
    }

    /**
     * After the base dismissal, logs "pull". If the follow notice is showing, it also swaps in
     * FollowTabFollowFragment, so a pull after following switches views.
     */
    override fun dismissHeader() {
        super.dismissHeader()

        TubeLogHelper.reportRefresh("pull")
        if (getFollowNoticeLayout().visibility == View.VISIBLE) {
            val fragment = FollowTabFollowFragment().apply { onPageSelected2() }
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.follow_tab_fragment_container, fragment)
                ?.commitAllowingStateLoss()
        }
    }


    override fun createPageList(): PageList<*, Any> {
        return FollowRecommendList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Calls super.dismissHeader directly rather than this class's override, so a manual update
        // never logs "pull" or swaps fragments.
        getUpdateIcon().setOnClickListener {
            ActionLogger.logAction("CLICK_FOR_MORE")
            refresh()
            super.dismissHeader()
            rotateUpdateIcon()
        }

        updateDelegate.setOnClickListener {
            ActionLogger.logAction("CLICK_FOR_MORE")
            refresh()
            super.dismissHeader()
            rotateUpdateIcon()
        }


        // Only state 1 turns pull-to-refresh on; states 2 and 3 turn it off, and any other value
        // leaves it as it was.
        getAppBarLayout2().addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onAppBarStateChanged(appBarLayout: AppBarLayout, state: Int) {

                when (state) {
                    1 -> {
                        getRefreshLayout().isEnabled = true
                    }

                    2 -> {
                        getRefreshLayout().isEnabled = false
                    }

                    3 -> {
                        getRefreshLayout().isEnabled = false
                    }
                }
            }

        })


        // Example: two follows make the count 2 and show the notice. One unfollow makes it 1 and
        // updates the text. A second unfollow makes it 0 and hides the notice without rewriting
        // the text.
        addToComposite(
            EventBus.observe(FollowStateChangeEvent::class.java).subscribe(
                Consumer<FollowStateChangeEvent> {
                    if (it.isFollow) {
                        followCount++
                        getFollowNoticeLayout().visibility = View.VISIBLE
                        getFollowNumView().text =
                            String.format(
                                getString(R.string.tube_update_follow_num_template),
                                followCount
                            )
                    } else {
                        if (followCount > 0) followCount--
                        if (followCount > 0) {
                            getFollowNumView().text =
                                String.format(
                                    getString(R.string.tube_update_follow_num_template),
                                    followCount
                                )
                        } else {
                            getFollowNoticeLayout().visibility = View.GONE
                        }

                    }
                },
                Consumer<Throwable> {})
        )

        // The notice itself and its refresh text both run the same steps: hide the notice, log
        // "click", then replace the container.
        getFollowNoticeLayout().setOnClickListener {
            getFollowNoticeLayout().visibility = View.GONE
            TubeLogHelper.reportRefresh("click")
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.follow_tab_fragment_container, FollowTabFollowFragment().apply { onPageSelected2() })
                ?.commitAllowingStateLoss()
        }

        followRefreshDelegate.setOnClickListener {
            getFollowNoticeLayout().visibility = View.GONE
            TubeLogHelper.reportRefresh("click")
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(R.id.follow_tab_fragment_container, FollowTabFollowFragment().apply { onPageSelected2() })
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Stops the arrow animation before the base teardown runs.
     */
    override fun onDestroy() {
        arrowAnimation?.cancel()
        super.onDestroy()
    }

    /**
     * Besides the base handling, the error also goes to the listener made by createListener, if it
     * exists.
     */
    override fun onError(empty: Boolean, error: Throwable?) {
        super.onError(empty, error)
        listener?.onError(empty, error)
    }

    override fun createListener(): RecyclerListener {
        // Each call to getEmptyView sets the description text to gzone_no_content before the view
        // is returned.
        return object : EmptyStatePresenter(this) {
            override fun getEmptyView(): View {
                (super.getEmptyView().findViewById<View>(R.id.description) as TextView)
                    .setText(R.string.gzone_no_content)
                return super.getEmptyView()
            }

            override fun showEmpty(debounce: Boolean) {
                super.showEmpty(debounce)
            }

            override fun getErrorView(): View {
                val error = super.getErrorView()
                return error
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_tab_recommend
    }

    /**
     * Reports that this fragment should load lazily.
     */
    override public fun shouldLazyLoad(): Boolean {
        return true
    }


    /**
     * Turns the icon from 0 to 180 degrees about its own centre over 200 ms, speeding up as it
     * goes. Cancelling first makes quick repeat taps start from 0 again. The animation does not
     * fill after, so the icon returns to its resting drawing when it ends.
     */
    fun rotateUpdateIcon() {
        arrowAnimation?.cancel()
        arrowAnimation = RotateAnimation(
            0f,
            180f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        arrowAnimation?.duration = 200
        arrowAnimation?.interpolator = AccelerateInterpolator()
        getUpdateIcon().startAnimation(arrowAnimation)
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    /**
     * Both branches expand the app bar and jump to position 0. Only when the list is already at
     * the top does it also dismiss the header through the base method, which skips the fragment
     * swap in this class's override.
     */
    override fun scrollToTop() {
        getAppBarLayout2().setExpanded(true)
        if (getRecyclerView().canScrollVertically(-1)) {
            getRecyclerView().scrollToPosition(0)
        } else {
            getRecyclerView().scrollToPosition(0)
            super.dismissHeader()
        }
    }

    private fun getUpdateIcon(): ImageView {
        return updateIconDelegate
    }

    private fun getAppBarLayout2(): AppBarLayout {
        return appBarLayoutDelegate
    }

    /**
     * These public accessors expose the bound views to other code.
     */
    fun getRefreshLayout(): RefreshLayout {
        return refreshLayoutDelegate
    }

    fun getFollowNoticeLayout(): RelativeLayout {
        return followNoticeDelegate
    }

    fun getFollowNumView(): TextView {
        return followNumDelegate
    }


}
