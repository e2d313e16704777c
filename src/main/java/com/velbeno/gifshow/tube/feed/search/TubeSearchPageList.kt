/*
 * Fetches one page of tube search results for the current keyword and source, then adds highlight
 * spans to each result's title and author name and records its position. keyword and source are
 * read when createRequest builds the call, so callers set them before a load starts.
 */
package com.velbeno.gifshow.tube.feed.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.kwai.async.AppSchedulers
import com.velbeno.gifshow.retrofit.pagelist.RetrofitPageList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.model.response.SearchResponse
import com.velbeno.gifshow.tube2.network.TubeApi2
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.retrofit.consumer.ResponseDataMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class TubeSearchPageList : RetrofitPageList<SearchResponse, TubeInfo>() {
  var source = ""
  var keyword = ""
  override fun onResponse(res: SearchResponse?, items: MutableList<TubeInfo>?) {
    super.onResponse(res, items)
    applySpannables(items)
  }

  override fun createRequest(): Observable<SearchResponse> {
    // The search call runs on the networking scheduler, and its response is unwrapped by
    // ResponseDataMapper before it reaches the page list.
    return SingletonManager.get(TubeApi2::class.java).search(keyword, source).map(ResponseDataMapper<SearchResponse>()).subscribeOn(AppSchedulers.NETWORKING)
  }

  private fun applySpannables(items: MutableList<TubeInfo>?) {
    if (null != items) {
      for (i in items.indices) {
        val item: TubeInfo = items[i]
        val name: String? = item.mName
        if (name != null) {
          item.tubeNameSpannable = highlightKeyword(name, keyword)
        }

        if (null != item.mUser) {
          val authorName = item?.mUser?.mName
          if (authorName != null) {
            item.tubeAuthorSpannable = highlightKeyword(authorName, `keyword`)
          }
        }

        // The offset is the item's index within the list passed in, so it restarts at 0 for each
        // list handed to onResponse.
        item.logPosOffset = i
      }

      return
    }
  }

  // Colors every occurrence (ignoring case) of each keyword character in the text.
  private fun highlightKeyword(text: CharSequence, keyword: CharSequence): CharSequence {
    val s: SpannableStringBuilder = SpannableStringBuilder(text)

    // With an empty keyword the loop does not run and the text comes back unstyled; a letter
    // repeated in the keyword adds a second span at the same positions. Example: text "Tube" with
    // keyword "ub" colors indexes 1 and 2.
    for (i in 0..keyword.length - 1) {
      val ch: Char = keyword.get(i)

      var start = text.indexOf(ch, 0, true)
      while (start >= 0) {
        val span: ForegroundColorSpan = ForegroundColorSpan(
            ScreenUtils.getColor(R.color.tube_search_item_highlight_text_color))
        s.setSpan(span, start, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        start = text.indexOf(ch, start + 1, true)
      }
    }

    return s
  }
}
