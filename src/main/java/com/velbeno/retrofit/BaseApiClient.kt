/*
 * Describes one backend by its properties and adapts it into a RetrofitConfig for
 * RetrofitFactory.create. The adapter from asRetrofitConfig reads the base URL, Gson, HTTP client
 * and parameter map from this client each time it is asked. It sends that parameter map as the
 * config's extra headers. Calls on this path get no retries, only the optional schedulers.
 */
package com.velbeno.retrofit

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.Call
import java.util.concurrent.TimeUnit

/**
 * A backend described with properties (the client.* flavour of [RetrofitConfig]): calls run on
 * [workScheduler] and deliver on [resultScheduler]. [RetrofitServiceFactory] builds services on it.
 */
abstract class BaseApiClient(
    private val resultScheduler: Scheduler?,
    private val workScheduler: Scheduler?
) {
    abstract val baseUrl: String
    abstract val gson: Gson
    abstract val callAdapterFactory: ParamsInterceptor.ParamsProvider

    private var defaultClient: OkHttpClient? = null

    open fun getHttpClient(): OkHttpClient {
        // Built on first use with 15-second connect, read and write timeouts, then reused;
        // RetrofitFactory.create derives each service's client from it with newBuilder.
        return defaultClient ?: newOkHttpClientBuilder(15).build().also { defaultClient = it }
    }

    protected fun newOkHttpClientBuilder(timeoutSeconds: Int): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
    }

    open fun buildObservable(input: Observable<*>, call: Call<Any>, annotations: Array<Annotation>): Observable<*> {
        var observable = input
        // A null scheduler leaves that side alone, e.g. with only workScheduler the reply arrives
        // on the worker thread.
        if (workScheduler != null) observable = observable.subscribeOn(workScheduler)
        if (resultScheduler != null) observable = observable.observeOn(resultScheduler)
        return observable
    }

    /** This client as the [RetrofitConfig] that [RetrofitFactory] builds on. */
    fun asRetrofitConfig(): RetrofitConfig {
        val client = this
        // Null and 0 switch off the base class's scheduler and retry, and the buildObservable
        // override below replaces the base hook anyway.
        return object : RetrofitConfig(null, 0) {
            override fun getBaseUrl(): String = client.baseUrl
            override fun getGson(): Gson = client.gson
            override fun getOkHttpClient(): OkHttpClient = client.getHttpClient()
            override fun getCallAdapterFactory(): RequestConfig.Params =
                RequestConfig.Params { client.callAdapterFactory.commonParams }

            override fun buildObservable(input: Observable<*>, call: Call<Any>, annotations: Array<Annotation>): Observable<*> =
                client.buildObservable(input, call, annotations)
        }
    }
}
