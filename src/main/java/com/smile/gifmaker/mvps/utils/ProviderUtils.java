package com.smile.gifmaker.mvps.utils;

import com.google.common.base.Function;

/**
 * Tests the meta of the given type of a feed; false when the feed has no such meta.
 */
public final class ProviderUtils {
  private ProviderUtils() {
  }

  public static <M> boolean testMeta(Object feed, Class<M> metaType, Function<M, Boolean> test) {
    return MixUtils.getBoolean(feed, metaType, test);
  }
}
