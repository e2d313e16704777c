package com.kwai.kanas;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.kwai.kanas.interfaces.Page;
import com.kwai.kanas.page.PageRecord;

import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Keeps a page record per activity and the session id. A session starts when the app comes to
 * the foreground. A resumed activity whose record still has autoPageView set is reported as the
 * current page under its class name.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  private final Kanas kanas;
  private final Map<Activity, PageRecord> records = new WeakHashMap<>();
  private PageRecord currentRecord;
  private int startedCount;
  private String sessionId = UUID.randomUUID().toString();

  LifecycleCallbacks(Kanas kanas) {
    this.kanas = kanas;
  }

  /** The record of the activity created or resumed last, or null before any. */
  @Nullable
  public PageRecord getCurrentPageRecord() {
    return currentRecord;
  }

  public String getSessionId() {
    return sessionId;
  }

  @Override
  public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
    currentRecord = new PageRecord(activity.getClass().getSimpleName(), SystemClock.elapsedRealtime());
    records.put(activity, currentRecord);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    if (startedCount++ == 0) {
      sessionId = UUID.randomUUID().toString();
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    PageRecord record = records.get(activity);
    if (record == null) {
      return;
    }
    currentRecord = record;
    if (record.autoPageView) {
      kanas.setCurrentPage(Page.builder().name(record.pageName).build());
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (startedCount > 0) {
      startedCount--;
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    PageRecord record = records.remove(activity);
    if (record == currentRecord) {
      currentRecord = null;
    }
  }
}
