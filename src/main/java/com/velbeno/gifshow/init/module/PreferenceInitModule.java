/*
 * Connects the preference library to the app during init. It installs a PreferenceConfig callback
 * that supplies the context, Gson, process and app names, key encoding and the shared_prefs
 * directory. It also installs a PreferenceHolder delegate that serves the default preferences and
 * parses JSON. Preference log lines are first buffered in a MemoryLogger. A task posted ten
 * seconds later clears that buffer and swaps in a logger that discards everything.
 */
package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.AppConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.smile.gifshow.annotation.preference.PreferenceDelegate;
import com.smile.gifshow.annotation.preference.PreferenceHolder;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.init.BaseInitModule;
import com.velbeno.gifshow.init.DelayedRunnable;
import com.velbeno.gifshow.retrofit.GsonHelper;
import com.velbeno.gifshow.util.CPU;
import com.velbeno.gifshow.util.PreferencesStub;
import com.smile.gifshow.DefaultPreferenceHelper;
import com.velbeno.preferences.PreferenceConfig;
import com.velbeno.preferences.PreferenceLog;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.PrefsUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreferenceInitModule extends BaseInitModule {

    @Override @SuppressLint("SharedPreferencesObtain")
    public final void init(Context context) {
        super.init(context);
        // Every PreferenceLog line from here until the delayed task runs is kept in memory.
        PreferenceLog.logger = new MemoryLogger();
        PreferenceConfig.callback = new PreferenceConfig.Callback() {
            @Override
            public String encode(String key) {
                // The key's UTF-8 bytes are passed to CPU.encode along with the current SDK
                // level. Its result is the encoded key.
                return CPU.encode(GifshowApp.getAppContext(), key.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                        Build.VERSION.SDK_INT);
            }

            @Override
            public void recordPreferences(String appName) {
                PrefsUtil.record(appName, GifshowApp.getAppContext(), String.valueOf(AppConfig.versionCode));
            }

            @Override
            public SharedPreferences getPreferences() {
                GifshowApp.getAppContext();
                // Every call returns a new PreferencesStub.
                return new PreferencesStub();
            }

            @Override
            public Context getContext() {
                return GifshowApp.getAppContext();
            }

            @Override
            public Gson getGson() {
                return GsonHelper.GSON;
            }

            @Override
            public File getSharedPrefsDir() {
                Context app = GifshowApp.getAppContext();
                File dataDir;
                // getDataDir exists only from API 24, so older devices skip straight to the built
                // path below.
                if (SystemUtil.isSdkAtLeast(24)) {
                    dataDir = app.getDataDir();
                } else {
                    dataDir = null;
                }
                // Before API 24 the data directory is built from the package name
                if (dataDir == null) {
                    dataDir = new File(Environment.getDataDirectory().getPath() + "/data/" + app.getPackageName());
                    if (!dataDir.exists()) {
                        // If the built path is missing too, dataDir becomes null. new File(null,
                        // "shared_prefs") then yields a relative path holding just that name.
                        dataDir = null;
                    }
                }
                return new File(dataDir, "shared_prefs");
            }

            @Override
            public String getProcessName() {
                return SystemUtil.getProcessName(GifshowApp.getAppContext());
            }

            @Override
            public String getAppName() {
                return GifshowApp.NAME;
            }
        };

        // Runs 10000 ms after init, wrapped in a DelayedRunnable tied to this module.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, () -> {
            // The instanceof check skips the cleanup if other code has already replaced the
            // logger.
            if (PreferenceLog.logger instanceof MemoryLogger) {
                MemoryLogger memoryLogger = (MemoryLogger) PreferenceLog.logger;
                synchronized (memoryLogger.entries) {
                    for (Pair<String, String> entry : memoryLogger.entries) {
                        new StringBuilder().append(entry.first).append(":\n").append(entry.second);
                    }
                }
                // Clearing frees the buffered pairs, and the no-op logger installed next stops any
                // further buffering.
                memoryLogger.entries.clear();
                PreferenceLog.logger = (name, value) -> {
                };
            }
        }), 10000);


        PreferenceHolder.delegate = new PreferenceDelegate() {
            private SharedPreferences defaultPreferences;

            @Override
            public Object getDefaultPreference(String name) {
                // The default preferences are loaded on the first call whatever the name, then
                // reused on later calls.
                if (defaultPreferences == null) {
                    defaultPreferences = DefaultPreferenceHelper.getPreferences();
                }
                // Only the exact name "DefaultPreferenceHelper" receives them; every other name
                // gets null.
                return "DefaultPreferenceHelper".equals(name)
                        ? defaultPreferences
                        : null;
            }

            @Override
            public <D> D parseJson(String string, Type type) {
                D result = null;
                try {
                    // Any Throwable from parsing, malformed JSON included, yields null. The cast
                    // to D is unchecked, so a wrong type only shows up at the caller.
                    result = (D) GsonHelper.GSON.fromJson(string, type);
                } catch (Throwable ignored) {
                }
                return result;
            }
        };
    }

    /**
     * Keeps each logged name and value as a pair, in arrival order.
     */
    public static class MemoryLogger implements PreferenceLog.Logger {
        /**
         * Wrapped as a synchronized list so that adds from different threads do not corrupt it.
         */
        List<Pair<String, String>> entries = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void log(String name, String value) {
            entries.add(new Pair<>(name, value));
        }
    }
}
