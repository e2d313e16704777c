package com.smile.gifmaker.mvps.utils;

import com.google.common.base.Function;

/**
 * Reads a value out of one meta of a feed: finds the meta of the given type (see
 * SyncableProvider.getMeta) and applies the function to it; a missing feed or meta gives null (0,
 * false or the default for the typed variants).
 */
public final class MixUtils {
  private MixUtils() {
  }

  public static <M, R> R get(Object feed, Class<M> metaType, Function<M, R> function) {
    M meta = feed instanceof SyncableProvider ? ((SyncableProvider) feed).getMeta(metaType) : null;
    return meta == null ? null : function.apply(meta);
  }

  public static <M, R> R getOrDefault(Object feed, Class<M> metaType, Function<M, R> function, R defaultValue) {
    R value = get(feed, metaType, function);
    return value == null ? defaultValue : value;
  }

  public static <M> int getInt(Object feed, Class<M> metaType, Function<M, Integer> function) {
    return getOrDefault(feed, metaType, function, 0);
  }

  public static <M> boolean getBoolean(Object feed, Class<M> metaType, Function<M, Boolean> function) {
    return getOrDefault(feed, metaType, function, false);
  }
}
