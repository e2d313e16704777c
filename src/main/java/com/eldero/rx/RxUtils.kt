/*
 * False for a null emitter or a disposed one, so callers skip emitting.
 */
package com.eldero.rx

import io.reactivex.ObservableEmitter

fun ObservableEmitter<*>?.isActive(): Boolean {
    return this != null && !this.isDisposed
}
