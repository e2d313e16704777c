package com.velbeno.retrofit.consumer;

/** A consumer of one reply payload. */
public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
}
