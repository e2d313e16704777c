/*
 * Static bridge from web view events to the managers attached to a YodaBaseWebView. Each helper
 * looks up the com.kwai.yoda.manager.ManagerProvider through getManagers. It calls one manager
 * only when both the provider and that manager are non-null; otherwise the call does nothing, so a
 * null or detached web view is tolerated.
 */
package com.kwai.yoda.interfaces;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.manager.ManagerProvider;

/**
 * Util for WebView on java.
 */

public final class WebViewHelper {

  /**
   * Hands the URL to the page action manager's performPageAction, as dispatchPageAction does.
   */
  public static void notifyPageAction(YodaBaseWebView webView, String url, String data) {
    ManagerProvider managerProvider = getManagers(webView);
    if (managerProvider != null && managerProvider.getPageActionManager() != null) {
      managerProvider.getPageActionManager().performPageAction(url);
    }
  }

  /**
   * Asks the page action manager to open a file chooser for the URL.
   */
  public static void showFileChooser(YodaBaseWebView webView, String url, boolean acceptMultiple,
      ValueCallback<Uri[]> filePathCallback, ValueCallback<Uri> callback) {
    ManagerProvider managerProvider = getManagers(webView);
    if (managerProvider != null && managerProvider.getPageActionManager() != null) {
      managerProvider.getPageActionManager().openFileChooser(url);
    }
  }

  public static void dispatchPageAction(YodaBaseWebView yodaBaseWebView, String url) {
    ManagerProvider managerProvider = getManagers(yodaBaseWebView);
    if (managerProvider != null && managerProvider.getPageActionManager() != null) {
      managerProvider.getPageActionManager().performPageAction(url);
    }
  }

  /**
   * The raw param string is passed unchanged to the status bar manager's apply.
   */
  public static void updateStatusBar(YodaBaseWebView yodaBaseWebView, String param) {
    ManagerProvider managerProvider = getManagers(yodaBaseWebView);
    if (managerProvider != null && managerProvider.getStatusBarManager() != null) {
      managerProvider.getStatusBarManager().apply(param);
    }
  }

  /**
   * Adds a title bar button described by param, passing the web view along.
   */
  public static void updateTitleBar(YodaBaseWebView yodaBaseWebView, String param) {
    ManagerProvider managerProvider = getManagers(yodaBaseWebView);
    if (managerProvider != null && managerProvider.getTitleBarManager() != null) {
      managerProvider.getTitleBarManager().addButton(param, yodaBaseWebView);
    }
  }

  public static void setTitleBar(String title, YodaBaseWebView yodaBaseWebView) {
    ManagerProvider managerProvider = getManagers(yodaBaseWebView);
    if (managerProvider != null && managerProvider.getTitleBarManager() != null) {
      managerProvider.getTitleBarManager().setTitle(title);
    }
  }

  /**
   * Delegates to the view component manager's showWebView.
   */
  public static void clearViewComponents(YodaBaseWebView webView) {
    ManagerProvider managerProvider = getManagers(webView);
    if (managerProvider != null && managerProvider.getViewComponentManager() != null) {
      managerProvider.getViewComponentManager().showWebView();
    }
  }

  /**
   * Returns null for a null web view, which every helper above treats as nothing to do.
   */
  public static ManagerProvider getManagers(YodaBaseWebView webView) {
    return webView != null ? webView.getManagerProvider() : null;
  }
}
