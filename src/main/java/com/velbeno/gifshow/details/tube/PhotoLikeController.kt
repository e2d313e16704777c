/*
 * Sends like or unlike requests for a photo and posts the outcome on the EventBus for any
 * observer. Results arrive on the main thread. Success posts the requested state, and failure
 * posts the opposite state so listeners can show the like reverted.
 */
package com.velbeno.gifshow.details.tube

import com.velbeno.gifshow.util.VideoInteractHelper
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.gifshow.util.rx.subscribeSafely
import com.velbeno.retrofit.model.ActionResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

object PhotoLikeController {

    fun likePhoto(photoId: String, isLiked: Boolean): Disposable {
        // subscribeSafely starts the request. Disposing the returned Disposable stops further
        // handling.
        return sendLikeRequest(photoId, isLiked).subscribeSafely()
    }

    @JvmStatic
    private fun sendLikeRequest(photoId: String, isLiked: Boolean): Observable<ActionResponse> {
        return VideoInteractHelper.updateVideoLike(photoId, isLiked)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { EventBus.post(PhotoLikeChangeEvent(photoId, isLiked)) }
                .doOnError { EventBus.post(PhotoLikeChangeEvent(photoId, !isLiked)) }
    }

    @JvmStatic
    fun observePhotoLikeChanges(): Observable<PhotoLikeChangeEvent> {
        // Emits every PhotoLikeChangeEvent posted on the bus, whether from this object or
        // elsewhere, delivered on the main thread.
        return EventBus.toObservable(PhotoLikeChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
    }

}
