package com.kuaishou.android.vader.config;

import java.util.ArrayList;
import java.util.List;

/** One test of a rule: the field at path (from the log's root), compared by operator with value. */
public class MatchingCondition {
  List<String> path = new ArrayList<>();
  String operator;
  String value;

  public List<String> getPath() {
    return path;
  }

  public String getOperator() {
    return operator;
  }

  public String getValue() {
    return value;
  }
}
