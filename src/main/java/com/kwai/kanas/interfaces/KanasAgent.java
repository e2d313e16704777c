package com.kwai.kanas.interfaces;

import androidx.annotation.Nullable;

import com.kwai.kanas.location.Location;

import java.util.Map;

/**
 * Answers the values that change while the app runs: the user, the location and the A/B
 * experiments. The defaults report no user, no location and no experiments.
 */
public interface KanasAgent {
  default String userId() {
    return "";
  }

  @Nullable
  default Location location() {
    return null;
  }

  @Nullable
  default Map<String, String> abTestConfig() {
    return null;
  }
}
