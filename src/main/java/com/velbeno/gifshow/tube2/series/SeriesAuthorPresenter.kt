/*
 * Shows the authorName field in the author_name text view on every bind; a null authorName leaves
 * the text empty.
 */
package com.velbeno.gifshow.tube2.series

import android.widget.TextView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.R

class SeriesAuthorPresenter : BasePresenter() {

    @JvmField
    var authorName : String? = null

    private val mAuthorName by bindView<TextView>(R.id.author_name)

    override fun onBind() {
        super.onBind()
        mAuthorName.text = authorName
    }
}
