/*
 * Contract for a bridge handler: execute runs on a worker thread with the raw params string, and
 * setCallbackId supplies the id used in logging.
 */
package com.kwai.yoda.function;

import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.kwai.yoda.bridge.YodaException;

import org.json.JSONException;

public interface BridgeFunction {

  @WorkerThread
  void execute(String bridgeName, String methodName, String params, String callback) throws YodaException, JSONException;

  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
  void setCallbackId(long callbackId);
}
