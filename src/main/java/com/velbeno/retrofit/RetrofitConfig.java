package com.velbeno.retrofit;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.OkHttpClient;
import retrofit2.Call;

/**
 * One backend as the services see it: base URL, Gson, HTTP client and extra headers, and the
 * hook that shapes each call's Observable. {@link RetrofitFactory#create} builds services on it.
 */
public abstract class RetrofitConfig {
    private static final int DEFAULT_TIMEOUT_SECONDS = 15;

    @Nullable private final Scheduler mScheduler;
    private final int mRetryTimes;
    private OkHttpClient mDefaultClient;

    /**
     * @param scheduler  where calls run (subscribeOn); their replies then come on the main thread,
     *                   as the API clients' result scheduler gives them; null keeps the
     *                   subscriber's thread for both
     * @param retryTimes how often a call is repeated after a network failure
     */
    protected RetrofitConfig(@Nullable Scheduler scheduler, int retryTimes) {
        mScheduler = scheduler;
        mRetryTimes = retryTimes;
    }

    public abstract String getBaseUrl();

    public abstract Gson getGson();

    /** Headers added to each request; null adds none. */
    @Nullable
    public RequestConfig.Params getCallAdapterFactory() {
        return null;
    }

    public OkHttpClient getOkHttpClient() {
        if (mDefaultClient == null) {
            mDefaultClient = createOkHttpClientBuilder(DEFAULT_TIMEOUT_SECONDS).build();
        }
        return mDefaultClient;
    }

    protected OkHttpClient.Builder createOkHttpClientBuilder(int timeoutSeconds) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
    }

    /** Shapes the Observable of one call; subclasses add their checks after calling super. */
    protected Observable<?> buildObservable(Observable<?> input, Call<Object> call, Annotation[] annotations) {
        Observable<?> observable = input;
        if (mRetryTimes > 0) {
            observable = observable.retry(mRetryTimes, e -> e instanceof IOException);
        }
        return mScheduler != null
                ? observable.subscribeOn(mScheduler).observeOn(AndroidSchedulers.mainThread()) : observable;
    }
}
