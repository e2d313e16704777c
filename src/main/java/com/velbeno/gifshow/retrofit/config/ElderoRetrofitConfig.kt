/*
 * Configures Retrofit for the main Eldero API. Requests use the app-wide Gson and a base URL taken
 * from the stored host or the built-in default. They also carry the base Eldero request
 * parameters, and each emitted response passes through an exception check.
 */
package com.velbeno.gifshow.retrofit.config

import com.google.gson.Gson
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.retrofit.ApiExceptionConsumer
import com.velbeno.retrofit.RequestConfig
import com.velbeno.retrofit.RetrofitConfig
import io.reactivex.Observable
import retrofit2.Call

/**
 * Runs requests on com.kwai.async.AppSchedulers.NETWORKING.
 */
class ElderoRetrofitConfig : RetrofitConfig(com.kwai.async.AppSchedulers.NETWORKING, 0) {
    override fun getGson(): Gson {
        return AppConfig.get().globalGson
    }

    override fun getBaseUrl(): String {
        // An empty stored host means none is set, so the default applies; any non-empty value is
        // used unchanged as the base URL.
        return if (CommonPreferences.runningDuckHost.isEmpty())
            DEFAULT_BASE_URL
        else
            CommonPreferences.runningDuckHost
    }

    override fun getCallAdapterFactory(): RequestConfig.Params {
        return BaseElderoConfig()
    }

    override fun buildObservable(input: Observable<*>, call: Call<Any>?, annotations: Array<Annotation>?): Observable<*> {
        // ApiExceptionConsumer sees every item the parent's observable emits before downstream
        // subscribers receive it.
        return super.buildObservable(input, call, annotations).doOnNext(ApiExceptionConsumer())
    }

    companion object {
        /** The built-in backend, used while no host is set; ElderoApiClient offers it too. */
        const val DEFAULT_BASE_URL = "https://api.backend.example/rest/dro/"
    }
}
