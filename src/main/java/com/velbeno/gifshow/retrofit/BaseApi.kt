package com.velbeno.gifshow.retrofit

/** The profile screens' access to [BaseApiService]; the service itself lives in [TubeServiceHolder]. */
object BaseApi {
    @JvmStatic
    val tubeService: BaseApiService
        get() = TubeServiceHolder.tubeService
}
