package com.kwai.kanas;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.protobuf.log.report.StickerResultOuterClass;
import com.kwai.kanas.interfaces.Element;
import com.kwai.kanas.interfaces.KanasConfig;
import com.kwai.kanas.interfaces.KanasLog;
import com.kwai.kanas.interfaces.Page;
import com.kwai.kanas.interfaces.Task;
import com.kwai.kanas.services.IKanasService;
import com.kwai.kanas.services.KanasService;

import java.util.ArrayDeque;

/**
 * The Kanas logging entry point. Page views, tasks, element shows and custom events are stamped
 * with the time, the session and the current page, and recorded in a bounded queue in order,
 * from which the log service takes them for storage and upload.
 */
public final class Kanas {
  /** Oldest events are dropped beyond this many waiting ones. */
  private static final int MAX_PENDING_EVENTS = 1000;
  private static final Kanas INSTANCE = new Kanas();

  private final ArrayDeque<Event> pendingEvents = new ArrayDeque<>();
  private KanasConfig config;
  private LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(this);
  @Nullable
  private volatile Page currentPage;
  /** Builds the client info sent with each upload; set when Kanas starts. */
  @Nullable
  private volatile ClientInfoBuilder clientInfoBuilder;
  /** The log service, once bound; events wait in the queue until then. */
  @Nullable
  private volatile IKanasService service;
  private final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      service = IKanasService.Stub.asInterface(binder);
      flushPending();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      service = null;
    }
  };

  private Kanas() {
  }

  public static Kanas get() {
    return INSTANCE;
  }

  public static Kanas getInstance() {
    return INSTANCE;
  }

  /** Only the first call takes effect. */
  public synchronized void startWithConfig(Application application, KanasConfig config) {
    if (this.config != null) {
      return;
    }
    this.config = config;
    clientInfoBuilder = new ClientInfoBuilder(application, config, lifecycleCallbacks);
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    application.bindService(new Intent(application, KanasService.class), connection, Context.BIND_AUTO_CREATE);
  }

  public KanasConfig getConfig() {
    return config;
  }

  /** The builder of the client info sent with each upload, or null before Kanas starts. */
  @Nullable
  public ClientInfoBuilder getClientInfoBuilder() {
    return clientInfoBuilder;
  }

  public LifecycleCallbacks getLifecycleCallbacks() {
    return lifecycleCallbacks;
  }

  public void setCurrentPage(Page page) {
    currentPage = page;
    record("page", page, false);
  }

  /** The name of the page set last, or null before any. */
  @Nullable
  public String getCurrentPageName() {
    Page page = currentPage;
    return page == null ? null : page.name();
  }

  public void addTaskEvent(Task task) {
    record("task", task, false);
  }

  public void addElementShowEvent(Element element) {
    record("element", element, element.commonParams().realtime());
  }

  public void addLog(KanasLog log) {
    record("log", log, log.commonParams().realtime());
  }

  public void addStatPackage(ClientStat.StatPackage statPackage) {
    record("stat", statPackage, false);
  }

  public void addCustomEvent(String key, String value, boolean realtime) {
    record("custom", new String[] {key, value}, realtime);
  }

  private void record(String type, Object payload, boolean realtime) {
    Page page = currentPage;
    Event event = new Event(type, payload, realtime, System.currentTimeMillis(),
        lifecycleCallbacks.getSessionId(), page == null ? null : page.name());
    synchronized (pendingEvents) {
      if (pendingEvents.size() >= MAX_PENDING_EVENTS) {
        pendingEvents.pollFirst();
      }
      pendingEvents.addLast(event);
    }
    flushPending();
  }

  /**
   * Hands the waiting events, oldest first, to the log service: realtime ones for upload at once
   * (flag 1), the others for the periodic upload (flag 0). A failed hand-over leaves the event
   * queued for the next try.
   */
  private void flushPending() {
    IKanasService s = service;
    if (s == null) {
      return;
    }
    synchronized (pendingEvents) {
      while (!pendingEvents.isEmpty()) {
        Event event = pendingEvents.peekFirst();
        try {
          s.addLog(MessageNano.toByteArray(event.toRecord()), event.realtime ? 1 : 0);
        } catch (RemoteException e) {
          return;
        }
        pendingEvents.pollFirst();
      }
    }
  }

  /** One recorded event. */
  static final class Event {
    private static final Gson GSON = new Gson();

    final String type;
    final Object payload;
    final boolean realtime;
    final long clientTimestamp;
    final String sessionId;
    @Nullable
    final String pageName;

    Event(String type, Object payload, boolean realtime, long clientTimestamp, String sessionId,
        @Nullable String pageName) {
      this.type = type;
      this.payload = payload;
      this.realtime = realtime;
      this.clientTimestamp = clientTimestamp;
      this.sessionId = sessionId;
      this.pageName = pageName;
    }

    StickerResultOuterClass.LogRecord toRecord() {
      StickerResultOuterClass.LogRecord record = new StickerResultOuterClass.LogRecord();
      record.eventType = type;
      record.content = GSON.toJson(payload);
      record.sessionId = sessionId == null ? "" : sessionId;
      record.pageName = pageName == null ? "" : pageName;
      record.clientTimestamp = clientTimestamp;
      return record;
    }
  }
}
