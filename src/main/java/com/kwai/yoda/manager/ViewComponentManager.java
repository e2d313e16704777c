package com.kwai.yoda.manager;

import com.kwai.yoda.model.ToastParams;

/**
 * Switches between the web page and the error view, and shows the page's toasts.
 */
public interface ViewComponentManager {
  void showWebView();

  void showErrorView();

  void showToast(ToastParams toastParams);
}
