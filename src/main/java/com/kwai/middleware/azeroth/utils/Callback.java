/*
 * Generic result callback: onError on failure, onSuccess with the result value.
 */
package com.kwai.middleware.azeroth.utils;

public interface Callback<T> {
    void onError(Throwable error);

    void onSuccess(T result);
}
