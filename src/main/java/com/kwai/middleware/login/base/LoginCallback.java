/*
 * Receives either a result of type T on success or the cause of a failure.
 */
package com.kwai.middleware.login.base;

public interface LoginCallback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
