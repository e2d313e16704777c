package com.kuaishou.android.vader.config;

/** What a log control rule does with a matching log: keep it (and on which channel) or drop it. */
public class ControlAction {
  boolean drop;

  public boolean isDrop() {
    return drop;
  }
}
