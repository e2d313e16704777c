/*
 * Loads a user's tube histories page by page. The service result is mapped to a HistoryResponse by
 * ItemsExtractor, and then its nested TubeListResponse is passed on as the page.
 */
package com.velbeno.gifshow.tube2.profile.history

import com.velbeno.gifshow.retrofit.page.BasePageList
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.model.response.HistoryResponse
import com.velbeno.gifshow.tube2.model.response.TubeListResponse
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.retrofit.consumer.ItemsExtractor
import io.reactivex.Observable
import io.reactivex.functions.Function

class TubeHistoryPageList(private val userId: String?) : BasePageList<TubeListResponse, TubeInfo>() {

    override fun createRequest(): Observable<TubeListResponse?> {
        // A refresh or a first load sends no cursor. Otherwise the previous page's pcursor
        // requests the next page.
        val pcursor: String? = if (shouldRefresh() || lastPage == null) null else lastPage?.cursor
        return TubeApiHolder.tubeService.getUserHistories(userId, pcursor).map(ItemsExtractor()).map(HistoriesMapper)
    }

    /**
     * Stateless mapper object that every request reuses; it passes on only the nested histories
     * list.
     */
    private object HistoriesMapper : Function<HistoryResponse, TubeListResponse?> {
        override fun apply(t: HistoryResponse): TubeListResponse? {
            return t.histories
        }
    }
}
