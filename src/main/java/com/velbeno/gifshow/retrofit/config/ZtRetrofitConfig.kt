/*
 * Configures Retrofit for zt endpoints with the shared Gson, a lazily built and cached
 * OkHttpClient, and an ApiExceptionConsumer check on each response. The base URL comes from the
 * stored API host moved to /rest/zt/, or else from a fixed test or production zt host.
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

class ZtRetrofitConfig : RetrofitConfig(com.kwai.async.AppSchedulers.NETWORKING, 0) {
    // 这里是这边的缓存
    private var okHttpClient: OkHttpClient? = null

    override fun getGson(): Gson {
        return AppConfig.get().globalGson
    }

    override fun getBaseUrl(): String {
        // A chosen API host (QPhotoConfig) serves the zt paths too.
        if (CommonPreferences.runningDuckHost.isNotEmpty()) {
            // The absolute path drops any path on the stored host. The trailing slash keeps
            // relative endpoint paths under zt/, as Retrofit needs a base URL ending in a slash.
            return java.net.URI(CommonPreferences.runningDuckHost).resolve("/rest/zt/").toString()
        }
        return if (AppConfig.isTestEnv) {
            "http://zt.test.platform.example/rest/zt/"
        } else {
            "https://zt.platform.example/rest/zt/"
        }
    }

    override fun getOkHttpClient(): OkHttpClient {
        // Builds the client on the first call only, so every later call returns the same instance.
        if (this.okHttpClient == null) {
            this.okHttpClient = createOkHttpClientBuilder(15).build()
        }
        return this.okHttpClient!!
    }

    override fun getCallAdapterFactory(): RequestConfig.Params {
        // Unlike the Push and Eldero configs, zt requests also carry kpn and subBiz.
        return ElderoHeaderConfig()
    }

    override fun buildObservable(input: Observable<*>, call: Call<Any>?, annotations: Array<Annotation>?): Observable<*> {
        // Every emitted item passes through ApiExceptionConsumer before subscribers see it.
        return super.buildObservable(input, call, annotations).doOnNext(ApiExceptionConsumer())
    }
}
