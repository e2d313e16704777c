package com.kwai.middleware.azeroth.callback;

/**
 * The reply of a middleware request through {@link #onSuccess}, or its failure through
 * {@link #onFailure}.
 */
public interface ResponseCallback extends AzerothCallback {
}
