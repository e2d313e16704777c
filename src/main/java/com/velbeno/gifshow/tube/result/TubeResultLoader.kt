/*
 * Fetches tube search results page by page for the current keyword and cursor, then prepares each
 * loaded item for display. The request is mapped through ResponseMapper and subscribed on the
 * networking scheduler. When a page arrives, the base class loads its items first. Each item then
 * gets highlighted name and author spans and an offset for logging.
 */
package com.velbeno.gifshow.tube.result

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.kwai.async.AppSchedulers
import com.velbeno.gifshow.retrofit.page.PagedRequest
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.SearchTubeResponse
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class TubeResultLoader : PagedRequest<SearchTubeResponse, TubeInfo>() {

    /**
     * The request, the highlighting and the fragment's swipe check all read this field, so it must
     * be set before a load starts.
     */
    @JvmField
    public var keyword: String = ""
    @JvmField
    var pcursor: String = ""

    override fun createRequest(): Observable<SearchTubeResponse> {
        return SingletonManager.get(TubeApi::class.java).searchTubes(keyword, pcursor).map(ResponseMapper()).subscribeOn(AppSchedulers.NETWORKING)
    }

    override fun onLoadItemFromResponse(response: SearchTubeResponse, list: MutableList<TubeInfo>?) {
        super.onLoadItemFromResponse(response, list)

        // The counter restarts at zero for every response, so offsets are positions within one
        // page: the third item of any page gets 2.
        var index: Int = 0
        list?.forEach {
            if ( null != it.mName ) {
                it.tubeNameSpannable = highlight(it.mName!!, keyword)
            }

            var user = it.mUser
            if (null != user) {
                if (null != user.mName) {
                    it.tubeAuthorSpannable = highlight(user.mName!!, keyword)
                }
            }

            // The post-increment gives the first item 0 and the next one 1.
            it.logPosOffset = index++
        }
    }

    companion object {

        // Colors every case-insensitive occurrence of each keyword character in the text
        private fun highlight(sequence: CharSequence, sequence2: CharSequence): CharSequence {
            val spannableStringBuilder = SpannableStringBuilder(sequence)
            var i = 0
            while (i < sequence2.length) {
                val charAt = sequence2[i]
                // This finds each keyword character's first match. The inner loop then resumes one
                // past every hit, so each match gets a one-character span. For "Banana" with
                // keyword "an", 'a' colors 1, 3 and 5, and 'n' colors 2 and 4.
                var indexOf = sequence.indexOf(charAt, ignoreCase = true)
                while (indexOf >= 0) {
                    spannableStringBuilder.setSpan(ForegroundColorSpan(ScreenUtils.getColor(TubeResources.ColorRes2.tube_search_item_highlight_text_color)), indexOf, indexOf + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    indexOf = sequence.indexOf(charAt, indexOf + 1, ignoreCase = true)
                }
                i++
            }
            // An empty keyword adds no spans and returns the text unchanged. Repeated keyword
            // characters stack spans on the same positions.
            return spannableStringBuilder
        }
    }
}
