package com.velbeno.experiment;

import com.velbeno.retrofit.RetrofitConfig;

/**
 * Where the experiment configuration is fetched from: the backend, its route name and the path.
 */
public interface ExperimentApiConfig {
    RetrofitConfig getRetrofitConfig();

    String getRouteType();

    String getPath();
}
