/*
 * Persists push state as strings in a private per-app preferences file: the background flag,
 * per-channel tokens and last register times as JSON maps, and unique ids as a JSON list. Reads
 * and writes go through getString and putString. In the push process these touch the file
 * directly; in other processes they route through PushProvider, so every process sees one store.
 * Both need PushManager's appConfig to be set before any read or write. Writes commit
 * synchronously, which is why this class is used from worker threads.
 */
package com.velbeno.gifshow.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@WorkerThread
public class PushConfig {
    private static final Type registerTimesType = new TypeToken<Map<String, Long>>() {
    }.getType();
    private static final Type tokensType = new TypeToken<Map<String, String>>() {
    }.getType();
    /**
     * Volatile and guarded by the double-checked lock in getInstance, so only the first caller's
     * context names the file; contexts passed later are ignored.
     */
    private static volatile PushConfig instance;
    private SharedPreferences preferences;

    public static PushConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (PushConfig.class) {
                if (instance == null) {
                    instance = new PushConfig(context);
                }
            }
        }
        return instance;
    }

    private PushConfig(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_push_config", Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    /**
     * Stored as "true" or "false"; PushManager.isBackground reads it back and defaults to true
     * when it is unset.
     */
    final void setBackground(boolean background) {
        putString("push_is_background", Boolean.toString(background));
    }

    public final Map<String, Long> getRegisterTimes() {
        // Each call parses a fresh map, so changes a caller makes are kept only after it writes
        // the JSON back with putString, as saveRegisterResult does.
        Map<String, Long> registerTimes = (Map) new Gson().fromJson(getString("last_push_register_time", "{}"), registerTimesType);
        return registerTimes != null ? registerTimes : new HashMap();
    }

    public final Map<String, String> getProviderTokens() {
        Map<String, String> providerTokens = (Map) new Gson().fromJson(getString("push_register_provider_tokens", "{}"), tokensType);
        return providerTokens != null ? providerTokens : new HashMap();
    }

    public final List<String> getUniqueIds() {
        List list;
        String string = getString("push_unique_ids", "");
        // A missing or empty value and malformed JSON both yield an empty list.
        if (!TextUtils.isEmpty(string)) {
            try {
                list = (List) new Gson().fromJson(string, new TypeToken<List<String>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                list = new ArrayList();
            }
        } else {
            list = new ArrayList();
        }
        return list;
    }

    // The push process reads its preferences directly; other processes go through PushProvider.
    String getString(String key, String def) {
        Context context = PushManager.getInstance().getAppConfig().getContext();
        if (PushEnvironmentChecker.isPushProcess(context)) {
            return this.preferences.getString(key, def);
        }
        return PushProvider.getProviderValue(context, key, def);
    }

    void putString(String key, String value) {
        Context context = PushManager.getInstance().getAppConfig().getContext();
        if (PushEnvironmentChecker.isPushProcess(context)) {
            this.preferences.edit().putString(key, value).commit();
        } else {
            PushProvider.saveProviderValue(context, key, value);
        }
    }
}
