/*
 * Shows a card's 1-based rank in its TextView, using a font loaded from the app assets once in
 * onCreate. onBind reads the injected ValueHolder each time it runs and hides the view when the
 * holder gives no value.
 */
package com.velbeno.gifshow.tube2.rank

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.smile.gifshow.annotation.injector.ValueHolder
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.R

class RankNumberPresenter : BaseCardPresenter() {
    @JvmField
    var rankNumber: ValueHolder<Int>? = null
    private val mRankNumber: TextView by bindView(R.id.tv_rank_num)
    private var typeface: Typeface? = null

    override fun onCreate() {
        super.onCreate()
        // If the font asset is missing or fails to load, the exception is swallowed and the view
        // keeps its default typeface.
        try {
            resources?.assets?.let {
                typeface = Typeface.createFromAsset(it, "osp_din.ttf")
                mRankNumber.typeface = typeface
            }
        } catch (e: Exception) {
        }

    }

    override fun onBind() {
        val rank = rankNumber?.get()
        if (rank == null) {
            mRankNumber.visibility = View.GONE
        } else {
            mRankNumber.visibility = View.VISIBLE
            // index always equals rank here, so the check compares the 0-based rank: rank 0 shows
            // "01", rank 8 "09", rank 9 "10".
            val index = rankNumber?.get() ?: 0
            // Ranks below ten get a leading zero.
            mRankNumber.text = if (index <= 8) "0" + (rank + 1) else (rank + 1).toString() + ""
        }
    }
}
