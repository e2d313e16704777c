/*
 * Pairs a string key with any value; both fields are public and mutable.
 */
package com.smile.gifshow.annotation.injector;

public class NamedValue {
  public String key;
  public Object value;

  public NamedValue(String key, Object value) {
    this.key = key;
    this.value = value;
  }
}
