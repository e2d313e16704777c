/*
 * Shows a three-column grid of tubes recommended for one tube, which arrives in the fragment
 * arguments. onCreateView reads that tube and syncs its owner's follow state from an
 * activity-scoped FollowStateViewModel; the base preload fragment then uses the page list,
 * adapter, layout manager and decoration defined here. Tapping the update text, its group or its
 * icon logs the tap, toggles expansion and spins the icon. The companion flag userVisible is
 * shared by every instance and follows the last call to setUserVisibleHint. SlidePlay show and
 * hide calls are passed on to listeners, while play calls are ignored.
 */
package com.velbeno.gifshow.details.slideplay.item.tube

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.PageLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener
import com.velbeno.gifshow.details.R
import com.velbeno.gifshow.details.slideplay.viewmodel.FollowStateViewModel
import com.velbeno.gifshow.details.slideplay.tube.TubeFollowGuide
import com.velbeno.gifshow.kottor.bind
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.progress.StateTipsHelper
import com.velbeno.gifshow.recycler.LoadStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.BasePreloadFragment
import com.velbeno.gifshow.recycler.fragment.PreloadQueue
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.TubeUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.gifshow.widget.SwipeLayout
import com.velbeno.widget.NpaGridLayoutManager

class TubeRecoFragment : BasePreloadFragment(), SlidePlayListener {
    var tubeInfo: TubeInfo? = null
    /**
     * Created fresh in onCreateView, so onShow and onHide do nothing until then.
     */
    var listeners: MutableList<SlidePlayListener>? = null

    /**
     * Found in the host activity by R.id.swipe, so it stays null when that activity has no such
     * view.
     */
    private var swipeLayout: SwipeLayout? = null
    private val mUpdate: TextView by bind(R.id.update)
    private val mUpdateGroup: LinearLayout by bind(R.id.update_group)
    private val mIcon: ImageView by bind(R.id.update_icon)

    /**
     * Kept so a running rotation can be cancelled when a new one starts and in onDestroy.
     */
    private var rotateAnimation: Animation? = null

    override fun createFooter(): LoadStateListener {
        return StateTipsHelper(this)
    }

    override fun createPreloader(): PreloadQueue = TubeInfoAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the shared flag; it turns true only when setUserVisibleHint reports the page
        // visible.
        userVisible = false

        // The text, its group and the icon run the same three steps, so a tap anywhere on the
        // control behaves the same way.
        mUpdate.setOnClickListener {
            TubeLogger.logMoreClick()
            toggleExpand()
            startRotateAnimation()
        }

        mUpdateGroup.setOnClickListener {
            TubeLogger.logMoreClick()
            toggleExpand()
            startRotateAnimation()
        }

