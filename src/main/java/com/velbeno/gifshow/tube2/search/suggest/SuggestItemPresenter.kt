/*
 * Binds one suggestion row: reapplies the row background and text color, shows highlighted text in
 * orange, and on click reports sessionId and suggestKeyword to the SearchSuggestListener if one is set.
 * onBind reads the four public fields, so they need values before binding or the row shows and
 * reports nulls.
 */
package com.velbeno.gifshow.tube2.search.suggest

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.widget.search.SearchSuggestListener
import com.velbeno.utility.NumberFormatter
class SuggestItemPresenter : BasePresenter() {
    private val mItemView: View by bindView(TubeResources.IdRes.item_root)
    private val mKeywordView: TextView by bindView(TubeResources.IdRes.keyword)

    @JvmField
    var searchKeyword: String? = null
    @JvmField
    var sessionId: String? = null
    @JvmField
    var suggestKeyword: String? = null
    @JvmField
    var clickListener: SearchSuggestListener? = null

    override fun onBind() {
        mItemView.background = ScreenUtils.getDrawable(TubeResources.DrawableRes.background_list_selector)
        mKeywordView.setTextColor(ScreenUtils.getColor(TubeResources.ColorRes.text_black_color))
        // context!! requires the presenter to be attached to a context when bound.
        mKeywordView.text = NumberFormatter.highlight(ContextCompat.getColor(context!!,
                TubeResources.ColorRes.text_orange_color), searchKeyword, suggestKeyword)
        // With no listener set, a click does nothing.
        mItemView.setOnClickListener { clickListener?.onSuggestionClicked(sessionId, suggestKeyword) }
    }
}
