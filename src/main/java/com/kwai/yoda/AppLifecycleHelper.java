/*
 * Shared lifecycle counters and flags that LifecycleCallback updates, plus the JSON text sent to
 * web pages on a page-level resume.
 */
package com.kwai.yoda;

import com.kwai.yoda.hybrid.NetworkConnectChangedReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App generic life cycle management
 */
public final class AppLifecycleHelper {

  public NetworkConnectChangedReceiver networkReceiver;

  int startedActivityCount = 0;
  boolean isAppForeground = false;
  boolean hasResumed = false;

  public static final class InstanceHolder {
    public static final AppLifecycleHelper INSTANCE = new AppLifecycleHelper();
  }

  /**
   * Uses the dispatcher's stored "resume" data with its type set to pageResume, replacing any type
   * already there; with no data, or on a JSON error, it returns the fixed fallback string.
   */
  static String getPageResumeMessage() {
    try {
      JSONObject message = com.kwai.yoda.event.EventDispatcher.getInstance().getEventData("resume");
      if (message != null) {
        message.put("type", "pageResume");
        return message.toString();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return "{'type': 'pageResume'}";
  }
}
