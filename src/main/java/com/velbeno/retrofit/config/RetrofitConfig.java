package com.velbeno.retrofit.config;

import androidx.annotation.Nullable;

import io.reactivex.Scheduler;

/** A {@link com.velbeno.retrofit.RetrofitConfig} that runs its calls on one scheduler, without retries. */
public abstract class RetrofitConfig extends com.velbeno.retrofit.RetrofitConfig {
    protected RetrofitConfig(@Nullable Scheduler scheduler) {
        super(scheduler, 0);
    }
}
