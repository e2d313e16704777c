package com.kuaishou.android.vader.config;

import java.util.ArrayList;
import java.util.List;

/** A rule of the log control config: when all its conditions hold, its action applies. */
public class ControlRule {
  List<MatchingCondition> conditions = new ArrayList<>();
  ControlAction action = new DefaultControlAction();

  public List<MatchingCondition> getConditions() {
    return conditions;
  }

  public ControlAction getAction() {
    return action;
  }
}
