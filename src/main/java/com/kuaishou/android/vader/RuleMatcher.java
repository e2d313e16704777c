/*
 * Picks a ControlAction for a message from rules parsed out of a JSON config. Rules are tried in
 * order, and the first rule whose conditions all hold wins. Each condition walks a typed view of
 * the message along its path and tests the node it reaches with its operator and value. No match,
 * or any exception while matching, gives the default action.
 */
package com.kuaishou.android.vader;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.config.ControlAction;
import com.kuaishou.android.vader.config.ControlRule;
import com.kuaishou.android.vader.config.LogControlConfig;
import com.kuaishou.android.vader.config.MatchingCondition;

public final class RuleMatcher implements ControlMatcher {
  private final LogControlConfig config;
  private final ControlAction defaultAction;

  private final Gson gson = new Gson();
  private final com.kuaishou.android.vader.type.MessageTypeResolver typeResolver = new com.kuaishou.android.vader.type.MessageTypeResolver();
  private final VaderExecutor errorHandler;

  public RuleMatcher(String s, VaderExecutor errorHandler) {
    this.errorHandler = errorHandler;
    defaultAction = new com.kuaishou.android.vader.config.DefaultControlAction();
    LogControlConfig config = null;
    try {
      config = gson.fromJson(s, LogControlConfig.class);
    } catch (JsonParseException e) {
      this.errorHandler.handleException(e);
    }
    // A parse failure or a null parse result falls back to a new LogControlConfig, so config is
    // never null.
    this.config = config == null ? new LogControlConfig() : config;

  }
  @Override
  public final ControlAction match(@NonNull MessageNano message) {
    for (ControlRule rule : config.getRules()) {
      try {
        boolean match = true;
        for (MatchingCondition condition : rule.getConditions()) {
          // The message is resolved afresh for each condition, so every path walk starts from the
          // message root.
          com.kuaishou.android.vader.type.TypedNode root =
              typeResolver.resolve(message);
          for (String path : condition.getPath()) {
            root = root.child(path);
          }
          if (!root.matches(condition.getOperator(), condition.getValue())) {
            match = false;
            break;
          }
        }
        if (match) {
          return rule.getAction();
        }
      } catch (Exception e) {
        errorHandler.handleException(e);
        return defaultAction;
      }
    }
    return defaultAction;
  }
}
