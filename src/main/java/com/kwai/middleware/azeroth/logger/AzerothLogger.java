package com.kwai.middleware.azeroth.logger;

import com.kwai.kanas.Kanas;

/**
 * Logs the middleware SDKs' statistic events. They go to Kanas, the app's event log, under their
 * key and value, sent at once when the event's common params ask for real time.
 */
public final class AzerothLogger {
  public void logCustomEvent(ClientStatBuilder event) {
    addCustomStatEvent(event);
  }

  public void addCustomStatEvent(ClientStatBuilder event) {
    Kanas.get().addCustomEvent(event.getKey(), event.getValue(), event.getCommonParams().getRealtime());
  }
}
