package com.velbeno.gifshow.webview;

import com.velbeno.gifshow.init.InitModule;

/**
 * Web view set-up at start. Yoda, the web view host, has its own module (YodaInitModule), which DefaultInitModules does not list yet.
 */
public final class WebViewInitModule extends InitModule {
}
