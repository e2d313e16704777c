/*
 * Process-wide event bus: every posted object goes through one relay, and observe narrows that
 * stream to instances of a given class.
 */
package com.velbeno.gifshow.util.rx

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

object RxBus {

    /**
     * Serialized so posts from several threads reach subscribers one at a time; a PublishRelay
     * keeps no past events, so subscribers see only posts made after they subscribe.
     */
    private val bus: Relay<Any> = PublishRelay.create<Any>().toSerialized()
    private val typeCache: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    @JvmStatic
    fun post(obj: Any) {
        bus.accept(obj)
    }

    @JvmStatic
    fun <T> observe(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }
}
