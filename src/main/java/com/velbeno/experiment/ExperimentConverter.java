package com.velbeno.experiment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the server's reply into experiment name -> value. Values sit in the reply's "config" object.
 */
public class ExperimentConverter {
    public Map<String, JsonElement> convert(JsonObject response) {
        Map<String, JsonElement> values = new HashMap<>();
        JsonObject config = response == null ? null : response.getAsJsonObject("config");
        if (config != null) {
            for (Map.Entry<String, JsonElement> entry : config.entrySet()) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
        return values;
    }
}
