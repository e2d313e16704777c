package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Plugin set-up at start. Plugins are registered by Registrars before the first lookup, so nothing is left to do here.
 */
public final class PluginInitModule extends InitModule {
}
