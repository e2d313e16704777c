/*
 * Retrofit configuration for the passport service that picks the base URL by environment and adds
 * a response check to every observable it builds.
 */
package com.eldero.account.passport;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.retrofit.config.BaseRetrofitConfig;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import retrofit2.Call;

import java.lang.annotation.Annotation;

public final class PassportApi extends BaseRetrofitConfig {
    public PassportApi(Scheduler scheduler) {
        super(scheduler);
    }

    @Override
    public final String getBaseUrl() {
        // The test flag sends every request to the test host.
        if (AppConfig.isTestEnv) {
            return "https://passport-test.example/pass/eldero/";
        }
        return "https://passport.example/pass/eldero/";
    }

    @Override
    protected final Observable<?> buildObservable(Observable<?> observable, Call<Object> call, Annotation[] annotationArr) {
        // The checker runs after the base pipeline's emissions, so a result code other than 1
        // reaches subscribers as an error.
        return super.buildObservable(observable, call, annotationArr).doOnNext(new ResponseChecker());
    }
}
