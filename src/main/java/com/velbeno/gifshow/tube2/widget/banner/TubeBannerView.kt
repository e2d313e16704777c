/*
 * Shows a horizontally paged banner whose pages are filled from a list of BannerModel and advanced
 * automatically on a timer. Auto-play runs on a Handler: scheduleNextPage posts one delayed
 * message, handleMessage moves one page forward and posts the next, and cancelAutoPlay removes
 * pending messages. The autoPlaying flag, set by startAutoPlay and stopAutoPlay, decides whether
 * becoming visible or unpaused restarts the timer, while hiding or pausing always cancels it.
 * BannerAdapter binds each page to a banner by taking its position modulo the banner count.
 */
package com.velbeno.gifshow.tube2.widget.banner

import android.content.Context
import android.os.Handler
import android.os.Message
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
/**
 * 默认使用幻灯片的banner实现
 */
class TubeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LoopBannerView(TubeResources.LayoutRes.view_banner_slow, context, attrs, defStyleAttr) {
    private val tag: String = "TubeBannerView"

    // 停留时长
    private val intervalMillis = 5000L
    /**
     * Created with the no-argument Handler constructor, so messages run on the Looper of the
     * thread that builds the view.
     */
    private val handler = BannerHandler()
    /**
     * Only changed by startAutoPlay and stopAutoPlay; the guards there keep repeated calls from
     * posting or cancelling twice.
     */
    private var autoPlaying = false

    var extraTag: String = ""

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return BannerAdapter()
    }

    override fun setBanner(banners: List<BannerModel>) {
        // Drops any pending advance first so a timer queued for the old list does not fire just
        // after the new list is set.
        handler.removeMessages(MESSAGE_WHAT)
        super.setBanner(banners)
        scheduleIfAutoPlaying()
    }

    fun stopAutoPlay() {
        if (autoPlaying) {
            autoPlaying = false
            cancelAutoPlay()
        }
    }

    fun startAutoPlay() {
        if (!autoPlaying) {
            autoPlaying = true
            scheduleIfAutoPlaying()
        }
    }

    private fun scheduleNextPage() {
        handler.sendEmptyMessageDelayed(MESSAGE_WHAT, intervalMillis)
    }

    private fun cancelAutoPlay() {
        handler.removeMessages(MESSAGE_WHAT)
    }

    private fun scheduleIfAutoPlaying() {
        if (autoPlaying) {
            scheduleNextPage()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            scheduleIfAutoPlaying()
        } else {
            cancelAutoPlay()
        }
    }

    /**
     * 跳转到下一页
     */
    fun scrollToNextPage() {
        val current = mViewPager.currentItem
        // Stops at the last adapter item instead of wrapping: with count 5 and current 4, nothing
        // moves.
        if (current < count - 1) {
            val next = current + 1
            setCurrentItem(next, true)
        }
    }

    override fun onPauseChanged(paused: Boolean) {
        super.onPauseChanged(paused)
        if (paused) {
            cancelAutoPlay()
        } else {
            if (autoPlaying) {
                scheduleIfAutoPlaying()
            }
        }
    }

    override fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        mViewPager.setCurrentItem(position, smoothScroll)
    }

    private inner class BannerHandler : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Clears any other queued advance, for example one posted by setBanner or
            // startAutoPlay, so only the message posted below stays pending.
            handler.removeMessages(MESSAGE_WHAT)
            if (msg.what == MESSAGE_WHAT) {
                scrollToNextPage()
            }
            scheduleIfAutoPlaying()
        }
    }

    inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Every item reports this one view type, so any holder can be recycled for any position.
         */
        private val itemType = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = ViewUtils.inflate(parent, TubeResources.LayoutRes.tube_banner_item)
            return BannerViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bannerHolder = holder as? BannerViewHolder
            // Maps the adapter position onto the banner list: with 3 banners, position 4 binds
            // banner 1.
            val index = position % mBannerCount
            val bannerModel = mBanners[index]
            // A banner with null imageUrls is bound with an empty array.
            bannerHolder?.imageView?.bindUrls(bannerModel.imageUrls ?: emptyArray<CDNUrl>())

            // Set on every bind so a recycled holder reports the banner it now shows; with no
            // bannerClickListener set, a click does nothing.
            bannerHolder?.itemView?.setOnClickListener {
                bannerClickListener?.onBannerClick(bannerModel)
            }
        }

        override fun getItemCount(): Int {
            return count
        }

        override fun getItemViewType(position: Int): Int {
            return itemType
        }
    }

    companion object {
        private val MESSAGE_WHAT = 0x3021
    }

    class BannerViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val imageView by bindView<KwaiImageView>(TubeResources.IdRes.banner_item)
    }

}
