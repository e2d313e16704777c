/*
 * Passes both checks straight to SecurityPolicy unchanged; the activity it stores is not consulted
 * by either override.
 */
package com.kwai.yoda;

import com.kwai.yoda.hybrid.SecurityPolicy;

final class UrlSecurityChecker extends SecurityPolicy {
  final YodaWebViewActivity activity;

  UrlSecurityChecker(YodaWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean isUrlAllowed(String url) {
    return super.isUrlAllowed(url);
  }

  @Override
  public final boolean isApiAllowed(String bridge, String method) {
    return super.isApiAllowed(bridge, method);
  }
}
