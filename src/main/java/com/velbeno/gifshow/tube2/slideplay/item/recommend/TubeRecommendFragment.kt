/*
 * Shows a three-column grid of tubes recommended for the tube passed in the "tube_info" argument,
 * loading them through TubeRecommendLoader and drawing them with TubeRecommendAdapter.
 * onCreateView unwraps that tube before the base class builds the view, and the page list, page
 * params and follow logging all read it. Tapping the update text, its group or its icon logs the
 * click, hides the panel and spins the icon. When the fragment becomes visible it takes over the
 * activity's swipe-back, logs the page and sets the shared shown flag, which hiding it and
 * onViewCreated clear again.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend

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
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.BundleBuilder
import com.eldero.tubelog.kanas.LogDispatcher
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.tips.EmptyStatePresenter
import com.velbeno.gifshow.kottor.bind
import com.velbeno.gifshow.pagelist.PageList
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.RecyclerListener
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.log.ExposureFragment
import com.velbeno.gifshow.tube2.log.ExposureTracker
import com.velbeno.gifshow.util.isFollowed
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.gifshow.widget.SwipeLayout
import com.velbeno.widget.NpaGridLayoutManager
import org.parceler.Parcels

class TubeRecommendFragment : ExposureFragment<TubeInfoAdapter, TubeInfo>() {
    var tubeInfo: TubeInfo? = null
    companion object {
        /**
         * Shared by all instances and writable only inside this class. It is false after each view
         * creation and after hiding, and true while an instance is visible.
         */
        var shown: Boolean = false
            private set
    }

    override fun createTracker(): TubeInfoAdapter {
        return TubeInfoAdapter()
    }

    override fun createListener(): RecyclerListener {
        return EmptyStatePresenter(this)
    }

    private var animation: Animation? = null
    private var swipeLayout: SwipeLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shown = false
        // All three tap targets run the same log, hide and rotate sequence, so any of them works
        // as the trigger.
        mUpdate.setOnClickListener {
            trackClickForMore()
            hidePanel()
            rotateArrow()
        }
        mUpdateGroup.setOnClickListener {
            trackClickForMore()
            hidePanel()
            rotateArrow()
        }
        mIcon.setOnClickListener {
            trackClickForMore()
            hidePanel()
            rotateArrow()
        }
    }

    fun rotateArrow() {
        // Cancels a rotation still running, so a quick second tap starts a fresh 0 to 180 degree
        // turn around the icon's centre lasting 200 ms.
        animation?.cancel()
        animation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            this.duration = 200
            this.interpolator = AccelerateInterpolator()
        }
        mIcon.startAnimation(animation)
    }

    override fun onDestroy() {
        // Stops a pending rotation so it does not outlive the fragment.
        animation?.cancel()
        super.onDestroy()
    }

    private val mUpdate by bind<TextView>(R.id.update)
    private val mIcon by bind<ImageView>(R.id.update_icon)
    private val mUpdateGroup by bind<LinearLayout>(R.id.update_group)
    override fun onCreatePresenter(): PresenterV2 {
        return super.onCreatePresenter().also {
            it.add(TubeItemViewHolder())
        }
    }

    /**
     * Registered on the activity's SwipeLayout in setUserVisibleHint. A finished swipe acts as a
     * back press, and does nothing once the fragment has no activity.
     */
    private val swipeBackListener = object : SwipeLayout.OnSwipedListenerAdapter() {
        override fun onSwiped() {
            activity?.onBackPressed()
        }
    }

    override fun onCreateAdapter(): RecyclerAdapter<TubeInfo> {
        return TubeRecommendAdapter()
    }

    override fun onCreatePageList(): PageList<*, TubeInfo> {
        return TubeRecommendLoader(tubeInfo?.mTubeId ?: "")
    }

    override fun getLayoutResId(): Int {
        return R.layout.tube_detail_recommend_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The SwipeLayout is looked up in the host activity, not in this fragment's own view.
        tubeInfo = Parcels.unwrap<TubeInfo>(arguments?.getParcelable("tube_info"))
        swipeLayout = activity?.findViewById<SwipeLayout>(R.id.swipe)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // The column comes from the adapter position modulo 3, matching the three spans from
            // onCreateLayoutManager. Every column gets 25 dp of horizontal inset in total (16+9,
            // 12.5+12.5, 9+16), so the three cells end up the same width, and the outer edges get
            // 16 dp. A view with no adapter position gives -1 and takes the middle branch.
            val column = parent.getChildAdapterPosition(view) % 3
            when {
                column == 0 -> {// left
                    outRect.left = ScreenUtils.dpToPx(16f)
                    outRect.right = ScreenUtils.dpToPx(9f)
                }
                column == 2 -> {// right
                    outRect.left = ScreenUtils.dpToPx(9f)
                    outRect.right = ScreenUtils.dpToPx(16f)
                }
                else -> {// middle
                    outRect.left = ScreenUtils.dpToPx(25f) / 2
                    outRect.right = ScreenUtils.dpToPx(25f) / 2
                }
            }
            outRect.bottom = ScreenUtils.dpToPx(16f)
        }
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return NpaGridLayoutManager(context, 3)
    }

    private val gridSpacingDecoration = GridSpacingDecoration()

    override fun setupRecyclerView() {
        recyclerView.addItemDecoration(gridSpacingDecoration)
        super.setupRecyclerView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming hidden only clears the shown flag.
        if (isVisibleToUser) {
            // Null-safe: if the activity has no swipe layout, no swipe-back is set.
            swipeLayout?.setOnSwipedListener(swipeBackListener)
            LogDispatcher.logPage(this)
            EventBus.post(ItemConstants())
            shown = true
            // The follow-button exposure is logged only for a tube that ChannelUtils reports as
            // not followed. With no tubeInfo nothing is logged.
            tubeInfo?.let {
                if (!it.isFollowed()) {
                    ActionLogger.logElement("SHOW_FOLLOW_BUTTON", null, null)
                }
            }
        } else {
            shown = false
        }
    }

    override fun getPageParams(): Bundle? {
        // A missing tube name or id is sent as an empty string rather than left out.
        return BundleBuilder()
                .putString("name", tubeInfo?.mName ?: "")
                .putString("id", tubeInfo?.mTubeId ?: "")
                .build()
    }

    override fun getPageName(): String {
        return "TUBE_DETAIL_RECO"
    }

    override fun enabled(): Boolean {
        return false
    }
}
