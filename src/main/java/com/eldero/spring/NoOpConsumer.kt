/*
 * Consumer that ignores every value, for use wherever a handler is required.
 */
package com.eldero.spring

import io.reactivex.functions.Consumer

internal object NoOpConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {}

}
