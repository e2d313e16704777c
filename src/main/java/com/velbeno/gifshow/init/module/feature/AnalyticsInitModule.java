package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Analytics set-up at start. Kanas logging has its own module (KanasInitModule), which DefaultInitModules does not list yet.
 */
public final class AnalyticsInitModule extends InitModule {
}
