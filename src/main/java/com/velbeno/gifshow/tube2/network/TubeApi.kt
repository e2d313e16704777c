/*
 * Exposes the TubeApiService singleton, which is fetched from SingletonManager once, on first
 * access.
 */
package com.velbeno.gifshow.tube2.network

import com.velbeno.utility.singleton.SingletonManager

object TubeApi {

    val tubeService: TubeApiService by lazy {
        SingletonManager.get(TubeApiService::class.java)
    }
}
