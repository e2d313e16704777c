/*
 * Contract for picking the control action to apply to one log message.
 */
package com.kuaishou.android.vader;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.config.ControlAction;

public interface ControlMatcher {
  ControlAction match(@NonNull MessageNano message);
}
