/*
 * register installs this factory with SingletonConfig for PlayProgressPositionManager. Each
 * newInstance call builds a new manager, so SingletonConfig decides how often one is created.
 */
package com.velbeno.gifshow.detail;

import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class PlayProgressPositionRegistrar implements PluginInstanceFactory {
  public static final void register() {
    SingletonConfig.register(PlayProgressPositionManager.class, new PlayProgressPositionRegistrar());
  }

  @Override
  public final Object newInstance() {
    return new PlayProgressPositionManager();
  }
}
