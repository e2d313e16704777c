/*
 * Sends like and unlike requests for a video through InteractApi and exposes each as an RxJava
 * Observable. toggleInteraction picks the add or delete path from isLiked, builds the same three
 * body fields for both, and hands the request to the callback-based requester on
 * AppSchedulers.NETWORKING. The callback maps success to one new ActionResponse followed by
 * completion and maps failure to onError.
 */
package com.velbeno.gifshow.util

import com.kwai.async.AppSchedulers
import com.kwai.middleware.InteractApi
import com.kwai.middleware.InteractManager
import com.kwai.middleware.azeroth.callback.ResponseCallback
import com.kwai.middleware.azeroth.network.EmptyResponse
import com.kwai.middleware.bizbase.ParamChecker
import com.velbeno.retrofit.model.ActionResponse
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import java.util.HashMap

/**
 * Holds no state; every call builds its manager, client and parameter maps anew.
 */
object InteractHelper {


    /**
     * 喜欢或取消喜欢某个视频
     */
    fun toggleInteraction(videoId: String, isLiked: Boolean):
            Observable<ActionResponse> {
        val onSubscribe = ObservableOnSubscribe<ActionResponse> {
            try {
                val callback = object : ResponseCallback {
                    override fun onSuccess(data: Any?) {
                        val emptyResponse = (data as EmptyResponse)
                        if (!it.isDisposed) {
                            // The server's EmptyResponse is not passed on; subscribers only get a
                            // new ActionResponse as a success signal.
                            it.onNext(ActionResponse())
                            it.onComplete()
                        }
                    }

                    override fun onFailure(error: Throwable) {
                        if (!it.isDisposed) {
                            it.onError(error)
                        }
                    }
                }

                // True posts to the add path and false to the delete path; both send objectId with
                // interactType and objectType fixed at 1.
                if (isLiked) {
                    val interactManager = InteractManager.get("video")
                    val interactApi = interactManager.getApi()
                    val objectId = videoId
                    val headers = HashMap<String, String>()
                    val queryParams = HashMap<String, String>()
                    val bodyParams: MutableMap<String, String> = HashMap()
                    // Each value is checked by ParamChecker before the body is filled; an
                    // exception thrown anywhere in this block is caught below.
                    ParamChecker.checkParam(objectId)
                    ParamChecker.checkParam(1)
                    ParamChecker.checkParam(1)
                    bodyParams["objectId"] = objectId
                    bodyParams["interactType"] = "1"
                    bodyParams["objectType"] = "1"
                    InteractApi.requester(interactApi.client).request(
                        "POST", "/add", headers, queryParams, bodyParams,
                        EmptyResponse::class.java, callback
                    )
                } else {
                    val interactManager = InteractManager.get("video")
                    val interactApi = interactManager.getApi()
                    val objectId = videoId
                    val headers = HashMap<String, String>()
                    val queryParams = HashMap<String, String>()
                    val bodyParams: MutableMap<String, String> = HashMap()
                    ParamChecker.checkParam(objectId)
                    ParamChecker.checkParam(1)
                    ParamChecker.checkParam(1)
                    bodyParams["interactType"] = "1"
                    bodyParams["objectType"] = "1"
                    bodyParams["objectId"] = objectId
                    InteractApi.requester(interactApi.client).request(
                        "POST", "/delete", headers, queryParams, bodyParams,
                        EmptyResponse::class.java, callback
                    )
                }

            } catch (e: Exception) {
                // Exceptions raised while building or starting the request reach the subscriber as
                // onError; failures reported later arrive through onFailure instead.
                e.printStackTrace()
                it.onError(e)
            }
        }
        // The request starts only on subscribe and runs on the networking scheduler; each
        // subscription sends its own request.
        return Observable
            .create(onSubscribe).subscribeOn(AppSchedulers.NETWORKING)
    }

}
