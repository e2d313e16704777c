/*
 * Title bar control: its view, title and subtitle, the button actions, and a title set together
 * with a web view.
 */
package com.kwai.yoda.interfaces;

import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;

public interface TitleBarManager extends TitleBarActions {

  View getTitleBarView();

  void setTitle(String str);

  void setTitleWithView(String content, YodaBaseWebView webView);

  void setSubtitle(String subtitle);
}
