/*
 * Sends requests for one app id through the AzerothSdk request builder, with one caller object per
 * biz. The constructor trims the base path once. forBiz returns a cached BizCaller for each biz
 * key through a BizDispatcher. Each request call builds a new request bound to the app id and that
 * biz, with the URL prefixed by the base path. toJson serializes with one shared Gson that is
 * created on first use.
 */
package com.kwai.middleware.bizbase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Callback;

import java.util.Map;

public final class BizClient {

    private final String appId;
    private final String basePath;

    /**
     * Creates one BizCaller per biz key; the dispatcher caches it, so later forBiz calls with the
     * same key reuse it.
     */
    private BizDispatcher<BizCaller> dispatcher = new BizDispatcher<BizCaller>() {
        @Override
        protected final BizCaller create(String biz) {
            return new BizCaller(biz);
        }
    };

    public BizClient(String appId, String basePath) {
        this.appId = appId;
        // A lone slash becomes empty and one trailing slash is dropped, so "/api/" plus "/x" gives
        // "/api/x". Only one slash goes: "/api//" becomes "/api/". basePath must not be null.
        if (basePath.equals("/")) {
            basePath = "";
        } else if (basePath.endsWith("/"))
            basePath = basePath.substring(0, basePath.lastIndexOf("/"));
        this.basePath = basePath;
    }

    public final BizCaller forBiz(String biz) {
        return dispatcher.get(biz);
    }

    public final class BizCaller {

        private final String biz;

        BizCaller(String biz) {
            this.biz = biz;
        }

        public final <T> void request(final String method, final String url
                , Map<String, String> headers, Map<String, String> params
                , Map<String, String> options, final Class<T> respClz
                , Callback<? super T> callback) {

            // A new request is built on every call, and url is appended as is; for example, base
            // "/api" with url "/login" sends to "/api/login".
            AzerothSdk.get()
                    .newRequestBuilder(appId)
                    .setBiz(biz)
                    .build()
                    .request(basePath.concat(url), method, headers, params, options, respClz, callback);
        }
    }

    @NonNull
    public static <T> String toJson(@Nullable T obj) {
        // A null object yields the empty JSON object "{}" rather than the text "null".
        return obj == null ? "{}" : GsonHolder.gson.toJson(obj);
    }

    private static final class GsonHolder {
        private static final Gson gson = new GsonBuilder().create();
    }
}
