/*
 * Binds one search-suggestion row. It sets the row background and text colour, draws word with the
 * query part highlighted in orange through NumberFormatter.highlight, and reports clicks with word
 * and type to clickListener. The fields are read at bind and click time, so they should be set
 * before onBind.
 */
package com.velbeno.gifshow.tube2.search.suggest

import android.view.View
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.widget.search.SearchSuggestListener
import com.velbeno.utility.NumberFormatter

@Suppress(names = ["UNUSED_PARAMETER"])
class SuggestItemHolder : BasePresenter() {

  private val itemView: View by bindView(R.id.item_root)
  private val keywordView: TextView by bindView(R.id.keyword)

  var word: String? = null
  var query: String? = null
  @Nullable
  var type: String? = null
  @Nullable
  var clickListener: SearchSuggestListener? = null

  override fun onBind() {
    itemView.background = ScreenUtils.getDrawable(
        R.drawable.background_list_selector)

    keywordView.setTextColor(ScreenUtils.getColor(
        R.color.text_black_color))
    // context!! throws if the presenter has no context when it binds.
    keywordView.text = NumberFormatter.highlight(ContextCompat.getColor(context!!,
        R.color.text_orange_color), query, word)

    itemView.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        // The listener, word and type are read when the click happens, so changes made after
        // binding still apply; a click with no listener is ignored.
        if (clickListener != null) {
          clickListener!!.onSuggestionClicked(word, type)
        }
      }
    })
  }
}
