/*
 * Sets item spacing and paints divider strips for the feed grid, choosing behaviour from the view
 * type that the wrapped adapter reports for each child's position. getItemOffsets reserves space
 * first: view type 1 gets grid margins from a repeating seven-item pattern, types 4–7 get
 * dividerHeight below, and type 8 gets dividerHeight above and below. onDraw then paints into
 * those gaps with one shared Paint whose colour is set before each draw. It draws a strip below
 * each type 4–8 child except the adapter's last item, and for type 8 a strip above as well. All
 * sizes are fixed dp values converted in the companion object.
 */
package com.velbeno.gifshow.tube2.feed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.util.ScreenUtils

/**
 * The adapter passed in must be the one attached to the RecyclerView, since positions from the
 * parent are looked up in it.
 */
class TubeFeedDecoration(private val originAdapter: RecyclerView.Adapter<*>) : RecyclerView.ItemDecoration() {

    private val mPaint: Paint by lazy { Paint() }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val type = originAdapter.getItemViewType(position)
        when (type) {
            1 -> {
                // Worked example: position 10 gives viewType 3, so viewType % 3 is 0 (left edge:
                // edgeMargin left, 0 right), firstRow is false because 10 / 3 is 3, and leftRight
                // is false because 3 / 3 is 1, so bottom becomes headerSpacing.
                val viewType = position % 7
                // Uses the raw adapter position, so only positions 0–2 count as the first row
                // regardless of any other items before them.
                val firstRow = position / 3 == 0
                val leftRight = viewType / 3 == 0 // 是否处于每 7 项循环中的前 3 项
                when (viewType % 3) {
                    0 -> { // 处于最左边
                        outRect.left = edgeMargin
                        outRect.right = 0
                    }
                    2 -> { // 处于最右边
                        outRect.left = 0
                        outRect.right = edgeMargin
                    }
                    else -> { // 中间
                        outRect.left = columnGap
                        outRect.right = columnGap
                    }
                }
                // First-row items get headerSpacing above; later items get rowGap above and either
                // rowGap or headerSpacing below, depending on where they fall in the seven-item
                // pattern.
                if (firstRow) {
                    outRect.top = headerSpacing
                    outRect.bottom = rowGap
                } else {
                    outRect.top = rowGap
                    if (leftRight) {
                        outRect.bottom = rowGap
                    } else {
                        outRect.bottom = headerSpacing
                    }
                }
            }
            // Only bottom is set, so left, right and top keep whatever outRect held on entry.
            4, 5, 6, 7 -> {
                applyBottomOffset(outRect)
            }
            8 -> {
                // Reserving dividerHeight on both sides leaves room for the strips onDraw paints
                // above and below type 8 items.
                outRect.top = dividerHeight
                outRect.bottom = dividerHeight
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    /**
     * ItemDecoration.onDraw runs before the children are drawn, so strips land underneath the
     * items in the gaps reserved by getItemOffsets.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            when (originAdapter.getItemViewType(position)) {
                8 -> {
                    if(getDividerFlag(position) == 1) {
                        val count = originAdapter.itemCount
                        val rv : Rect = Rect(0,0,0,0)
                        // Adding the view's translation keeps the strip aligned with the child
                        // while it is animated.
                        val tX = view.translationX.toInt()
                        val tY = view.translationY.toInt()
                        val lp = view.layoutParams
                        val itemLayoutParams = lp as RecyclerView.LayoutParams
                        val height = getDividerHeight()
                        rv.left = view.left + tX
                        rv.right = view.right + tX
                        // The top strip ends at the child's top edge minus its top margin and
                        // rises dividerHeight from there, filling the space reserved above it.
                        rv.bottom = view.top - itemLayoutParams.topMargin + tY
                        rv.top = rv.bottom - height

                        val div = getDividerRect(position, view)
                        mPaint.setColor(ScreenUtils.getColor(TubeResources.ColorRes2.tube_feed_divider_color))
                        canvas.drawRect(
                            rv.left.toFloat(),
                            rv.top.toFloat(),
                            rv.right.toFloat(),
                            rv.bottom.toFloat(),
                            mPaint
                        )
                        // The strip below is skipped for the adapter's last item, while the strip
                        // above is still drawn.
                        if (count != position + 1) {
                            canvas.drawRect(
                                div.left.toFloat(),
                                div.top.toFloat(),
                                div.right.toFloat(),
                                div.bottom.toFloat(),
                                mPaint
                            )
                        }
                    }
                }
                4, 5, 6, 7 -> drawDivider(canvas, parent, view, position)
            }
        }
    }

    /**
     * For types 4–7 only the strip below the child is painted, and it is skipped when the child is
     * the adapter's last item.
     */
    private fun drawDivider(canvas: Canvas, view: RecyclerView, child: View, position: Int) {
        if(getDividerFlag(position) == 1) {
            val count = originAdapter.itemCount
            val div = getDividerRect(position, child)
            mPaint.setColor(ScreenUtils.getColor(TubeResources.ColorRes2.tube_feed_divider_color))
            if(count != position + 1)
                canvas.drawRect(
                    div.left.toFloat(),
                    div.top.toFloat(),
                    div.right.toFloat(),
                    div.bottom.toFloat(),
                    mPaint
                )
        }
    }

    /**
     * Worked example: a child with bottom 500, bottomMargin 0 and no translation gives a rect from
     * y 500 to 500 plus dividerHeight, spanning the child's left to right.
     */
    private fun getDividerRect(position: Int, view: View) : Rect{
        val rv: Rect = Rect(0,0,0,0)
        val tX = view.translationX.toInt()
        val tY = view.translationY.toInt()
        val lp = view.layoutParams
        val itemLayoutParams = lp as RecyclerView.LayoutParams
        val height = getDividerHeight()
        rv.left = view.left + tX
        rv.right = view.right + tX
        rv.top = view.bottom + itemLayoutParams.bottomMargin + tY
        rv.bottom = rv.top + height
        return rv
    }

    /**
     * Returns 1 for view types 4 through 8 and 0 otherwise; both drawing paths paint only when it
     * is 1.
     */
    private fun getDividerFlag(position: Int): Int {
        var flag = 0
        when (originAdapter.getItemViewType(position)) {
            4, 5, 6, 7, 8 -> flag = 1
        }
        return flag
    }

    companion object {
        /**
         * These values are converted once when the companion object is first used and are shared
         * by every instance.
         */
        private val dividerHeight: Int = ScreenUtils.dpToPx(10f)
        private val edgeMargin: Int = ScreenUtils.dpToPx(12f)
        private val columnGap: Int = ScreenUtils.dpToPx(6f)
        private val rowGap: Int = ScreenUtils.dpToPx(8f)
        private val headerSpacing: Int = ScreenUtils.dpToPx(20f)

        private fun getDividerHeight(): Int {
            return dividerHeight
        }

        private fun applyBottomOffset(outRect: Rect) {
            outRect.bottom = dividerHeight
        }
    }
}
