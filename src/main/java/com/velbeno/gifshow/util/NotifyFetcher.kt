/*
 * Wraps the callback-based notify request in an RxJava Observable. Each subscription builds a
 * fresh POST to the getNotifies endpoint on AppSchedulers.NETWORKING, and the callback turns a
 * success into a single onNext followed by onComplete, or a failure into onError. Nothing is
 * cached, so subscribing twice sends two requests.
 */
package com.velbeno.gifshow.util

import com.kwai.async.AppSchedulers
import com.kwai.middleware.azeroth.callback.ResponseCallback
import com.kwai.middleware.bizbase.JsonUtils
import com.kwai.middleware.notify.NotifyApi
import com.kwai.middleware.notify.NotifyManager
import com.kwai.middleware.notify.model.NotifyGetResult
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.util.HashMap

/**
 * 获取消息相关数据
 */
object NotifyFetcher {

    /**
     * 获取通知对外暴露的接口
     */
    fun fetchNotifies(
        page: Int, refreshProcess: Boolean, pcursor: String = "",
        timeType: Int = 1
    ): Observable<NotifyGetResult> {
        val onSubscribe = ObservableOnSubscribe<NotifyGetResult> {
            try {
                val callback = object : ResponseCallback {
                    override fun onSuccess(data: Any?) {
                        val notifyGetResult = ((data as NotifyGetResult))
                        // Skips emitting when the subscriber has already disposed, so a late
                        // response is dropped.
                        if (!it.isDisposed) {
                            it.onNext(notifyGetResult)
                            it.onComplete()
                        }
                    }

                    override fun onFailure(error: Throwable) {
                        if (!it.isDisposed) {
                            it.onError(error)
                        }
                    }
                }
                val notifyManager = NotifyManager.get("video")
                val notifyApi = NotifyApi.create(notifyManager.config)
                // The query always carries count 20 and needStyle true; pcursor and timeType are
                // passed through as given, empty and 1 by default.
                val count = 20
                val needStyle = true
                val cursor = pcursor
                val refreshedTimeType = timeType
                val headers = HashMap<String, String>()
                val queryParams: MutableMap<String, String> = HashMap()
                queryParams["needStyle"] = needStyle.toString()
                queryParams["pcursor"] = cursor
                queryParams["timeType"] = refreshedTimeType.toString()
                queryParams["count"] = count.toString()
                val bodyParams = HashMap<String, String>()
                // ztExtraContext carries the JSON form of null.
                queryParams["ztExtraContext"] = JsonUtils.toJson(null)
                NotifyApi.requester(notifyApi.client).request(
                    "POST", "/rest/zt/notify/getNotifies", headers, queryParams, bodyParams,
                    NotifyGetResult::class.java, callback
                )
            } catch (e: Exception) {
                // An exception while building or sending the request reaches the subscriber as
                // onError.
                e.printStackTrace()
                it.onError(e)
            }
        }
        return Observable
            .create(onSubscribe).subscribeOn(AppSchedulers.NETWORKING)
    }
}
