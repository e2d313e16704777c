package com.kuaishou.android.vader;

/**
 * Receives the exceptions thrown by tasks that run on Vader's own thread, so they are not lost
 * there.
 */
public interface VaderExecutor {

  void handleException(Exception e);
}
