/*
 * Looks up the BaseApiService singleton on first access and keeps it afterwards.
 */
package com.velbeno.gifshow.retrofit

import com.velbeno.utility.singleton.SingletonManager

object TubeServiceHolder {
    val tubeService: BaseApiService by lazy {
        SingletonManager.get(BaseApiService::class.java)
    }
}
