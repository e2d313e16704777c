/*
 * Supplies a value on each call; KanasConfig uses it for user and session ids.
 */
package com.kwai.kanas.d;

/**
 * 值提供者
 *
 */
public interface ValueProvider<T> {

    T get();

}
