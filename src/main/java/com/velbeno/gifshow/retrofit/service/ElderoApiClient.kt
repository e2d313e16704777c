/*
 * Configures a Retrofit client that uses the network scheduler, the app-wide Gson and common
 * headers. Its base URL depends on the test-environment flag. Every observable it builds passes
 * each emitted item to the exception consumer.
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
import retrofit2.Call

class ElderoApiClient : BaseRetrofitClient(AppSchedulers.NETWORKING, SmileEnv.defaultConfig()) {

    override fun getGson(): Gson {
        return AppEnv.get().globalGson
    }

    override fun getBaseUrl(): String {
        return BASE_URL
    }

    override fun getHeaderProvider(): RetrofitConfig.Headers {
        return CommonHeaders()
    }

    /**
     * If the consumer throws on an item, RxJava turns that into an error for subscribers.
     */
    override fun buildObservable(input: Observable<*>, call: Call<Any>?, annotations: Array<Annotation>?): Observable<*> {
        return super.buildObservable(input, call, annotations)
            .doOnNext(KwaiExceptionConsumer())
    }

    companion object {
        /**
         * Evaluated once, when the companion initialises, so a later change to the
         * test-environment flag does not change the URL.
         */
        private val BASE_URL = if (AppConfig.isTestEnv) "http://alpha-test.example/rest/dro/"
        else "https://alpha-api.example/rest/dro/"
    }
}
