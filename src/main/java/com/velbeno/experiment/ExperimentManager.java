/*
 * Holds the current user's experiment values in a locked map that getBooleanValue reads.
 * loadStored fills the map from the user's store, where each value is kept as its JSON text, and
 * update fetches fresh values, rewrites that user's store and swaps the map only if the same user
 * is still current. init and updateUserId each reload from the store first and then fetch, and
 * repeated updates share one runnable on the main looper.
 */
package com.velbeno.experiment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the A/B experiment values of the current user: loaded from the user's store, refreshed from
 * the server on init, on a user change and, with autoUpdate, every updateIntervalMs.
 */
public final class ExperimentManager {
    private static final ExperimentManager INSTANCE = new ExperimentManager();

    public Context appContext;
    public String currentUserId;
    public DefaultExperimentFactory factory;
    public ExperimentConverter converter;
    public boolean autoUpdate;
    public Listener listener;
    public long updateIntervalMs;

    private final Map<String, JsonElement> mValues = new HashMap<>();
    /**
     * One runnable on the main looper, so removeCallbacks in update cancels the pending tick
     * before a new one is posted and ticks never pile up.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateTask = this::update;

    /** Told after fresh values have been stored. */
    public interface Listener {
        void onUpdated();
    }

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        loadStored();
        update();
    }

    public void updateUserId(String userId) {
        currentUserId = userId;
        loadStored();
        update();
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        JsonElement value;
        synchronized (mValues) {
            value = mValues.get(key);
        }
        if (value == null || !value.isJsonPrimitive()) {
            return defaultValue;
        }
        try {
            // Accepts JSON true and the value 1: for the number 1 or the string "1", getAsBoolean
            // parses "1" as false, then the string test returns true; "yes" gives false.
            return value.getAsBoolean() || "1".equals(value.getAsString());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    void loadStored() {
        if (appContext == null || factory == null) {
            return;
        }
        SharedPreferences store = factory.createStore(appContext, currentUserId);
        synchronized (mValues) {
            mValues.clear();
            for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                // Stored strings are parsed back into JSON, mirroring update, which writes each
                // value's toString.
                mValues.put(entry.getKey(), new JsonParser().parse(String.valueOf(entry.getValue())));
            }
        }
    }

    private void update() {
        mHandler.removeCallbacks(mUpdateTask);
        // The user is captured before the request so the reply is written to the store of the user
        // it was asked for.
        final String userId = currentUserId;
        // Failed fetches are ignored, leaving the current values and store as they are.
        ExperimentApiHolder.getInstance().fetch(userId).subscribe(response -> {
            Map<String, JsonElement> values = converter.convert(response);
            if (appContext != null && factory != null) {
                SharedPreferences.Editor editor = factory.createStore(appContext, userId).edit().clear();
                for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                    editor.putString(entry.getKey(), entry.getValue().toString());
                }
                editor.apply();
            }
            // If the user changed meanwhile, the reply only refreshes the old user's store, and
            // the map and listener are left alone.
            if (userId == null ? currentUserId == null : userId.equals(currentUserId)) {
                synchronized (mValues) {
                    mValues.clear();
                    mValues.putAll(values);
                }
                if (listener != null) {
                    listener.onUpdated();
                }
            }
        }, e -> { });
        // The next tick is scheduled right after subscribing, whatever the fetch result.
        if (autoUpdate && updateIntervalMs > 0) {
            mHandler.postDelayed(mUpdateTask, updateIntervalMs);
        }
    }
}
