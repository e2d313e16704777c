/*
 * Plain carrier for the settings object and the channel name, which several providers in this
 * package read directly through its package-private fields.
 */
package com.kuaishou.android.vader.di;

import com.kuaishou.android.vader.config.VaderConfig;

public class ConfigHolder {
  VaderConfig settings;
  String channelName;
  public ConfigHolder(VaderConfig aConfig, String channel) {
    this.settings = aConfig;
    this.channelName = channel;
  }
}
