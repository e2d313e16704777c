/*
 * Singleton that turns share statistics into custom stat events tagged with the sdk name
 * "sharekit" and submits them to the Azeroth logger. logEvent packs alternating key and value
 * strings into JSON and forwards its text to logCustomStatEvent.
 */
package com.kwai.middleware.sharekit;

import com.google.gson.JsonObject;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.logger.ClientEventBuilder;
import com.kwai.middleware.azeroth.logger.ClientStatBuilder;
import com.kwai.middleware.azeroth.utils.Preconditions;

public final class ShareStatLogger {

  public static ShareStatLogger getInstance() {
    return StatLoggerHolder.INSTANCE;
  }

  private static final class StatLoggerHolder {
    private static final ShareStatLogger INSTANCE = new ShareStatLogger();
  }

  private ShareStatLogger() {}

  private static ClientEventBuilder createLogger() {
    return ClientEventBuilder.builder().setSdkName("sharekit").build();
  }

  /**
   * Keys and values alternate: ("request", json) yields {"request": json}. An odd count fails the
   * precondition before anything is logged.
   */
  public final void logEvent(String taskId, String... valuePairs) {
    Preconditions.checkArgument(valuePairs.length % 2 == 0, "valuePairs must be a multiple of 2");
    JsonObject jsonObject = new JsonObject();
    for (int index = 0; index < valuePairs.length - 1; index = index + 2) {
      jsonObject.addProperty(valuePairs[index], valuePairs[index + 1]);
    }
    logCustomStatEvent(taskId, jsonObject.toString());
  }

  /**
   * taskId becomes the event key and resultPackage its value; any Exception while building or
   * submitting the event is swallowed, so it does not reach callers.
   */
  public final void logCustomStatEvent(String taskId, String resultPackage) {
    try {
      AzerothSdk.getInstance().getLogger()
          .addCustomStatEvent(ClientStatBuilder.builder()
              .setCommonParams(createLogger())
              .setKey(taskId)
              .setValue(resultPackage)
              .build());
    } catch (Exception e) {
      // ignore
    }
    if (AzerothSdk.getInstance().isDebugMode()) {
      final StringBuilder sb = new StringBuilder();
      sb.append("addCustomStatEvent key: ").append(taskId)
          .append(" , value: ").append(resultPackage);
    }
  }
}
