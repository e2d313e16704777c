package com.velbeno.gifshow.log;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.velbeno.gifshow.log.storage.LogStore;
import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads batches of log events, as protobuf, to the reporter route under the API host; sent
 * events leave the local store, events of a failed upload are marked failed there.
 */
public class LogReporter {
  private static final MediaType PROTOBUF = MediaType.parse("application/octet-stream");
  private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
      .connectTimeout(10, TimeUnit.SECONDS)
      .readTimeout(10, TimeUnit.SECONDS)
      .build();

  /** Realtime events cached for the next upload. */
  public final List<ClientLog.ReportEvent> pendingEvents = new ArrayList<>();
  private final Context context;
  private final LogStore store;
  private final String route;
  private final LogConfig config;

  public LogReporter(Context context, LogStore store, String route, LogConfig config) {
    this.context = context;
    this.store = store;
    this.route = route;
    this.config = config;
  }

  public void upload(ClientLog.BatchReportEvent request) {
    List<ClientLog.ReportEvent> events = new ArrayList<>(pendingEvents);
    pendingEvents.clear();
    if (request.event != null) {
      for (ClientLog.ReportEvent event : request.event) {
        // A row that failed to parse leaves a null slot.
        if (event != null) {
          events.add(event);
        }
      }
    }
    if (events.isEmpty()) {
      return;
    }
    request.event = events.toArray(new ClientLog.ReportEvent[0]);
    if (post(route, request)) {
      store.deleteEvents(request.event);
    } else {
      for (ClientLog.ReportEvent event : request.event) {
        store.markFailed(event.clientIncrementId);
      }
    }
  }

  /** Posts the batch; true when the server took it. */
  static boolean post(String route, ClientLog.BatchReportEvent batch) {
    Request request = new Request.Builder()
        .url(new ElderoRetrofitConfig().getBaseUrl() + route)
        .post(RequestBody.create(PROTOBUF, MessageNano.toByteArray(batch)))
        .build();
    try (Response response = CLIENT.newCall(request).execute()) {
      return response.isSuccessful();
    } catch (Exception e) {
      return false;
    }
  }
}
