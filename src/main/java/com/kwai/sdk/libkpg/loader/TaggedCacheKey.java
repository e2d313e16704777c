/*
 * A SimpleCacheKey built from a string that also holds one extra attached value.
 */
package com.kwai.sdk.libkpg.loader;

import com.facebook.cache.common.SimpleCacheKey;

/** 为 CacheKey 扩展属性集合 */
public final class TaggedCacheKey extends SimpleCacheKey {

  private final Object mValue;

  public TaggedCacheKey(String key, Object value) {
    super(key);
    mValue = value;
  }
}
