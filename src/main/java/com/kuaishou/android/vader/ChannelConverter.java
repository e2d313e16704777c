/*
 * Lets Room store a Channel column as its integer code.
 */
package com.kuaishou.android.vader;

import androidx.room.TypeConverter;

public final class ChannelConverter {
  @TypeConverter
  public static int toValue(Channel channel) {
    return channel.getValue();
  }
}
