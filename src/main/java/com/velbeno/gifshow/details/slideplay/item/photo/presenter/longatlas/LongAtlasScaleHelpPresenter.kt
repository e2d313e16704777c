/*
 * Turns the outer slide gesture into in-place actions while a long-picture photo is shown. On bind
 * it adds a SlideFilter to the shared list and, for long pictures, makes the atlas recycler view
 * the scale help view's special view. Unbind undoes both before calling super. The filter consumes
 * a slide either to reveal a partly shown panel or to open the atlas, and lets other photos slide
 * normally.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas

import android.view.MotionEvent
import android.view.View
import com.velbeno.gifshow.detail.slideplay.SlideFilter
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.FeedTypeUtils
import com.velbeno.gifshow.widget.PhotosScaleHelpView

class LongAtlasScaleHelpPresenter : BasePresenter() {

    @JvmField var photo: QPhoto? = null

    @JvmField var listeners: MutableList<SlideFilter>? = null

    @JvmField var commonHelper: SlidePanelController? = null

    private val longAtlasRecyclerView: View by findView(
        DetailResources.IdRes.detail_long_atlas_recycler_view
    )
    private val scaleHelpView: PhotosScaleHelpView by findView(DetailResources.IdRes.out_mask)
    private val openAtlasButton: View by findView(DetailResources.IdRes.open_long_atlas)
    private val closeAtlasButton: View by findView(DetailResources.IdRes.slide_close_long_atlas_btn)

    override fun onBind() {
        super.onBind()
        listeners?.add(backListener)
        if (isLongAtlas()) {
            scaleHelpView.setSpecialView(longAtlasRecyclerView)
        }
    }

    override fun onUnbind() {
        listeners?.remove(backListener)
        if (isLongAtlas()) {
            scaleHelpView.setSpecialView(null)
        }
        super.onUnbind()
    }

    private val backListener: SlideFilter = object : SlideFilter {
        override fun onInterceptSlide(): Boolean {
            // The panel check comes first, so a single slide does only one thing: it shows the
            // panel, or it opens the atlas.
            if (commonHelper?.isNotFullyShown() == true) {
                commonHelper?.show()
                return true
            }
            if (isLongAtlas()) {
                // For long pictures the slide is consumed even when the atlas is already visible,
                // so paging stays blocked while it is open. Opening goes through the open button,
                // so it follows the same path as a tap.
                if (longAtlasRecyclerView.visibility != View.VISIBLE) {
                    openAtlasButton.performClick()
                }
                return true
            }
            return false
        }

        // Touch events are never intercepted here; only the slide decision is filtered.
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            return false
        }

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            return false
        }
    }

    private fun isLongAtlas(): Boolean {
        return FeedTypeUtils.isLongPicture(photo)
    }
}
