/*
 * Configures Retrofit for push endpoints with the shared Gson and an ApiExceptionConsumer check on
 * each response. The base URL is the stored API host rewritten to its /rest/ path, or else a fixed
 * test or production push host. One OkHttpClient is built on first use and kept for the life of
 * the config.
 */
package com.velbeno.gifshow.retrofit.config

import com.google.gson.Gson
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.entity.CommonPreferences
import com.velbeno.gifshow.retrofit.ApiExceptionConsumer
import com.velbeno.retrofit.RequestConfig
import com.velbeno.retrofit.RetrofitConfig
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Call

class PushRetrofitConfig : RetrofitConfig(com.kwai.async.AppSchedulers.NETWORKING, 0) {
    /**
     * Null until the first getOkHttpClient call, then reused for every later request.
     */
    private var okHttpClient: OkHttpClient? = null

    override fun getGson(): Gson {
        return AppConfig.get().globalGson
    }

    override fun getBaseUrl(): String {
        // A chosen API host (QPhotoConfig) serves the push paths too.
        if (CommonPreferences.runningDuckHost.isNotEmpty()) {
            // Resolving an absolute path replaces the host's whole path, so a host ending in
            // /rest/dro/ keeps its scheme and authority but ends in /rest/.
            return java.net.URI(CommonPreferences.runningDuckHost).resolve("/rest/").toString()
        }
        // Reached only when no host is stored; AppConfig.isTestEnv picks the test or production
        // push host.
        return if (AppConfig.isTestEnv) {
            "http://push.test.platform.example/rest/"
        } else {
            "https://push.platform.example/rest/"
        }
    }

    override fun getOkHttpClient(): OkHttpClient {
        if (this.okHttpClient == null) {
            val builder = createOkHttpClientBuilder(15)
            okHttpClient = builder.build()
        }
        return okHttpClient!!
    }

    override fun getCallAdapterFactory(): RequestConfig.Params {
        // Push requests carry the base Eldero parameters, without the kpn and subBiz headers.
        return BaseElderoConfig()
    }

    override fun buildObservable(input: Observable<*>, call: Call<Any>?, annotations: Array<Annotation>?): Observable<*> {
        return super.buildObservable(input, call, annotations).doOnNext(ApiExceptionConsumer())
    }

    companion object
}
