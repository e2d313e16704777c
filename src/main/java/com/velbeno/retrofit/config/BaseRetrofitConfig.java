package com.velbeno.retrofit.config;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import io.reactivex.Scheduler;

/** A config with a plain Gson: subclasses give only the base URL (and their checks). */
public abstract class BaseRetrofitConfig extends RetrofitConfig {
    private static final Gson GSON = new Gson();

    protected BaseRetrofitConfig(@Nullable Scheduler scheduler) {
        super(scheduler);
    }

    @Override
    public Gson getGson() {
        return GSON;
    }
}
