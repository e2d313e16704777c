/*
 * Registers EmotionPlugin with PluginConfig using this factory, whose newInstance builds a new
 * EmotionPluginImpl on every call.
 */
package com.velbeno.plugin.emotion;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.plugin.PluginConfig;

public final class EmotionPluginRegistrar implements PluginInstanceFactory {
  public static final void register() {
    PluginConfig.register(EmotionPlugin.class, new EmotionPluginRegistrar(), 1);
  }

  @Override
  public final Object newInstance() {
    return new EmotionPluginImpl();
  }
}
