/*
 * Singleton that holds the login config and service and keeps tokens in a TokenStore obtained from
 * the config's context. ensureLoginAsync queues a visitor login on one background thread when the
 * current key lacks a service token. onTokenError turns a -401 error into a token refresh, capped
 * per key by refreshCounts. pruneTokens drops every stored token except the current key's. The
 * public config and service fields must be assigned before any of these run, since they are used
 * unchecked.
 */
package com.velbeno.passport;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.kwai.middleware.login.base.LoginCallback;
import com.kwai.middleware.login.base.LoginConfig;
import com.kwai.middleware.login.base.LoginMarker;
import com.kwai.middleware.login.model.TokenInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Passport {
    /**
     * The holder class is initialised on the first getInstance call, so the singleton is created
     * lazily and once, under the JVM's class-initialisation lock.
     */
    private static final class InstanceHolder {
        private static Passport instance = new Passport();
    }

    public static Passport getInstance() {
        return InstanceHolder.instance;
    }

    public GsonBuilder gson;
    /**
     * Read directly by every token method and by PassportLoginConfig; nothing here checks that it
     * has been set.
     */
    public PassportConfig config;
    public LoginService service;
    /**
     * Counts successful refreshes per token key; only error code 1 in onTokenError resets it to 0.
     */
    private Map<String, Integer> refreshCounts = new ConcurrentHashMap<>();

    /**
     * One thread and an unbounded queue, so queued login checks run one at a time in submit order;
     * the constructor lets the thread exit after a minute idle.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), Passport::newThread);

    private Passport() {
        executor.allowCoreThreadTimeOut(true);
    }

    private static Thread newThread(Runnable runnable) {
        return new Thread(new ThreadGroup("passport"), runnable);
    }

    /**
     * Does nothing when there is no token key; otherwise the check and any visitor login run on
     * the executor thread, not the caller's.
     */
    public void ensureLoginAsync() {
        String key = getTokenKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        executor.execute(() -> ensureLogin(key));
    }

    private void ensureLogin(final String key) {
        TokenInfo token = getToken(key);
        // A stored token without a service token counts as not logged in, so a visitor login
        // starts; a complete token is left untouched.
        if (token == null || TextUtils.isEmpty(token.getServiceToken())) {
            service.visitorLogin(new LoginCallback<TokenInfo>() {
                @Override
                public final void onSuccess(TokenInfo tokenInfo) {
                    getTokenStore().saveToken(key, tokenInfo);
                }

                @Override
                public final void onError(Throwable throwable) {
                    // errors are ignored
                }
            });
        }
    }

    @NonNull
    public final PassportConfig getConfig() {
        return config;
    }

    private TokenStore getTokenStore() {
        return TokenStore.getInstance(config.getContext());
    }

    @Nullable
    public final TokenInfo getToken(@NonNull String key) {
        return getTokenStore().getToken(key);
    }

    public final String getUserId() {
        TokenInfo tokenInfo = getTokenStore().getToken(getTokenKey());
        // Returns an empty string rather than null when no token is stored for the key.
        return tokenInfo != null ? tokenInfo.getUserID() : "";
    }

    public final String getTokenKey() {
        if (!config.isVisitorEnabled() && !TextUtils.isEmpty(null)) {
            return null;
        }
        // The configured visitor id is the key under which tokens are stored and looked up.
        return config.getVisitorId();
    }

    @NonNull
    public final LoginService getService() {
        return service;
    }

    public final void saveToken(@NonNull String key, @NonNull TokenInfo token) {
        getTokenStore().saveToken(key, token);
    }

    public final void onTokenError(@NonNull final String key, int errorCode, @Nullable final RefreshCallback callback) {
        // Only -401 leads to a refresh; code 1 also clears the refresh count, and any other code
        // just reports false.
        if (errorCode != -401) {
            if (errorCode == 1) {
                refreshCounts.put(key, 0);
            }
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        Integer count = refreshCounts.get(key);
        // After three successful refreshes for a key, the count is 3, so a further -401 fails with
        // an exception instead of refreshing again.
        if (count != null && count >= 3) {
            if (callback != null) {
                callback.onError(new Exception(key + " refreshCount " + count + " over max 3"));
            }
            return;
        }
        service.refreshToken(key, new LoginCallback<TokenInfo>() {
            @Override
            public final void onSuccess(TokenInfo tokenInfo) {
                getTokenStore().saveToken(key, tokenInfo);
                Integer count = refreshCounts.get(key);
                if (count == null) {
                    count = 0;
                }
                // The count rises only on success, so failed refreshes never bring a key closer to
                // the limit of 3.
                refreshCounts.put(key, count + 1);
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public final void onError(Throwable throwable) {
                if (callback != null) {
                    callback.onError(throwable);
                }
            }
        });
    }

    /**
     * Rewrites the stored map so it holds at most the current key's token.
     */
    public final void pruneTokens() {
        Map<String, TokenInfo> tokenMap = getTokenStore().getTokenMap();
        if (tokenMap == null || tokenMap.isEmpty()) {
            return;
        }
        Map<String, TokenInfo> map = new HashMap<>();
        String key = getTokenKey();
        if (!TextUtils.isEmpty(key) && tokenMap.containsKey(key)) {
            map.put(key, tokenMap.get(key));
        } else {
            // No token for the current key: the map saved below is empty and a visitor login is
            // queued.
            ensureLoginAsync();
        }
        getTokenStore().saveTokenMap(map);
    }

    /**
     * Adapter exposing this Passport as a LoginConfig: the visitor id serves as app name, the
     * handler is a new no-op marker, and the Gson builder comes from the config.
     */
    public static final class PassportLoginConfig implements LoginConfig {
        final Passport passport;

        public PassportLoginConfig(Passport passport) {
            this.passport = passport;
        }

        @Override
        @NonNull
        public final String getAppName() {
            return passport.config.getVisitorId();
        }

        @Override
        @NonNull
        public final LoginMarker getHandler() {
            return new NoOpLoginListener();
        }

        @Override
        public final GsonBuilder createGson() {
            return passport.config.getGson();
        }
    }
}
