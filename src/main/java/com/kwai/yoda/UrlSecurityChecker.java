/*
 * Passes both URL checks straight to UrlPolicy unchanged; the activity it stores is not consulted
 * by either override.
 */
package com.kwai.yoda;

import com.kwai.yoda.hybrid.UrlPolicy;

final class UrlSecurityChecker extends UrlPolicy {
  final YodaWebViewActivity activity;

  UrlSecurityChecker(YodaWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean isUrlAllowed(String url) {
    return super.isUrlAllowed(url);
  }

  @Override
  public final boolean isRequestAllowed(String url, String schemeAllowlist, String methodAllowlist) {
    return super.isRequestAllowed(url, schemeAllowlist, methodAllowlist);
  }
}
