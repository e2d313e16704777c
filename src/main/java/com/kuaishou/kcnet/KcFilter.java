/*
 * Decides per URL; a true result makes KcNetInterceptor send the request through OkHttp instead of
 * Cronet.
 */
package com.kuaishou.kcnet;

public interface KcFilter {
  boolean doFilter(String url);
}
