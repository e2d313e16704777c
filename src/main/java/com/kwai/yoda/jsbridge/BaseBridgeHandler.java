/*
 * Base for bridge handlers, each of which maps a raw parameter string to a JSON result that starts
 * from the {"result": 1} success object.
 */
package com.kwai.yoda.jsbridge;

import androidx.annotation.WorkerThread;

import com.kwai.yoda.bridge.YodaException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBridgeHandler {

  protected static JSONObject newSuccessResult() throws JSONException {
    JSONObject ret = new JSONObject();
    ret.put("result", 1);
    return ret;
  }

  /**
   * Marked for a worker thread, which is why the handlers that change UI post their work to the UI
   * thread.
   */
  @WorkerThread
  public abstract JSONObject handle(String params) throws YodaException, JSONException;
}
