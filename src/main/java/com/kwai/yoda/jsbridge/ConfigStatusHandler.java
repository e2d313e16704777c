/*
 * Bridge call that succeeds only when the global YodaInitModule config and its app info are both
 * set, and otherwise throws error 125008.
 */
package com.kwai.yoda.jsbridge;

import com.kwai.yoda.YodaInitModule;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStatusHandler extends BaseBridgeHandler {

  @Override
  public final JSONObject handle(String params) throws YodaException, JSONException {
    if (YodaInitModule.get().getConfig() != null && YodaInitModule.get().getConfig().getAppInfo() != null) {
      return newSuccessResult();
    }

    throw new YodaException(125008, "getConfig fail");
  }
}
