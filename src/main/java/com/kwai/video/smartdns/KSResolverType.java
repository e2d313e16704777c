/*
 * Maps resolver labels ("local", "http", "local|http") to enum constants. getResolverType matches
 * labels case-insensitively and returns null for a null or unknown name.
 */
package com.kwai.video.smartdns;

public enum KSResolverType {
  LOCAL("local"),
  HTTP("http"),
  LOCAL_AND_HTTP("local|http");

  private final String label;

  KSResolverType(String t) {
    this.label = t;
  }

  @Override
  public final String toString() {
    return this.label;
  }

  public static KSResolverType getResolverType(String name) {
    KSResolverType[] types = KSResolverType.values();
    for (KSResolverType type : types) {
      if (type.toString().equalsIgnoreCase(name)) {
        return type;
      }
    }
    return null;
  }
}
