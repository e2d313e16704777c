/*
 * Log channels, each with a fixed integer code from 0 to 2 that getValue returns.
 */
package com.kuaishou.android.vader;

import androidx.annotation.Keep;

@Keep
public enum Channel {
  REAL_TIME(0),
  HIGH_FREQ(1),
  NORMAL(2);

  private int value;

  Channel(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
