package com.velbeno.gifshow.image.common;

/**
 * cache key 配置项
 */

public enum CacheKeyOptions {
  /** uri字符串，默认选项 */
  URL,
  /** path，如：/img/test.jpg */
  PATH,
  /** Path + width + height */
  PATH_CDN_SIZE,

}
