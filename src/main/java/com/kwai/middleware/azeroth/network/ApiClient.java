package com.kwai.middleware.azeroth.network;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.configs.AzerothConfig;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.middleware.azeroth.utils.ThreadUtils;
import com.velbeno.gifshow.entity.QPhotoConfig;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the middleware SDKs' requests to the app's backend. The host is the app's host setting
 * (QPhotoConfig); with none set, the host the client was built with, else the first host the app
 * named in Azeroth's network config, else the built-in middleware host. A request path such as
 * "/rest/zt/reddot/getAll" is taken from that host's root. The signed-in user's id and token go
 * along with every request. The reply is a JSON object whose "result" is 1 on success; it is read
 * into the response class and handed to the callback on the main thread.
 */
public final class ApiClient {
  private static final String DEFAULT_HOST = "https://gamma.example/";
  private static final String TEST_HOST = "http://gamma-test.example/";
  private static final OkHttpClient HTTP = new OkHttpClient.Builder()
      .connectTimeout(15, TimeUnit.SECONDS)
      .readTimeout(15, TimeUnit.SECONDS)
      .build();
  private static final Gson GSON = new Gson();

  private final String appId;
  @Nullable
  private final String biz;
  @Nullable
  private final String host;
  private final boolean useHttps;

  ApiClient(String appId, @Nullable String biz, @Nullable String host, boolean useHttps) {
    this.appId = appId;
    this.biz = biz;
    this.host = host;
    this.useHttps = useHttps;
  }

  /** POSTs {@code params} as a form to {@code path}. */
  public <T> void request(String path, @Nullable Map<String, String> params,
      Class<T> responseClass, Callback<? super T> callback) {
    request(path, "POST", null, params, null, responseClass, callback);
  }

  /**
   * Sends {@code params} as the form of a POST (or the query of a GET) to {@code path}, with
   * {@code options} added to the query.
   */
  public <T> void request(String path, String method, @Nullable Map<String, String> headers,
      @Nullable Map<String, String> params, @Nullable Map<String, String> options,
      final Class<T> responseClass, final Callback<? super T> callback) {
    final Request request;
    try {
      request = buildRequest(path, method, headers, params, options);
    } catch (RuntimeException e) {
      deliverError(callback, e);
      return;
    }
    HTTP.newCall(request).enqueue(new okhttp3.Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        deliverError(callback, e);
      }

      @Override
      public void onResponse(Call call, Response response) {
        final T result;
        try (ResponseBody body = response.body()) {
          if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code() + " for " + request.url());
          }
          JsonElement json = new JsonParser().parse(body.string());
          if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            JsonElement code = object.get("result");
            if (code != null && code.isJsonPrimitive() && code.getAsInt() != 1) {
              JsonElement message = object.get("error_msg");
              throw new IOException("result " + code.getAsInt() + ": "
                  + (message == null || message.isJsonNull() ? "" : message.getAsString()));
            }
          }
          result = GSON.fromJson(json, responseClass);
        } catch (Exception e) {
          deliverError(callback, e);
          return;
        }
        ThreadUtils.runOnUiThread(() -> callback.onSuccess(result));
      }
    });
  }

  private Request buildRequest(String path, String method, @Nullable Map<String, String> headers,
      @Nullable Map<String, String> params, @Nullable Map<String, String> options) {
    HttpUrl resolved = HttpUrl.get(baseHost()).resolve(path);
    if (resolved == null) {
      throw new IllegalArgumentException("bad request path " + path);
    }
    HttpUrl.Builder url = resolved.newBuilder();
    addAll(url, options);
    url.addQueryParameter("appId", appId);
    addIfSet(url, "appver", com.velbeno.gifshow.AppConfig.versionName);
    if (!StringUtils.isEmpty(biz)) {
      url.addQueryParameter("biz", biz);
    }
    AzerothConfig config = AzerothSdk.getInstance().getConfig();
    if (config != null) {
      addIfSet(url, "userId", config.getUserId());
      addIfSet(url, "token", config.getToken());
    }
    Request.Builder builder = new Request.Builder();
    if ("GET".equalsIgnoreCase(method)) {
      addAll(url, params);
      builder.get();
    } else {
      FormBody.Builder form = new FormBody.Builder();
      if (params != null) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
          form.add(entry.getKey(), StringUtils.nullToEmpty(entry.getValue()));
        }
      }
      builder.method(method.toUpperCase(java.util.Locale.US), form.build());
    }
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        if (entry.getValue() != null) {
          builder.header(entry.getKey(), entry.getValue());
        }
      }
    }
    return builder.url(url.build()).build();
  }

  private String baseHost() {
    String configured = QPhotoConfig.Config.getBaseUrl();
    if (!StringUtils.isEmpty(configured)) {
      return configured;
    }
    if (!StringUtils.isEmpty(host)) {
      return toBaseUrl(host, useHttps);
    }
    NetworkConfig network = Azeroth.get().getNetworkConfig();
    if (network != null && network.getHosts() != null && !network.getHosts().isEmpty()) {
      return toBaseUrl(network.getHosts().get(0), network.isUseHttps());
    }
    return AzerothSdk.getInstance().isTestMode() ? TEST_HOST : DEFAULT_HOST;
  }

  private static String toBaseUrl(String host, boolean https) {
    return host.contains("://") ? host : (https ? "https://" : "http://") + host + "/";
  }

  private static void addAll(HttpUrl.Builder url, @Nullable Map<String, String> values) {
    if (values != null) {
      for (Map.Entry<String, String> entry : values.entrySet()) {
        url.addQueryParameter(entry.getKey(), entry.getValue());
      }
    }
  }

  private static void addIfSet(HttpUrl.Builder url, String name, @Nullable String value) {
    if (!StringUtils.isEmpty(value)) {
      url.addQueryParameter(name, value);
    }
  }

  private static void deliverError(Callback<?> callback, Throwable error) {
    ThreadUtils.runOnUiThread(() -> callback.onError(error));
  }

  /** Sets up a client for one app id. */
  public static final class Builder {
    private final String appId;
    @Nullable
    private String biz;
    @Nullable
    private String host;
    private boolean useHttps;

    public Builder(String appId) {
      this.appId = appId;
    }

    /** The business the requests are sent for; none means the app's main business. */
    public Builder setBiz(@Nullable String biz) {
      this.biz = biz;
      return this;
    }

    /** The host to use when the app's host setting is empty; null for the built-in one. */
    public Builder setHost(@Nullable String host) {
      this.host = host;
      return this;
    }

    /** Whether a host given without a scheme is reached over HTTPS. */
    public Builder setUseHttps(boolean useHttps) {
      this.useHttps = useHttps;
      return this;
    }

    public ApiClient build() {
      return new ApiClient(appId, biz, host, useHttps);
    }
  }
}
