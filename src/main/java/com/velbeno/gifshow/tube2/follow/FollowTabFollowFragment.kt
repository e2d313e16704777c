/*
 * Shows the current user's follow feed in a list and keeps a follow-count header in step with it.
 * The base fragment gets its tracker, adapter and page list from the create methods. onViewCreated
 * then wires click handlers and subscribes to bus events, the red-dot stream and a profile
 * request. followCount is shared by the profile result and follow-state events: the profile sets
 * it, and each event moves it by one. Whenever the count is not positive, this fragment is swapped
 * for FollowTabRecommendFragment.
 */
package com.velbeno.gifshow.tube2.follow

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.kottor.bind
import com.velbeno.gifshow.pagelist.PageList
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.log.ExposureFragment
import com.velbeno.gifshow.tube2.log.ExposureTracker
import com.velbeno.gifshow.tube2.model.response.ProfileResponse
import com.velbeno.gifshow.tube2.network.TubeApi2
import com.velbeno.gifshow.tube2.profile.following.FollowingActivity
import com.velbeno.gifshow.tube2.utils.RedDotManager
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseDataMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class FollowTabFollowFragment : ExposureFragment<TubeInfoCollector, Any>() {

    private val updateTitle : LinearLayout by bind(TubeResources.id.update_title_group)

    private val followNum : TextView by bind(TubeResources.id.follow_num)

    private val titleIcon : ImageView by bind(TubeResources.id.title_icon)

    private val followGroup : LinearLayout by bind(TubeResources.id.follow_group)

    private val followTabTitle : TextView by bind(TubeResources.id.you_follow)

    private val followTabTitleGroup : RelativeLayout by bind(TubeResources.id.follow_tab_title_group)

    /**
     * Set from the profile response, then moved by one per FollowStateChangeEvent; e.g. 3 with two
     * unfollow events leaves 1.
     */
    private var followCount = 0L

    /**
     * Set only when scrollToTop runs while the list is already at the top; read through
     * isScrollToTopPending and cleared on every visibility change.
     */
    private var scrollToTopPending = false

    override fun createTracker(): TubeInfoCollector {
        return TubeInfoCollector(getString(TubeResources.string.you_follow))
    }

    override fun createAdapter(): RecyclerAdapter<Any> {
        return FollowItemAdapter()
    }

    override fun createPageList(): PageList<*, Any>? {
        return FollowFeedPageList()
    }

    /**
     * Logs how the update bar went away, then always hides it: "click" if it was still showing
     * when reached from a tap or bus event, otherwise "pull".
     */
    override fun dismissHeader() {
        super.dismissHeader()
        if (updateTitle?.visibility == View.VISIBLE) {
            TubeLogHelper.reportRefresh("click")
        } else {
            TubeLogHelper.reportRefresh("pull")
        }
        updateTitle?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the update bar jumps to the first item, and dismissHeader logs "click" because
        // the bar is still visible at that moment.
        updateTitle.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    recyclerView.scrollToPosition(0)
                    dismissHeader()
                }
            }
        )

        // The title text and its enclosing group both route taps to scrollToTop.
        followTabTitle.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    scrollToTop()
                }
            }
        )

        followTabTitleGroup.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    scrollToTop()
                }
            }
        )

        // Each subscription gets a no-op error consumer, so a stream error ends that subscription
        // quietly instead of reaching RxJava's unhandled-error path.
        addDisposable(EventBus.observe(
            StateFlag::class.java).
                subscribe(
                    Consumer
                    {
                        // With flag false the event acts only when the first visible item is
                        // already position 0, and is ignored if the layout manager is not a
                        // LinearLayoutManager. With flag true it always scrolls to the top and
                        // dismisses the header.
                        if (!it.flag)
                        {
                            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return@Consumer
                            if (manager.findFirstVisibleItemPosition() != 0)
                            {
                                return@Consumer
                            }
                        }
                        recyclerView.scrollToPosition(0);
                        dismissHeader()
                    },
                    IgnoreScrollEventConsumer))

        addDisposable(EventBus.observe(LongHolder::class.java).subscribe(
            Consumer {
                // The event's value is shown with the same template but is not stored in
                // followCount.
                followNum.text = String.format(getString(TubeResources.string.tube_follow_num_template), it.value.toString())
            }, IgnoreFollowNumConsumer))

        addDisposable(EventBus.observe(FollowStateChangeEvent::class.java).
            subscribe(Consumer {
                // E.g. a count of 1 followed by an unfollow event gives 0, which hides the count
                // group and replaces this fragment with the recommendation list.
                if (it.isFollow)
                {
                    followCount += 1L;
                }else
                {
                    followCount += -1L;
                }

                if (followCount > 0L)
                {//数量不为0的往这里走
                    followGroup.visibility = View.VISIBLE
                    followNum.text = String.format(getString(TubeResources.string.tube_follow_num_template), followCount)
                }else
                {//数量为0的往这里走
                    followGroup.visibility = View.GONE
                    val recommendFragment = FollowTabRecommendFragment().apply { onPageSelected2() }
                    // commitAllowingStateLoss lets the swap run even after the activity saved its
                    // state; with no activity attached the safe calls do nothing.
                    activity?.supportFragmentManager?.beginTransaction()?.replace(TubeResources.id.follow_tab_fragment_container, recommendFragment)?.commitAllowingStateLoss();
                }
                   }, IgnoreFollowTabConsumer))

        // Observed on the main thread because the handler changes view visibility.
        addDisposable(
            (SingletonManager.get(
                RedDotManager::class.java)
                .getFollowTabObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return@Consumer
                    // The bar shows only when the stream emits true and the list is scrolled past
                    // the first item; e.g. true at first visible position 3 shows it, at position
                    // 0 hides it.
                    if (manager.findFirstVisibleItemPosition() > 0 && it)
                    {
                        updateTitle.visibility = View.VISIBLE
                    }else
                    {
                        updateTitle.visibility = View.GONE
                    }
                }, IgnoreRedDotConsumer))
                )

        // Loads the current user's profile once per view creation to seed followCount; a failed
        // request is dropped.
        addDisposable(SingletonManager.get(TubeApi2::class.java)
            .getUserProfile(CurrentUser.getUserId())
            .map(ResponseDataMapper())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowCountConsumer(), IgnoreErrorConsumer))

    }

    override fun getLayoutId() = TubeResources.layout.follow_tab_follow_fragment

    override fun getRecyclerViewId() = TubeResources.id.recycler_view

    override fun isScrollToTopPending(): Boolean {
        return scrollToTopPending
    }

    /**
     * Any visibility change clears a pending scroll-to-top.
     */
    override fun onVisibilityChanged(visible: Boolean, resumed: Boolean) {
        super.onVisibilityChanged(visible, resumed)

        scrollToTopPending = false
    }

    /**
     * canScrollVertically(-1) is true when the list is not at the top, and then the method only
     * scrolls. At the top it also marks the scroll pending and calls the base dismissHeader
     * directly, skipping this class's log and bar hiding.
     */
    override fun scrollToTop() {
        if (recyclerView.canScrollVertically(-1)) {
            recyclerView.scrollToPosition(0)
        } else {
            recyclerView.scrollToPosition(0)
            scrollToTopPending = true
            super.dismissHeader()
        }
    }

    override fun shouldLazyLoad(): Boolean = true

    /**
     * Handles the profile response. A positive follow count sets followCount and the label, and
     * makes the label, icon and group open FollowingActivity. A missing user, missing counts or
     * zero falls back to the recommendation fragment.
     */
    inner class FollowCountConsumer : Consumer<Any>
    {
        override fun accept(it: Any?) {
            val user = (it as ProfileResponse).user;

            val count = user?.mUserCounts?.followCount ?: 0L;

            if (count > 0L)
            {//数量不为0的往这里走
                followCount = count
                followNum.text = String.format(getString(TubeResources.string.tube_follow_num_template), followCount)
                followNum.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        com.eldero.tubelog.kanas.ActionLogger.logAction("CLICK_FOLLOWING_LIST")
                        // activity is cast to non-null, so these handlers expect the fragment to
                        // still be attached when tapped.
                        FollowingActivity.start(activity as Activity)
                    }
                })

                titleIcon.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        com.eldero.tubelog.kanas.ActionLogger.logAction("CLICK_FOLLOWING_LIST")
                        FollowingActivity.start(activity as Activity)
                    }
                })

                followGroup.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        com.eldero.tubelog.kanas.ActionLogger.logAction("CLICK_FOLLOWING_LIST")
                        FollowingActivity.start(activity as Activity)
                    }
                })
            }else
            {//数量为0的往这里走
                followGroup.visibility = View.GONE
                val recommendFragment = FollowTabRecommendFragment().apply { onPageSelected2() }
                activity?.supportFragmentManager?.beginTransaction()?.replace(TubeResources.id.follow_tab_fragment_container, recommendFragment)?.commitAllowingStateLoss();
            }
        }
    }

    /**
     * No-op error handlers, one per subscription above; each discards the error it receives.
     */
    object IgnoreErrorConsumer : Consumer<Any>
    {
        override fun accept(t: Any?) {}
    }

    object IgnoreScrollEventConsumer : Consumer<Any>
    {
        override fun accept(t: Any?) {}
    }

    object IgnoreFollowNumConsumer : Consumer<Any>
    {
        override fun accept(t: Any?) {}
    }

    object IgnoreFollowTabConsumer : Consumer<Any>
    {
        override fun accept(t: Any?) {}
    }

    object IgnoreRedDotConsumer : Consumer<Any>
    {
        override fun accept(t: Any?) {}
    }

}
