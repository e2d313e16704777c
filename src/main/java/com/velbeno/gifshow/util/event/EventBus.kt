/*
 * Process-wide event bus: post pushes any object into one serialized publish relay, and observe
 * filters that stream by class, so subscribers only receive events posted after they subscribe.
 */
package com.velbeno.gifshow.util.event

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import java.util.concurrent.ConcurrentHashMap

/**
 * 此类仅针对单进程使用
 */
internal object EventBus {

    private val mBus: Relay<Any> = PublishRelay.create<Any>().toSerialized()

    private val stickyEvents: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    @JvmStatic
    fun post(o: Any) {
        mBus.accept(o)
    }

    @JvmStatic
    fun <T> observe(eventType: Class<T>) = mBus.ofType(eventType)
}
