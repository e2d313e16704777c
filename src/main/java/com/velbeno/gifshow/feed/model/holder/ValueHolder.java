/*
 * Base holder exposing one public final value, set once by the protected constructor.
 */
package com.velbeno.gifshow.feed.model.holder;

import androidx.annotation.NonNull;

/**
 * 纯粹的值包装类。
 */
public abstract class ValueHolder<V> {

    @NonNull
    public final V value;

    protected ValueHolder(V value) {
        this.value = value;
    }
}
