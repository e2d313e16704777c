/*
 * The process-wide event bus under the name most callers import. It is the same bus as RxBus: an
 * event posted through either name reaches the subscribers of both.
 */
package com.velbeno.gifshow.util.rx

import io.reactivex.Observable

object EventBus {

    @JvmField
    val instance: EventBus = this

    @JvmStatic
    fun post(event: Any) = RxBus.post(event)

    @JvmStatic
    fun dispatch(event: Any) = RxBus.post(event)

    @JvmStatic
    fun register(event: Any) = RxBus.post(event)

    @JvmStatic
    fun <T> observe(eventType: Class<T>): Observable<T> = RxBus.observe(eventType)

    @JvmStatic
    fun <T> toObservable(eventType: Class<T>): Observable<T> = RxBus.observe(eventType)
}
