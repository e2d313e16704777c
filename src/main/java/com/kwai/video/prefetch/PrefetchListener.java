/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.kwai.video.prefetch;

public interface PrefetchListener {
}
