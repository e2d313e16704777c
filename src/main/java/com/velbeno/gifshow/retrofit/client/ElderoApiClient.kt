/*
 * Retrofit client for the content service. It picks its base URL, shares the app's global Gson and
 * supplies common request parameters through a fresh BaseClientFactory. It also runs
 * KwaiExceptionConsumer on every item that a call's observable emits.
 */
package com.velbeno.gifshow.retrofit.client

import com.google.gson.Gson
import com.kwai.async.AppSchedulers
import com.smile.gifshow.DefaultPreferenceHelper
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.entity.QPhotoConfig
import com.velbeno.gifshow.retrofit.KwaiExceptionConsumer
import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig
import com.velbeno.retrofit.BaseApiClient
import com.velbeno.retrofit.ParamsInterceptor
import io.reactivex.Observable

class ElderoApiClient : BaseApiClient(AppSchedulers.MAIN, DefaultPreferenceHelper.getDefaultScheduler()) {

    // A configured base url takes precedence over the built-in default.
    override val baseUrl: String
        get() {
            // An empty configured URL counts as unset, so only a non-empty value replaces the
            // default.
            return if (QPhotoConfig.Config.getBaseUrl().length == 0) {
                defaultBaseUrl
            } else {
                QPhotoConfig.Config.getBaseUrl()
            }
        }

    override val gson: Gson
        get() {
            return AppEnv.get().globalGson
        }

    override val callAdapterFactory: ParamsInterceptor.ParamsProvider
        get() = BaseClientFactory()

    override fun buildObservable(input: Observable<*>, call: retrofit2.Call<Any>, annotations: Array<Annotation>): Observable<*> {
        // doOnNext hands each emitted response to KwaiExceptionConsumer before it reaches
        // subscribers. If the consumer throws, the stream ends with that error.
        return super.buildObservable(input, call, annotations).doOnNext(KwaiExceptionConsumer())
    }

    companion object {
        private var defaultBaseUrl = ElderoRetrofitConfig.DEFAULT_BASE_URL
        /**
         * Exposes the built-in default URL without needing an instance, ignoring any configured
         * override.
         */
        val baseUrl: String
            get() {
                return ElderoApiClient.Companion.defaultBaseUrl
            }
    }
}
