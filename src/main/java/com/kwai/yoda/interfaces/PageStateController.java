package com.kwai.yoda.interfaces;

import com.kwai.yoda.model.ToastParams;

/**
 * Shows the page's error state and its toasts.
 */
public interface PageStateController {
  void showError();

  void showToast(ToastParams toastParams);
}
