/*
 * Applies a status bar color given as a string.
 */
package com.kwai.yoda.interfaces;

public interface StatusBarManager {

  void setStatusBarColor(String color);
}
