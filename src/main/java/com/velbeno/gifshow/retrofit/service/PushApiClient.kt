/*
 * Configures a Retrofit client with the network scheduler, the shared Gson and common headers.
 * Unlike the base client, it keeps its own OkHttpClient, built on first use from
 * createOkHttpClientBuilder(15). The base URL is re-read from the test-environment flag on every
 * call, and each emitted item goes through the exception consumer.
 */
package com.velbeno.gifshow.retrofit.service

import com.velbeno.gifshow.AppConfig
import com.google.gson.Gson
import com.kwai.async.AppSchedulers
import com.smile.gifshow.SmileEnv
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.retrofit.KwaiExceptionConsumer
import com.velbeno.retrofit.BaseRetrofitClient
import com.velbeno.retrofit.RetrofitConfig
import io.reactivex.Observable
import java.lang.annotation.Annotation
import okhttp3.OkHttpClient
import retrofit2.Call

class PushApiClient : BaseRetrofitClient(
    AppSchedulers.NETWORKING,
    SmileEnv.defaultConfig()
) {
    /**
     * Null until getHttpClient first runs, and then reused.
     */
    private var httpClient: OkHttpClient? = null

    override fun getGson(): Gson {
        return AppEnv.get().globalGson
    }

    override fun getBaseUrl(): String {
        return if (AppConfig.isTestEnv) "http://beta-test.example/rest/"
        else "https://beta.example/rest/"
    }

    /**
     * Builds the client on the first call and returns that same instance on every later call.
     */
    public override fun getHttpClient(): OkHttpClient {
        if (httpClient == null) {
            httpClient = createOkHttpClientBuilder(15).build()
        }
        return httpClient!!
    }

    override fun buildObservable(
        input: Observable<*>,
        call: Call<Any>?,
        annotations: Array<Annotation>?
    ): Observable<*> {
        // An exception thrown by the consumer for an item becomes an error on the stream.
        return super.buildObservable(input, call, annotations).doOnNext(KwaiExceptionConsumer())
    }

    override fun getHeaderProvider(): RetrofitConfig.Headers {
        return CommonHeaders()
    }

    companion object
}
