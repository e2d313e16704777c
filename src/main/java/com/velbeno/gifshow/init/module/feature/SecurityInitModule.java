package com.velbeno.gifshow.init.module.feature;

import com.velbeno.gifshow.init.InitModule;

/**
 * Security SDK set-up at start. The security SDK has its own module (KwaiSecurityInitModule), which DefaultInitModules does not list yet.
 */
public final class SecurityInitModule extends InitModule {
}
