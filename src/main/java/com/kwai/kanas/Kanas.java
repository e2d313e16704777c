package com.kwai.kanas;

import android.app.Application;

import androidx.annotation.Nullable;

import com.kwai.kanas.interfaces.Element;
import com.kwai.kanas.interfaces.KanasConfig;
import com.kwai.kanas.interfaces.Page;
import com.kwai.kanas.interfaces.Task;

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
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  public KanasConfig getConfig() {
    return config;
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
  }

  /** One recorded event. */
  static final class Event {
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
  }
}
