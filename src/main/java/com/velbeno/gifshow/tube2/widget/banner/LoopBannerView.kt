package com.velbeno.gifshow.tube2.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velbeno.gifshow.tube2.R

/**
 * Base of the paged banners: inflates the given layout, which holds a ViewPager2 with id pager,
 * and pages through the banners in a loop. With two or more banners the adapter holds many rounds
 * of them and setBanner starts in the middle, so paging wraps both ways. Each page that becomes
 * selected is reported through onBannerShow; a drag pauses the banner until the pager settles.
 */
abstract class LoopBannerView(
    @LayoutRes layoutRes: Int,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val mViewPager: ViewPager2
    protected var mBanners: List<BannerModel> = emptyList()
    protected var mBannerCount = 0
    protected var bannerClickListener: OnBannerListener? = null

    /** Tag of the data last bound, kept for the binder to skip rebinding the same data. */
    var dataTag: String? = null

    /** Number of adapter pages. */
    val count: Int
        get() = if (mBannerCount > 1) mBannerCount * LOOP_ROUNDS else mBannerCount

    init {
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        mViewPager = findViewById(R.id.pager)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (mBannerCount > 0) {
                    bannerClickListener?.onBannerShow(mBanners[position % mBannerCount])
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    onPauseChanged(true)
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    onPauseChanged(false)
                }
            }
        })
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    fun setListener(listener: OnBannerListener?) {
        bannerClickListener = listener
    }

    open fun setBanner(banners: List<BannerModel>) {
        mBanners = ArrayList(banners)
        mBannerCount = banners.size
        mViewPager.adapter = createAdapter()
        if (mBannerCount > 1) {
            // The middle round starts on the first banner.
            setCurrentItem(mBannerCount * (LOOP_ROUNDS / 2), false)
        }
    }

    open fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        mViewPager.setCurrentItem(position, smoothScroll)
    }

    /** Called with true while the user drags the pager and with false once it settles. */
    protected open fun onPauseChanged(paused: Boolean) {
    }

    interface OnBannerListener {
        fun onBannerClick(model: BannerModel)
        fun onBannerShow(model: BannerModel)
    }

    private companion object {
        const val LOOP_ROUNDS = 1000
    }
}
