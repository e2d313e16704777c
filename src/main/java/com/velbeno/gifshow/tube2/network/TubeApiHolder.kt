/*
 * Fetches TubeApiService from SingletonManager on first access under synchronized lazy init and
 * caches the result.
 */
package com.velbeno.gifshow.tube2.network

import com.velbeno.utility.singleton.SingletonManager

object TubeApiHolder {
    private val tubeServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SingletonManager.get(TubeApiService::class.java)
    }

    val tubeService: TubeApiService
        get() = tubeServiceLazy.value
}
