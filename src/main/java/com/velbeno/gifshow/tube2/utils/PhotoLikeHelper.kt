package com.velbeno.gifshow.tube2.utils

import com.velbeno.gifshow.util.VideoInteractHelper
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.util.rx.subscribeSafely
import com.velbeno.retrofit.model.ActionResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 点赞相关。
 *
 * 点赞事件由 [changePhotoLikeObservable] 经 RxBus 发出，
 * 通过 [observeLikeChanges] 订阅点赞/取消点赞的变化。
 */

object PhotoLikeHelper {

    /** 用于显示层订阅"点赞状态变化"的流。 */
    @JvmStatic
    fun observeLikeChanges(): Observable<PhotoLikeChangeEvent> =
        RxBus.observe(PhotoLikeChangeEvent::class.java).observeOn(AndroidSchedulers.mainThread())

    /**
     * 发起点赞（或取消点赞）。业务方传入目标状态：[isLiked]=true 表示"想点赞"，false 表示"想取消"。
     */
    fun setPhotoLiked(photoId: String, isLiked: Boolean): Disposable {
        return changePhotoLikeObservable(photoId, isLiked).subscribeSafely()
    }

    private fun changePhotoLikeObservable(photoId: String, isLiked: Boolean): Observable<ActionResponse> {
        return VideoInteractHelper.updateVideoLike(photoId, isLiked)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { RxBus.post(PhotoLikeChangeEvent(photoId, isLiked)) }
            .doOnError {
                // 失败回滚，等价于点反 —— 如果用户想点赞失败，则派发"取消点赞"事件让 UI 还原
                RxBus.post(PhotoLikeChangeEvent(photoId, !isLiked))
            }
    }
}
