package com.kwai.kanas.d;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a Bundle into JSON object text; a null Bundle gives null.
 */
public final class BundleParser {
  private BundleParser() {
  }

  @Nullable
  public static String parse(@Nullable Bundle bundle) {
    if (bundle == null) {
      return null;
    }
    JSONObject json = new JSONObject();
    for (String key : bundle.keySet()) {
      try {
        json.put(key, JSONObject.wrap(bundle.get(key)));
      } catch (JSONException e) {
        // a key the JSON text cannot hold is left out
      }
    }
    return json.toString();
  }
}
