/*
 * Shows recommended tubes in a two-column grid and replaces itself with FollowTabFragment in the
 * follow tab container once the user has follows. Each refresh through dispatchEvent reloads the
 * list through the base class, logs a pull refresh and requests the follow list; a non-empty
 * result swaps the fragment. Follow state events from EventBus keep followCount and a notice
 * banner in step, and tapping the banner also swaps fragments. pendingRefresh is set by
 * backToTopOrRefresh, reported by isVisibleOnEnter and cleared when a refresh finishes.
 */
package com.velbeno.gifshow.tube2.follow

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ActionLogger
import com.google.android.material.appbar.AppBarLayout
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.progress.StateTipsHelper
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.LoadStateListener
import com.velbeno.gifshow.recycler.fragment.BasePreloadFragment
import com.velbeno.gifshow.recycler.fragment.PreloadQueue
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.FollowersPageResponse
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.tube2.widget.AppBarStateChangeListener
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import com.velbeno.widget.NpaGridLayoutManager
import com.velbeno.widget.refresh.RefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class FollowRecommendFragment : BasePreloadFragment<TubeIdAdapter, Any>() {
    private val appBarLayout: AppBarLayout by ViewBinder.bindView(this, TubeResources.ResourceId.app_bar_layout)
    private val mRefreshLayout: RefreshLayout by ViewBinder.bindView(this, TubeResources.ResourceId.refresh_layout)
    private val mUpdate: TextView by ViewBinder.bindView(this, TubeResources.ResourceId.update)
    private val mUpdateIcon: ImageView by ViewBinder.bindView(this, TubeResources.ResourceId.update_icon)
    private val mFollowNotice: RelativeLayout by ViewBinder.bindView(this, TubeResources.ResourceId.follow_num_notice)
    private val mFollowNum: TextView by ViewBinder.bindView(this, TubeResources.ResourceId.follow_num)
    private val mFollowRefresh: TextView by ViewBinder.bindView(this, TubeResources.ResourceId.follow_refresh)
    private var arrowAnimation: Animation? = null
    private val itemDecoration = FollowItemDecoration()
    /**
     * Set only by backToTopOrRefresh when the list is already at the top. It is read by
     * isVisibleOnEnter and reset in onRefreshFinished.
     */
    private var pendingRefresh = false

    /**
     * Net count of follow events received while this fragment is alive. It never goes below zero
     * and feeds the notice text.
     */
    var followCount = 0

    override fun createPreloader(): TubeIdAdapter {
        return TubeIdAdapter(getString(TubeResources.ResourceString.you_may_like))
    }

    override fun createAdapter(): RecyclerAdapter<Any> = FollowRecoAdapter()

    override fun createPageList(): DataList<*, Any> = FollowRecoPageList()

    override fun getLayoutResId() = TubeResources.ResourceLayout.fragment_follow_tab_recommend

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUpdateIcon.setOnClickListener(MoreClickListener())
        mUpdate.setOnClickListener(UpdateClickListener())
        appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener())
        // Errors from the event stream go to IgnoreEventConsumer and are dropped.
        addDisposable(
                EventBus.toObservable(FollowStateChangeEvent::class.java)
                        .subscribe(FollowNumUpdateConsumer(), IgnoreEventConsumer)
        )
        mFollowNotice.setOnClickListener(FollowNoticeClickListener())
        mFollowRefresh.setOnClickListener(FollowRefreshClickListener())
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancels any running arrow rotation before the fragment goes away.
        arrowAnimation?.cancel()
        super.onDestroy()
    }

    override fun onLoadFinished(pull: Boolean, error: Throwable?) {
        super.onLoadFinished(pull, error)
        // Also passes the load result to the footer, if one was created.
        footerHelper?.onFinishLoading(pull, error)
    }

    override fun isVisibleOnEnter(): Boolean {
        return pendingRefresh
    }

    override fun onRefreshFinished(pull: Boolean, empty: Boolean) {
        super.onRefreshFinished(pull, empty)
        pendingRefresh = false
    }

    override fun createFooter(): LoadStateListener {
        return object : StateTipsHelper(this@FollowRecommendFragment) {
            override fun getEmptyView(): View {
                // Replaces the description text of the base empty view with the no-content
                // message.
                val emptyView = super.getEmptyView()
                (emptyView.findViewById<View>(TubeResources.ResourceId.description) as TextView).setText(TubeResources.ResourceString.gzone_no_content)
                return super.getEmptyView()
            }

            override fun getLoadingFailedView(): View {
                return super.getLoadingFailedView()
            }

            override fun showLoading(empty: Boolean) {
                super.showLoading(empty)
            }
        }
    }


    inner class MoreClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActionLogger.logAction("CLICK_FOR_MORE")
            scrollToTop()
            // Calls the base dispatchEvent directly. Unlike pull or back-to-top refreshes, this
            // reloads the list without logging a pull refresh or checking the follow list.
            super@FollowRecommendFragment.dispatchEvent()
            startArrowAnimation()
        }
    }

    /**
     * Runs the same steps as MoreClickListener, for taps on the update text.
     */
    inner class UpdateClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActionLogger.logAction("CLICK_FOR_MORE")
            scrollToTop()
            super@FollowRecommendFragment.dispatchEvent()
            startArrowAnimation()
        }
    }

    /**
     * Rotates the update icon half a turn about its centre over 200 ms. Any earlier rotation is
     * cancelled first, so arrowAnimation always holds the latest one for onDestroy to cancel.
     */
    fun startArrowAnimation() {
        arrowAnimation?.cancel()
        val rotateAnimation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        rotateAnimation.duration = 200L
        rotateAnimation.interpolator = AccelerateInterpolator()
        arrowAnimation = rotateAnimation
        mUpdateIcon.startAnimation(arrowAnimation)
    }

    override fun isTouchEnabled() = true

    /**
     * Always expands the app bar and jumps to the first item. Only when the list was already at
     * the top does it also set pendingRefresh and run the overridden dispatchEvent. So a first tap
     * from a scrolled list only scrolls, and a tap at the top refreshes.
     */
    override fun backToTopOrRefresh() {
        appBarLayout.setExpanded(true)
        if (recyclerView.canScrollVertically(-1)) {
            recyclerView.scrollToPosition(0)
        } else {
            recyclerView.scrollToPosition(0)
            pendingRefresh = true
            dispatchEvent()
        }
    }

    /**
     * States 2 and 3 both disable pull-to-refresh. Any other state value leaves the current
     * setting unchanged.
     */
    inner class AppBarOffsetListener : AppBarStateChangeListener() {
        override fun onAppBarStateChanged(appBarLayout: AppBarLayout, state: Int) {
            // pull-to-refresh is only enabled in state 1
            when (state) {
                1 -> {
                    mRefreshLayout.setEnabled(true)
                }
                2 -> {
                    mRefreshLayout.setEnabled(false)
                }
                3 -> {
                    mRefreshLayout.setEnabled(false)
                }
            }
        }
    }


    override fun isDefaultHidden() = true

    /**
     * Hides the notice, logs a click refresh and replaces this fragment with FollowTabFragment.
     * commitAllowingStateLoss lets the swap run even after state is saved, but then the change is
     * not kept in that saved state.
     */
    inner class FollowNoticeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            mFollowNotice.setVisibility(View.GONE)
            TubeLogHelper.reportRefresh("click")
            activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(TubeResources.ResourceId.follow_tab_fragment_container, FollowTabFragment())
                    ?.commitAllowingStateLoss()
        }
    }

    /**
     * Does the same as FollowNoticeClickListener, for taps on the refresh text inside the notice.
     */
    inner class FollowRefreshClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            mFollowNotice.setVisibility(View.GONE)
            TubeLogHelper.reportRefresh("click")
            activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(TubeResources.ResourceId.follow_tab_fragment_container, FollowTabFragment())
                    ?.commitAllowingStateLoss()
        }
    }

    /**
     * The cast holds because the subscription is filtered to FollowStateChangeEvent. For example,
     * two follow events give followCount 2 and show the notice with 2. One unfollow drops it to 1
     * and updates the text, and another reaches 0 and hides the notice. An unfollow at 0 keeps the
     * count at 0 and keeps the notice hidden.
     */
    inner class FollowNumUpdateConsumer : Consumer<Any?> {
        override fun accept(event: Any?) {
            event as FollowStateChangeEvent
            if (event.isFollow) {
                followCount++
                mFollowNotice.setVisibility(View.VISIBLE)
                mFollowNum.text = String.format(getString(TubeResources.ResourceString.tube_update_follow_num_template), followCount)
            } else {
                if (followCount > 0) followCount--
                if (followCount > 0) {
                    mFollowNum.text = String.format(getString(TubeResources.ResourceString.tube_update_follow_num_template), followCount)
                } else {
                    mFollowNotice.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Receives errors from the follow event stream and does nothing with them.
     */
    object IgnoreEventConsumer : Consumer<Any?> {
        override fun accept(r: Any?) {

        }
    }

    /**
     * A null follow list counts as size 0, so only a non-empty list swaps in FollowTabFragment;
     * otherwise the fragment stays as it is.
     */
    inner class ShowFollowFragmentConsumer : Consumer<Any> {
        override fun accept(response: Any) {
            response as FollowersPageResponse
            if (response.followList?.size ?: 0 > 0) {
                activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(TubeResources.ResourceId.follow_tab_fragment_container, FollowTabFragment())
                        ?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Runs the base refresh first, then logs a pull refresh and requests the follow list with a
     * null argument. The result is observed on the main thread because the consumer changes
     * fragments. Request errors are dropped by IgnoreErrorConsumer.
     */
    override fun dispatchEvent() {
        super.dispatchEvent()
        TubeLogHelper.reportRefresh("pull")
        addDisposable(
                SingletonManager.get(TubeApi::class.java).fetchFollowList(null)
                        .map(ResponseMapper())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShowFollowFragmentConsumer(), IgnoreErrorConsumer)
        )
    }

    /**
     * Two spans per row; FollowItemDecoration relies on this column count when it picks margins by
     * position parity.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = NpaGridLayoutManager(context, 2)

    /**
     * Even adapter positions sit in the left column and get a 16 dp outer left margin and a 4 dp
     * inner right margin. Odd positions mirror this, which leaves 8 dp between the columns. A view
     * with no adapter position (-1) has remainder -1 in Kotlin and takes the odd branch.
     */
    class FollowItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = ScreenUtils.dpToPx(16f)
                outRect.right = ScreenUtils.dpToPx(4f)
            } else {
                outRect.left = ScreenUtils.dpToPx(4f)
                outRect.right = ScreenUtils.dpToPx(16f)
            }
        }
    }

    /**
     * Receives errors from the follow-list request. A failed request leaves this fragment in
     * place.
     */
    object IgnoreErrorConsumer : Consumer<Any> {
        override fun accept(t: Any) {

        }
    }
}
