/*
 * Lazily fetches the shared TubeDetailApiService from SingletonManager on first access.
 */
package com.velbeno.gifshow.details.network

import com.velbeno.utility.singleton.SingletonManager

object TubeDetailServiceHolder {
    val tubeDetailService:TubeDetailApiService by lazy { SingletonManager.get(TubeDetailApiService::class.java) }
}
