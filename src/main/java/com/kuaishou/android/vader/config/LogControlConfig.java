package com.kuaishou.android.vader.config;

import java.util.ArrayList;
import java.util.List;

/** The log control config the server sends as JSON: its rules, checked in order. */
public class LogControlConfig {
  List<ControlRule> rules = new ArrayList<>();

  public List<ControlRule> getRules() {
    return rules;
  }
}
