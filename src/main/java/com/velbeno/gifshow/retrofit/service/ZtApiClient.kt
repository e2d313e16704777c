/*
 * Configures a Retrofit client that matches the other service clients: network scheduler, shared
 * Gson, a cached OkHttpClient and the exception consumer on each emitted item. Its base URL
 * follows the test-environment flag on every call. It differs from the others in sending the
 * extended headers instead of the plain common ones.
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

class ZtApiClient : BaseRetrofitClient(
    AppSchedulers.NETWORKING,
    SmileEnv.defaultConfig()
) {
    private var httpClient: OkHttpClient? = null

    override fun getGson(): Gson {
        return AppEnv.get().globalGson
    }

    override fun getBaseUrl(): String {
        return if (AppConfig.isTestEnv) "http://gamma-test.example/rest/zt/"
        else "https://gamma.example/rest/zt/"
    }

    public override fun getHttpClient(): OkHttpClient {
        if (httpClient == null) {
            httpClient = createOkHttpClientBuilder(15).build()
        }
        // Non-null here, because the branch above fills the field on the first call.
        return httpClient!!
    }

    override fun buildObservable(
        input: Observable<*>,
        call: Call<Any>?,
        annotations: Array<Annotation>?
    ): Observable<*> {
        return super.buildObservable(input, call, annotations).doOnNext(KwaiExceptionConsumer())
    }

    /**
     * The extended provider adds kpn and subBiz to the common headers.
     */
    override fun getHeaderProvider(): RetrofitConfig.Headers {
        return ElderoHeaders()
    }
}
