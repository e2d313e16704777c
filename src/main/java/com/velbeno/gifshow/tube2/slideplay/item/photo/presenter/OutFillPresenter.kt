/*
 * Backs the pinch-scale gesture handled by ScaleHelpView for a photo card. While a gesture runs,
 * it shows the out_fill view. It reports the on-screen bounds of the content being scaled and
 * renders that content into a bitmap. The content is the poster when it is visible, otherwise the
 * long atlas recycler view. The listener is installed on every bind, and the last snapshot is kept
 * in a field that each call overwrites.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.widget.ScaleHelpView

class OutFillPresenter : BaseCardPresenter() {
    private val outFillDelegate = bindView<View>(TubeResources.IdResources.out_fill)
    private val scaleHelpViewDelegate = bindView<ScaleHelpView>(TubeResources.IdResources.out_mask)
    private val posterViewDelegate = bindView<KwaiImageView>(TubeResources.IdResources.poster)
    private val recyclerViewDelegate = bindView<RecyclerView>(TubeResources.IdResources.detail_long_atlas_recycler_view)

    private val outFill: View by outFillDelegate
    private val scaleHelpView: ScaleHelpView by scaleHelpViewDelegate
    private val posterView: KwaiImageView by posterViewDelegate
    private val recyclerView: RecyclerView by recyclerViewDelegate

    /**
     * Holds only the latest snapshot; each getSourceBitmap() call replaces the reference.
     */
    private var snapshot: Bitmap? = null

    var photo: QPhoto? = null

    override fun onBind() {
        // Replaces any listener from an earlier bind, so only the current binding responds.
        scaleHelpView.setAssistListener(
            object : ScaleHelpView.AssistListener {
                override fun onScaleStart(event: MotionEvent) {
                    // out_fill is visible exactly between the gesture's start and end callbacks.
                    outFill.visibility = View.VISIBLE
                }

                override fun onScaleEnd(event: MotionEvent) {
                    outFill.visibility = View.GONE
                }

                // Fills pos with the on-screen location and the measured size of the visible view
                override fun getSourceBounds(pos: IntArray) {
                    // pos needs at least four slots. x and y go into 0 and 1, width and height
                    // into 2 and 3. Example: a 1080x1920 view at (0, 200) gives [0, 200, 1080,
                    // 1920].
                    val v = visibleView ?: return
                    v.getLocationOnScreen(pos)
                    pos[2] = v.measuredWidth
                    pos[3] = v.measuredHeight
                }

                // Raw gesture events are not used here.
                override fun onTouch(event: MotionEvent, z: Boolean) {}

                // Draws the visible view into a bitmap without its background
                override fun getSourceBitmap(): Bitmap? {
                    val view = visibleView ?: return null
                    // The view's own background is taken off for the drawing and put back after.
                    val background = view.background
                    view.background = null

                    // An ARGB_8888 bitmap takes 4 bytes per pixel, so 1080x1920 allocates
                    // 8,294,400 bytes. Bitmap.createBitmap throws if the measured width or height
                    // is 0, for example before layout.
                    snapshot = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

                    snapshot?.let {
                        val canvas = Canvas(it)
                        // The view draws itself straight into the bitmap, at its measured size.
                        view.draw(canvas)
                        view.background = background
                    }
                    return snapshot
                }
            }
        )
    }

    /**
     * Falls back to the recycler view whenever the poster is INVISIBLE or GONE, without checking
     * the recycler view's own visibility.
     */
    private val visibleView: View?
        get() = if (posterView.visibility == View.VISIBLE) posterView else recyclerView
}
