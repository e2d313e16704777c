/*
 * Feeds a ScaleHelpView pinch gesture with what it needs from the current content. It shows the
 * out_fill view while a scale is in progress, reports where the content sits on screen and how
 * large it is, and renders that content into a bitmap. The content is the poster when visible and
 * otherwise the long-atlas recycler view. That choice is made anew on every callback, so it
 * follows visibility changes made elsewhere.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.widget.ScaleHelpView

class PhotoScaleHelpPresenter : BasePresenter() {

    @JvmField
    var photo: QPhoto? = null

    private val mOutFill: View by bindView(DetailResources.IdRes.out_fill)
    private val mScaleHelpView: ScaleHelpView by bindView(DetailResources.IdRes.out_mask)
    private val mPosterView: KwaiImageView by bindView(DetailResources.IdRes.poster)
    private val mRecyclerView: RecyclerView by bindView(DetailResources.IdRes.detail_long_atlas_recycler_view)

    private var drawCache: Bitmap? = null

    private fun getActiveView(): View? {
        return if (mPosterView.visibility == View.VISIBLE) mPosterView else mRecyclerView
    }

    override fun onBind() {
        mScaleHelpView.setAssistListener(object : ScaleHelpView.AssistListener {
            override fun onScaleStart(event: MotionEvent) {
                mOutFill.visibility = View.VISIBLE
            }

            // Slots 0 and 1 get the on-screen x and y from getLocationOnScreen, and slots 2 and 3
            // get the measured width and height, so pos needs at least four entries.
            override fun fillViewPosition(pos: IntArray) {
                val view = getActiveView() ?: return
                view.getLocationOnScreen(pos)
                pos[2] = view.measuredWidth
                pos[3] = view.measuredHeight
            }

            override fun onScaleEnd(event: MotionEvent) {
                mOutFill.visibility = View.GONE
            }

            override fun getViewBitmap(): Bitmap? {
                val view = getActiveView() ?: return null
                val preBackground = view.background
                // The background is removed for the snapshot, and the view's own background is
                // restored after drawing.
                view.background = null
                // RGB_565 stores 2 bytes per pixel with no alpha, so a 1080 by 1920 view takes
                // 4,147,200 bytes. Measured width and height must be above 0, or createBitmap
                // throws.
                drawCache = Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight,
                    Bitmap.Config.RGB_565
                )
                drawCache?.apply {
                    val canvas = Canvas(this)
                    view.draw(canvas)
                    view.background = preBackground
                }
                return drawCache
            }

            override fun onScaleTouch(event: MotionEvent, down: Boolean) {
            }
        })
    }

}