        iconView.setOnClickListener {
            TubeLogger.logMoreClick()
            toggleExpand()
            startRotateAnimation()
        }

    }

    /**
     * Cancels any rotation still running, then turns the icon 0 to 180 degrees about its own
     * centre over 200 ms, speeding up; fillAfter is left unset, so the icon shows its first pose
     * again once the animation ends.
     */
    fun startRotateAnimation() {
        rotateAnimation?.cancel()
        rotateAnimation = RotateAnimation(0.0f, 180.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation?.let {
            it.duration = 200

            it.interpolator = AccelerateInterpolator()

            iconView.startAnimation(rotateAnimation)
        }
    }

    override fun onDestroy() {
        rotateAnimation?.cancel()
        super.onDestroy()
    }

    override fun onCreatePresenter(): PresenterV2 {
        val presenter = super.onCreatePresenter()
        // TubeItemPresenter and TubeFollowGuide are passed to b on the presenter built by the base
        // class.
        presenter.b(TubeItemPresenter())
        presenter.b(TubeFollowGuide())
        return presenter
    }

    override fun createAdapter(): RecyclerAdapter<TubeInfo> = TubeSimilarAdapter()

    /**
     * A missing tube gives an empty id to the page list.
     */
    override fun createPageList(): DataList<*, TubeInfo> = TubeRecoPageList(tubeInfo?.mTubeId ?: "")

    override fun getLayoutResId() = R.layout.tube_detail_recommend_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The tube arrives under "tube_info" as a Parceler-wrapped parcelable.
        tubeInfo = org.parceler.Parcels.unwrap<TubeInfo?>(arguments?.getParcelable("tube_info"))
        val activity = activity
        // The model is scoped to the activity, so fragments in the same activity see one follow
        // state.
        val followModel = activity?.run {
            ViewModelProviders.of(this).get(FollowStateViewModel::class.java)
        }
        tubeInfo?.let {
            // Only a tube that is not yet followed is overwritten; with no model, no record or no
            // follow, followStatus becomes false, and a null user id is looked up as an empty
            // string.
            if (!TubeUtils.isFollowed(it)) {
                it.mUser?.apply {
                    followStatus = followModel?.state?.isFollowing(id ?: "") ?: false
                }
            }
        }
        listeners = mutableListOf()
        swipeLayout = activity?.findViewById(R.id.swipe) as SwipeLayout?
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Three columns, matching the position-mod-3 cases in SpacingDecoration.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager = NpaGridLayoutManager(context, 3)

    override fun setupRecyclerView() {
        recyclerView.addItemDecoration(SpacingDecoration())
        super.setupRecyclerView()
    }

    /**
     * Each time the page becomes visible, the swipe listener is set again so a swipe goes back,
     * the page is cached for logging, a new TubeItemPlaceholder is registered on EventBus, and a
     * follow-button show is logged when the tube is not followed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            swipeLayout?.setOnSwipedListener(object : SwipeLayout.SimpleSwipeListener() {
                override fun onSwiped() {
                    activity?.onBackPressed()
                }
            })
            PageLogger.cachePage(this)
            EventBus.register(TubeItemPlaceholder())

            userVisible = true

            tubeInfo?.let {
                if (!TubeUtils.isFollowed(it)) {
                    ActionLogger.logElement("TUBE_DETAIL_RECO", "SHOW_FOLLOW_BUTTON", null, null)
                }
            }
        } else {
            userVisible = false
        }
    }

    /**
     * Name and id fall back to empty strings when there is no tube.
     */
    override fun getPageParams() = ParamsBuilder()
            .putString("name", tubeInfo?.mName ?: "")
            .putString("id", tubeInfo?.mTubeId ?: "")
            .build()

    override fun getPageName() = "TUBE_DETAIL_RECO"

    override fun onShow() {
        listeners?.forEach { it.onShow() }
    }

    override fun onHide() {
        listeners?.forEach { it.onHide() }
    }

    override fun onPlay() = Unit

    override fun onPausePlay() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val iconView: ImageView get() = mIcon

    override fun isTouchEnabled() = false

    /**
     * Column is the adapter position mod 3: outer columns get 16dp on the outer side and 9dp on
     * the inner side, while the middle column gets 25dp halved in integer pixels on each side. For
     * example, position 4 gives 1, the middle column. A position of -1 also lands in the else
     * branch, since -1 % 3 is -1. Every cell gets a 16dp bottom gap.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            when (parent.getChildAdapterPosition(view) % 3) {
                0 -> {
                    outRect.left = ScreenUtils.dpToPx(16f)
                    outRect.right = ScreenUtils.dpToPx(9f)
                }
                2 -> {
                    outRect.left = ScreenUtils.dpToPx(9f)
                    outRect.right = ScreenUtils.dpToPx(16f)
                }
                else -> {
                    outRect.left = ScreenUtils.dpToPx(25f)/2
                    outRect.right = ScreenUtils.dpToPx(25f)/2
                }
            }
            outRect.bottom = ScreenUtils.dpToPx(16f)
        }
    }

    companion object {
        /**
         * Reads the flag shared by all instances, so it reflects whichever fragment last changed
         * it.
         */
        fun isUserVisible(): Boolean {
            return userVisible
        }
        private var userVisible = false
    }

}
