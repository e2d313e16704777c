/*
 * Retrofit client for the zt service, built like the push client with its own cached OkHttpClient
 * and a staging or production URL. Its parameter provider is ElderoHeaderParams, so requests carry
 * the base common parameters plus kpn "ELDERO" and subBiz "video". Every emitted response still
 * passes through KwaiExceptionConsumer.
 */
package com.velbeno.gifshow.retrofit.client

import com.velbeno.gifshow.AppConfig
import com.google.gson.Gson
import com.kwai.async.AppSchedulers
import com.smile.gifshow.DefaultPreferenceHelper
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.retrofit.KwaiExceptionConsumer
import com.velbeno.retrofit.BaseApiClient
import com.velbeno.retrofit.ParamsInterceptor
import io.reactivex.Observable
import okhttp3.OkHttpClient

class ZtApiClient : BaseApiClient(AppSchedulers.MAIN, DefaultPreferenceHelper.getDefaultScheduler()) {
    private var okHttpClient: OkHttpClient? = null
    override val gson: Gson
        get() {
            return AppEnv.get().globalGson
        }
    override val baseUrl: String
        get() = if (AppConfig.isTestEnv) {
            "http://staging.core-hub.example/rest/zt/"
        } else {
            "https://core-hub.example/rest/zt/"
        }

    // Built lazily with a 15 second timeout and reused afterwards.
    override fun getHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            val okHttpClientBuilder = newOkHttpClientBuilder(15)
            okHttpClient = okHttpClientBuilder.build()
        }
        return okHttpClient!!
    }

    override fun buildObservable(input: Observable<*>, call: retrofit2.Call<Any>, annotations: Array<Annotation>): Observable<*> {
        return super.buildObservable(input, call, annotations).doOnNext(KwaiExceptionConsumer())
    }

    override val callAdapterFactory: ParamsInterceptor.ParamsProvider
        get() = ElderoHeaderParams()
}
