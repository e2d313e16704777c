package com.kwai.yoda.hybrid;

final class ResourcePaths {

  // Build the local file name for a downloaded hybrid resource: the given
  // prefix followed by the extension of the URL's last path segment.
  static String buildLocalName(String url, String prefix) {
    // Example: a url ending in "/pkg.zip" with prefix "p1" gives "p1.zip". If the last segment has
    // no '.', substring(-1) throws.
    String name = url.substring(url.lastIndexOf('/') + 1);
    return prefix + name.substring(name.lastIndexOf('.'));
  }
}
