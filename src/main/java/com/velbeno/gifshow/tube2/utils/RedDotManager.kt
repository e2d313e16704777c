package com.velbeno.gifshow.tube2.utils

import com.kwai.middleware.azeroth.callback.AzerothCallback
import com.kwai.middleware.notify.RedDotApi
import com.kwai.middleware.notify.model.RedDotGetResult
import com.kwai.middleware.notify.model.Result
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 * 统一管理红点数。
 *
 * 主要能力：
 *  - [fetchRedDots]：拉取未读数，刷新各红点流
 *  - [mProfileSubject]：当前是否存在未读的流
 *  - [mFollowTabSubject]：关注 tab 红点流
 *  - [mNewFansSubject] / [mNewMessageSubject] / [mNewSettingSubject]：各分类红点
 */
class RedDotManager {

    val mProfileSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(false) }
    private val mFollowTabSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(false) }

    val mNewFansSubject: BehaviorSubject<Long> by lazy { BehaviorSubject.createDefault(0L) }
    val mNewMessageSubject: BehaviorSubject<Long> by lazy { BehaviorSubject.createDefault(0L) }
    val mNewSettingSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(false) }

    @JvmField var unreadCount: Long = 0L
    @JvmField var noNewMessage: Boolean = true
    @JvmField var noNewFans: Boolean = true
    @JvmField var noNewSetting: Boolean = true

    fun getFollowTabObservable(): Observable<Boolean> = mFollowTabSubject

    /** 拉取最新红点数量，并填入对应 Subject。 */
    fun fetchRedDots() {
        fetchRedDotResult()
            .applyIoToMainSchedulers()
            .subscribe(Consumer<RedDotGetResult> { result ->
                var topicCount = 0L
                result.mRedDots.forEach { dot ->
                    val unread = dot.mTotalCount - dot.mReadCount
                    when (dot.mMsgType) {
                        MESSAGE_TYPE_MSG -> applyMessageCount(unread.toLong())
                        MESSAGE_TYPE_FOLLOW -> applyFollowCount(unread.toLong())
                        in MESSAGE_TYPE_FANS_MIN..MESSAGE_TYPE_FANS_MAX -> topicCount += unread
                    }
                }
                applyFansCount(topicCount)
                refreshTabs()
            }, RedDotManager_NoOp)
    }

    /** 根据三个"无新内容"标记刷新 [mProfileSubject]。 */
    fun emitUnreadState() {
        val hasUnread = !noNewMessage || !noNewFans || !noNewSetting
        mProfileSubject.onNext(hasUnread)
    }

    // region private helpers ----------------------------------------------------------

    private fun fetchRedDotResult(): Observable<RedDotGetResult> =
        Observable.create(RedDotFetcher)

    private fun refreshTabs() {
        emitUnreadState()
    }

    private fun applyMessageCount(count: Long) {
        unreadCount = count
        if (count <= 0) {
            mNewFansSubject.onNext(0L)
            noNewMessage = true
        } else {
            mNewFansSubject.onNext(count)
            noNewMessage = false
        }
        mProfileSubject.onNext(count > 0)
    }

    private fun applyFollowCount(count: Long) {
        mFollowTabSubject.onNext(count > 0)
    }

    private fun applyFansCount(count: Long) {
        if (count <= 0) {
            mNewMessageSubject.onNext(0L)
            noNewFans = true
        } else {
            mNewMessageSubject.onNext(count)
            noNewFans = false
        }
        mProfileSubject.onNext(count > 0)
    }

    // endregion

    // region static holder ------------------------------------------------------------

    companion object {
        const val PHOTO_TYPE_VIDEO: String = "video"
        const val MESSAGE_TYPE_MSG: Int = 1
        const val MESSAGE_TYPE_FOLLOW: Int = 3
        const val MESSAGE_TYPE_FANS_MIN: Int = 100
        const val MESSAGE_TYPE_FANS_MAX: Int = 200

        /** 清除红点，结果以 [Result] 发出。 */
        @JvmStatic
        fun fetchNotifyResult(type: Int): Observable<Result> =
            Observable.create<Result> { emitter ->
                // 固定使用类型 1，不取 type
                RedDotApi.getInstance(PHOTO_TYPE_VIDEO)
                    .clearRedDots(1.toString(), null, object : AzerothCallback {
                        override fun onSuccess(response: Any?) {
                            val result = response as Result?
                            if (!emitter.isDisposed) {
                                if (result != null) {
                                    emitter.onNext(result)
                                    emitter.onComplete()
                                } else {
                                    emitter.onError(NullPointerException())
                                }
                            }
                        }

                        override fun onError(error: Throwable?) {
                            if (!emitter.isDisposed) {
                                if (error != null) emitter.onError(error)
                                else emitter.onError(NullPointerException())
                            }
                        }
                    })
            }
    }

    // endregion
}

// region internal implementations ---------------------------------------------------

private object RedDotManager_NoOp : Consumer<Any> {
    override fun accept(t: Any) { /* no-op */ }
}

private object RedDotFetcher : ObservableOnSubscribe<RedDotGetResult> {
    override fun subscribe(emitter: ObservableEmitter<RedDotGetResult>) {
        RedDotApi.getInstance(RedDotManager.PHOTO_TYPE_VIDEO)
            .getAllRedDots(null, object : AzerothCallback {
                override fun onSuccess(response: Any?) {
                    val payload = response as RedDotGetResult?
                    if (!emitter.isDisposed) {
                        if (payload != null) {
                            emitter.onNext(payload)
                            emitter.onComplete()
                        } else {
                            emitter.onError(NullPointerException())
                        }
                    }
                }

                override fun onError(error: Throwable?) {
                    if (!emitter.isDisposed) {
                        if (error != null) emitter.onError(error)
                        else emitter.onError(NullPointerException())
                    }
                }
            })
    }
}

class MessageCountResetConsumer(private val mgr: RedDotManager) : Consumer<Any> {
    override fun accept(t: Any) { mgr.mNewFansSubject.onNext(0L) }
}

// endregion
