/*
 * Uploads one batch per call. It rejects a config with no hosts, attaches the client info once
 * Kanas has a ClientInfoBuilder, and serializes the request once. It then posts the same body to
 * each host in list order, with the request id, flag and app fields as query parameters. The first
 * host whose HTTP reply succeeds and whose JSON result is 1 ends the call, while any other outcome
 * records a failure and moves on to the next host. If every host fails, the last failure is
 * thrown.
 */
package com.kwai.kanas.upload;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.report.StickerResultOuterClass;
import com.kwai.kanas.ClientInfoBuilder;
import com.kwai.kanas.Kanas;
import com.kwai.kanas.interfaces.KanasConfig;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a batch of log records, serialized as protobuf, to the log hosts of the Kanas config,
 * trying them in order until one accepts it. A host may carry its scheme ("http://host:port");
 * without one https is used. Once Kanas has started, the batch carries the client info of this
 * upload. The server may answer with the next report interval.
 */
public class LogReporter implements LogUploader {

  static final String PATH = "rest/log/sdk/collect";
  private static final MediaType PROTOBUF = MediaType.parse("application/octet-stream");

  private final Context context;
  private final KanasConfig config;
  private final Callback callback;
  private final OkHttpClient client = new OkHttpClient.Builder()
      .connectTimeout(10, TimeUnit.SECONDS)
      .readTimeout(10, TimeUnit.SECONDS)
      .build();

  public LogReporter(Context context, KanasConfig config, Callback callback) {
    this.context = context;
    this.config = config;
    this.callback = callback;
  }

  @Override
  public void upload(StickerResultOuterClass.UploadRequest request, long requestId, int flag) throws IOException {
    List<String> hosts = config.hosts();
    if (hosts == null || hosts.isEmpty()) {
      throw new IOException("no log host");
    }
    ClientInfoBuilder clientInfoBuilder = Kanas.get().getClientInfoBuilder();
    if (clientInfoBuilder != null) {
      // Set before serializing, so every host receives the same client info.
      request.logPackage = clientInfoBuilder.buildClientInfo();
    }
    RequestBody body = RequestBody.create(PROTOBUF, MessageNano.toByteArray(request));
    IOException failure = null;
    for (String host : hosts) {
      HttpUrl url = HttpUrl.parse((host.contains("://") ? host : "https://" + host) + "/" + PATH);
      // An unparsable host only counts as a failure, and the next host is tried.
      if (url == null) {
        failure = new IOException("bad log host " + host);
        continue;
      }
      url = url.newBuilder()
          .addQueryParameter("requestId", String.valueOf(requestId))
          .addQueryParameter("flag", String.valueOf(flag))
          .addQueryParameter("appId", config.getAppId() == null ? "" : config.getAppId())
          .addQueryParameter("productName", config.productName())
          .addQueryParameter("platform", String.valueOf(config.platform()))
          .build();
      // try-with-resources closes each response, including on the continue paths.
      try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
        if (!response.isSuccessful() || response.body() == null) {
          failure = new IOException("log upload failed: HTTP " + response.code());
          continue;
        }
        JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
        // A reply with no result, or with any value other than 1, counts as refused, and the same
        // body goes to the next host.
        if (!reply.has("result") || reply.get("result").getAsInt() != 1) {
          failure = new IOException("log upload refused: " + reply);
          continue;
        }
        if (reply.has("nextRequestPeriodInMs") && callback != null) {
          long interval = reply.get("nextRequestPeriodInMs").getAsLong();
          // Only a positive interval reaches the callback; 0 or a negative value is ignored.
          if (interval > 0) {
            callback.updateReportInterval(interval);
          }
        }
        return;
      } catch (IOException | RuntimeException e) {
        // Runtime errors such as malformed JSON are wrapped, so callers only ever see an
        // IOException.
        failure = e instanceof IOException ? (IOException) e : new IOException(e);
      }
    }
    // Holds the last host's error. It is never null here, because hosts is non-empty and every
    // failed iteration sets it.
    throw failure;
  }

  /** Told the report interval the server asks for. */
  public interface Callback {
    void updateReportInterval(long interval);
  }
}
