/*
 * Tracks unread notification counts for the "video" NotifyManager channel. fetchRedDots and
 * fetchNotifyResult wrap NotifyManager callbacks as cold Observables that emit one value or an
 * error. RedDotCountConsumer turns a RedDotGetResult into a profile count and a summed fans count.
 * These go into BehaviorSubjects and into the profileEmpty and fansEmpty flags, which
 * updateNewMessageFlag combines into newMessageSubject.
 */
package com.velbeno.gifshow.tube2.utils

import com.kwai.middleware.azeroth.callback.AzerothCallback
import com.kwai.middleware.notify.NotifyManager
import com.kwai.middleware.notify.model.RedDotGetResult
import com.kwai.middleware.notify.model.Result
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class NotifyCountManager {

    /**
     * BehaviorSubjects with defaults, so every subscriber receives a value at once: false, or 0.
     */
    val newMessageSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(false) }
    val profileSubject: BehaviorSubject<Long> by lazy { BehaviorSubject.createDefault(0L) }
    val newFansSubject: BehaviorSubject<Long> by lazy { BehaviorSubject.createDefault(0L) }

    @JvmField
    var profileCount: Long = 0
    @JvmField
    var profileEmpty = true
    @JvmField
    var fansEmpty = true

    /**
     * Ignores the item and emits 0 on profileSubject. profileCount and profileEmpty stay
     * unchanged.
     */
    class ProfileResetConsumer<T>(private val manager: NotifyCountManager) : Consumer<T> {
        override fun accept(t: T) {
            manager.profileSubject.onNext(0L)
        }
    }

    /**
     * Casts the item to RedDotGetResult, so any other item type throws ClassCastException.
     */
    class RedDotCountConsumer<T>(private val manager: NotifyCountManager) : Consumer<T> {
        override fun accept(t: T) {
            var fansCount: Long = 0
            for (redDotView in (t as RedDotGetResult).mRedDots) {
                // Unread means total minus read; for example, total 12 and read 9 give 3. Every
                // type-1 entry overwrites the profile count, so the last one wins.
                if (redDotView.mMsgType == 1) {
                    setProfileCount(manager, (redDotView.mTotalCount - redDotView.mReadCount).toLong())
                } else if (redDotView.mMsgType in 100..200) {
                    fansCount += (redDotView.mTotalCount - redDotView.mReadCount)
                }
            }
            // Runs even when no fans entry matched, which pushes 0 and marks fans as empty.
            setFansCount(manager, fansCount)
        }
    }

    object NoOpConsumer : Consumer<Any?> {
        override fun accept(t: Any?) {
            // do nothing
        }
    }

    /**
     * True when either the profile flag or the fans flag is non-empty.
     */
    fun updateNewMessageFlag() {
        newMessageSubject.onNext(!profileEmpty || !fansEmpty)
    }

    companion object {
        @JvmStatic
        fun fetchRedDots(): Observable<RedDotGetResult> {
            return Observable.create(RedDotFetcher)
        }

        object RedDotFetcher : ObservableOnSubscribe<RedDotGetResult> {
            override fun subscribe(emitter: ObservableEmitter<RedDotGetResult>) {
                NotifyManager.get("video").requestRedDots(null, object : AzerothCallback {
                    override fun onSuccess(t: Any?) {
                        val result = t as RedDotGetResult?
                        if (!emitter.isDisposed) {
                            if (result == null) {
                                emitter.onError(NullPointerException())
                            } else {
                                emitter.onNext(result)
                                emitter.onComplete()
                            }
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        if (!emitter.isDisposed) {
                            // A null throwable is replaced with a NullPointerException, so
                            // subscribers always get an error.
                            if (t == null) {
                                emitter.onError(NullPointerException())
                            } else {
                                emitter.onError(t)
                            }
                        }
                    }
                })
            }
        }

        private fun setProfileCount(manager: NotifyCountManager, count: Long) {
            manager.profileCount = count
            // Negative counts are clamped to 0. For example, total 3 and read 5 give -2, so 0 is
            // emitted and profileEmpty is set to true.
            if (count <= 0) {
                manager.profileSubject.onNext(0L)
                manager.profileEmpty = true
            } else {
                manager.profileSubject.onNext(count)
                manager.profileEmpty = false
            }
            manager.newMessageSubject.onNext(count > 0)
        }

        private fun setFansCount(manager: NotifyCountManager, count: Long) {
            if (count <= 0) {
                manager.newFansSubject.onNext(0L)
                manager.fansEmpty = true
            } else {
                manager.newFansSubject.onNext(count)
                manager.fansEmpty = false
            }
            manager.newMessageSubject.onNext(count > 0)
        }

        @JvmStatic
        fun fetchNotifyResult(type: Int): Observable<Result> {
            return Observable.create(object : ObservableOnSubscribe<Result> {
                override fun subscribe(emitter: ObservableEmitter<Result>) {

                    NotifyManager.get("video").requestResult(1.toString(), null, object : AzerothCallback {
                        override fun onSuccess(t: Any?) {
                             val result = t as Result?
                            if (!emitter.isDisposed) {
                                if (result == null) {
                                    emitter.onError(NullPointerException())
                                } else {
                                    emitter.onNext(result)
                                    emitter.onComplete()
                                }
                            }
                        }

                        override fun onFailure(t: Throwable?) {
                            if (!emitter.isDisposed) {
                                if (t == null) {
                                    emitter.onError(NullPointerException())
                                } else {
                                    emitter.onError(t)
                                }
                            }
                        }
                    })
                }
            })
        }
    }
}
