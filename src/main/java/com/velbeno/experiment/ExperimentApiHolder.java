package com.velbeno.experiment;

import com.google.gson.JsonObject;
import com.velbeno.retrofit.RetrofitFactory;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds the API config the app sets at start and builds the request for the experiment values.
 */
public final class ExperimentApiHolder {
    private static final ExperimentApiHolder INSTANCE = new ExperimentApiHolder();

    public ExperimentApiConfig apiConfig;
    private ExperimentService mService;

    public static ExperimentApiHolder getInstance() {
        return INSTANCE;
    }

    /** Fetches the values for the given user; the config must have been set before. */
    Observable<JsonObject> fetch(String userId) {
        if (apiConfig == null) {
            throw new IllegalStateException("ExperimentApiHolder.apiConfig must be set before init()");
        }
        if (mService == null) {
            mService = RetrofitFactory.create(apiConfig.getRetrofitConfig(), ExperimentService.class);
        }
        return mService.fetch(apiConfig.getPath(), userId);
    }

    interface ExperimentService {
        @GET
        Observable<JsonObject> fetch(@Url String path, @Query("userId") String userId);
    }
}
