/*
 * Retrofit client for the push service. It chooses a staging or production URL from the
 * test-environment flag and uses the global Gson and BaseClientFactory parameters. It keeps one
 * cached OkHttpClient and passes every emitted response through KwaiExceptionConsumer.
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

class PushApiClient : BaseApiClient(AppSchedulers.MAIN, DefaultPreferenceHelper.getDefaultScheduler()) {
    private var okHttpClient: OkHttpClient? = null
    override val gson: Gson
        get() {
            return AppEnv.get().globalGson
        }
    /**
     * Only the test-environment flag decides the host: staging uses plain http, while production
     * uses https.
     */
    override val baseUrl: String
        get() = if (AppConfig.isTestEnv) {
            "http://staging.notify-hub.example/rest/"
        } else {
            "https://notify-hub.example/rest/"
        }

    // Built lazily with a 15 second timeout and reused afterwards.
    override fun getHttpClient(): OkHttpClient {
        // The first call builds the client and later calls return the same instance, so the
        // timeout set here applies to every request this client makes.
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
        get() = BaseClientFactory()

    companion object
}
