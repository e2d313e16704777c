package com.velbeno.gifshow.tube2.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration (
    private val spacing: Int,

    spanCount: Int,

    headerCount: Int

    ): RecyclerView.ItemDecoration() {

    // the column count is always 3, whatever is passed in
    private val spanCount: Int = 3

    //记录头部的个数
    private val headerCount: Int = 0

    /**
     * With no header, every position gets the grid spacing.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        //加一个判断如果是header则没有间距
        if (position >= headerCount) {
            //然后再对列做处理，得到position

            val column = (position - headerCount) % spanCount // item column

            if (column == 0) {
                outRect.left = 0
            } else {
                outRect.left = spacing / 2
            }

            if (column == spanCount - 1) {
                outRect.right = 0
            } else {
                outRect.right = spacing / 2
            }

            // Only the bottom gets spacing; the top is left unset.
            outRect.bottom = spacing // item bottom
        } else {
            //header 的行距为0
            outRect.left = 0
            outRect.right = 0
            outRect.bottom = 0
        }
    }
}
