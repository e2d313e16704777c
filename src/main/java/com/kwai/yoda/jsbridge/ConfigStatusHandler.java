package com.kwai.yoda.jsbridge;

import com.kwai.yoda.YodaInitModule;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONObject;

public final class ConfigStatusHandler extends BaseBridgeHandler {

  @Override
  public final JSONObject handle(String params) throws YodaException {
    if (YodaInitModule.get().getConfig() != null && YodaInitModule.get().getConfig().getAppInfo() != null) {
      YodaInitModule.get().getConfig();
    }

    throw new YodaException(125008, "getConfig fail");
  }
}
