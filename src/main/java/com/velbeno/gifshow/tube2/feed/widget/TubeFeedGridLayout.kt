/*
 * Lays out feed items in a fixed three-column grid whose children are built by a nested adapter.
 * setAdapter links the adapter back to this layout, setItemWidth derives each child's width from a
 * total width, and populateGrid then rebuilds all children from a list of models. setItemWidth
 * must run before populateGrid, otherwise every child is added with a width of 0.
 */
package com.velbeno.gifshow.tube2.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import com.velbeno.gifshow.util.ScreenUtils
class TubeFeedGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Converted from dp to pixels once and shared by every adapter; used for side margins and
         * the width calculation.
         */
        val smallMargin = ScreenUtils.dpToPx(3f)
        val largeMargin = ScreenUtils.dpToPx(8f)
    }

    init {
        // getColumnCount in the adapter reads this value back for the width and column math.
        columnCount = 3
    }

    private var adapter: TubeFeedGridAdapter<*>? = null

    fun setAdapter(adapter: TubeFeedGridAdapter<*>) {
        this.adapter = adapter
        // Back-reference that lets the adapter add and remove children here; without it
        // populateGrid only fills its own list.
        this.adapter?.gridLayout = this
    }

    abstract class TubeFeedGridAdapter<MODEL> {
        internal var gridLayout: GridLayout? = null
        private val mTubeList: MutableList<MODEL> by lazy { mutableListOf<MODEL>() }
        private var itemWidth: Int = 0

        fun populateGrid(items: List<MODEL>?) {
            // Old items and views are cleared first, so a null list leaves an empty grid.
            mTubeList.clear()
            gridLayout?.removeAllViews()
            if (items == null) return

            mTubeList.addAll(items)
            mTubeList.forEachIndexed { index, model ->
                val itemView = createItemView(index, gridLayout?.context, model) ?: return@forEachIndexed

                gridLayout?.addView(itemView, GridLayout.LayoutParams(ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                    // The column type comes from the index, e.g. with three columns index 4 gives
                    // column 1, which is type 2.
                    when (getSpanType(index)) {
                        1 -> { // 第一列
                            marginStart = smallMargin
                            marginEnd = smallMargin
                        }
                        2 -> { // 中间列
                            marginStart = smallMargin
                            marginEnd = smallMargin
                        }
                        3 -> { // 最后一列
                            marginStart = smallMargin
                            marginEnd = smallMargin
                        }
                    }
                    topMargin = largeMargin
                    bottomMargin = largeMargin
                })
            }
        }

        fun setItemWidth(width: Int) {
            // The total width loses six side margins before splitting, with integer division, e.g.
            // width 1080 and smallMargin 9 give (1080 - 54) / 3 = 342.
            this.itemWidth = (width - smallMargin * 6) / getColumnCount()
        }

        private fun getSpanType(position: Int): Int {
            val spanCount = getColumnCount()
            // With a single column, column 0 matches the first branch, so every item is type 1.
            val column = position % spanCount

            return when (column) {
                0 -> 1 // 第一列
                spanCount - 1 -> 3 // 最后一列
                else -> 2 // 中间列
            }
        }

        private fun getColumnCount(): Int {
            // Falls back to 3 while no layout is attached.
            return gridLayout?.columnCount ?: 3
        }

        /**
         * Context is null when no layout is attached. A null view skips the item.
         */
        abstract fun createItemView(position: Int, context: Context?, item: MODEL): View?
    }
}
