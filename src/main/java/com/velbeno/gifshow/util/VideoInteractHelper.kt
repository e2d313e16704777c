/*
 * Wraps liking or unliking a video in an Observable that, on each subscription on the networking
 * scheduler, sends a POST through the middleware for the video business. Both branches send the
 * same body, objectId plus interactType and objectType of 1. Only the path differs: /add to like
 * and /delete to unlike. The outcome reaches the subscriber through VideoInteractCallback, which
 * emits one ActionResponse on success.
 */
package com.velbeno.gifshow.util

import com.kwai.middleware.InteractBiz
import com.kwai.middleware.MiddlewareBiz
import com.kwai.middleware.login.model.EmptyResponse
import com.kwai.middleware.bizbase.Checks
import com.kwai.async.AppSchedulers
import com.velbeno.retrofit.model.ActionResponse
import io.reactivex.Observable
import java.util.HashMap

object VideoInteractHelper {
    @JvmStatic
    fun updateVideoLike(
        videoId: String,
        isLike: Boolean
    ): Observable<ActionResponse> {
        // Observable.create runs this block only at subscription time, so each subscriber sends
        // its own request.
        return Observable
                .create<ActionResponse> { emitter ->
                    try {

                        // The callback holds the emitter, so the middleware's later success or
                        // error ends the stream. Nothing is emitted directly in this block.
                        val callback = VideoInteractCallback(emitter)
                        if (isLike) {
                            val interactBiz = InteractBiz.of("video")
                            val middlewareBiz = interactBiz.getBizInfo()
                            val urlParams = HashMap<String, String>()
                            val headerParams = HashMap<String, String>()
                            val bodyParams: MutableMap<String, String> = HashMap()
                            // An exception thrown while building or sending the request, including
                            // from these Checks calls, is caught below and delivered to the
                            // subscriber as onError.
                            Checks.checkObjectId(videoId)
                            Checks.checkType(1)
                            Checks.checkType(1)
                            bodyParams["objectId"] = videoId.toString()
                            bodyParams["interactType"] = "1"
                            bodyParams["objectType"] = "1"
                            MiddlewareBiz.bizInfo.forBiz(middlewareBiz.name)
                                    .request("POST", "/add", urlParams, headerParams, bodyParams, EmptyResponse::class.java, callback)
                        } else {

                            val interactBiz = InteractBiz.of("video")
                            val middlewareBiz = interactBiz.getBizInfo()
                            val urlParams = HashMap<String, String>()
                            val headerParams = HashMap<String, String>()
                            val bodyParams: MutableMap<String, String> = HashMap()
                            Checks.checkObjectId(videoId)
                            Checks.checkType(1)
                            Checks.checkType(1)
                            bodyParams["interactType"] = "1"
                            bodyParams["objectType"] = "1"
                            bodyParams["objectId"] = videoId.toString()
                            MiddlewareBiz.bizInfo.forBiz(middlewareBiz.name)
                                    .request("POST", "/delete", urlParams, headerParams, bodyParams, EmptyResponse::class.java, callback)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emitter.onError(e)
                    }
                }
                .subscribeOn(AppSchedulers.NETWORKING)

    }

}
