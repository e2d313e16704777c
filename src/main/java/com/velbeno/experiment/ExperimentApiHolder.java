package com.velbeno.experiment;

import com.google.gson.JsonObject;
import com.velbeno.retrofit.RetrofitConfig;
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
    private String mBaseUrl;

    public static ExperimentApiHolder getInstance() {
        return INSTANCE;
    }

    /** Fetches the values for the given user; the config must have been set before. */
    Observable<JsonObject> fetch(String userId) {
        if (apiConfig == null) {
            throw new IllegalStateException("ExperimentApiHolder.apiConfig must be set before init()");
        }
        // Built again when the config's base URL changed (the debug host setting), like the
        // app's other services built after the change.
        RetrofitConfig config = apiConfig.getRetrofitConfig();
        if (mService == null || !config.getBaseUrl().equals(mBaseUrl)) {
            mBaseUrl = config.getBaseUrl();
            mService = RetrofitFactory.create(config, ExperimentService.class);
        }
        return mService.fetch(apiConfig.getPath(), userId);
    }

    interface ExperimentService {
        @GET
        Observable<JsonObject> fetch(@Url String path, @Query("userId") String userId);
    }
}
