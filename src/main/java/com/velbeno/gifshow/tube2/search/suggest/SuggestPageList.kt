/*
 * Fetches suggestions for the current keyword on the networking scheduler and records the session
 * id of each response for later reading.
 */
package com.velbeno.gifshow.tube2.search.suggest

import com.kwai.async.AppSchedulers
import com.velbeno.gifshow.retrofit.page.BasePageList
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.Observable

class SuggestPageList : BasePageList<SuggestResponse, String>() {
    var sugSessionId: String? = null
    var keyword: String? = null
    /**
     * The keyword is read when the request is built, so callers set it first; a null keyword is
     * passed on to querySuggest as is.
     */
    override fun createRequest(): Observable<SuggestResponse> {
        return SingletonManager.get(TubeApiService::class.java)
                .querySuggest(keyword)
                .map(ResponseFunction())
                .subscribeOn(AppSchedulers.NETWORKING)
    }

    override fun appendItems(response: SuggestResponse?, list: MutableList<String>?) {
        // The base class adds the items first, then the session id is saved; response!! assumes a
        // response always reaches here.
        super.appendItems(response, list)
        sugSessionId = response!!.sugSearchSid
    }

}
