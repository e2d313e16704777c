package com.smile.gifmaker.mvps.utils;

import com.google.common.base.Function;

/**
 * Applies a function to the meta of the given type of a feed; null when the feed has no such meta.
 */
public final class ModelExtractor {
  private ModelExtractor() {
  }

  public static <M, R> R extract(Object feed, Class<M> metaType, Function<M, R> function) {
    return MixUtils.get(feed, metaType, function);
  }
}
