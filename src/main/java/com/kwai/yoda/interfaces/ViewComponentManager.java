/*
 * Shows toasts from ToastParams and clears managed views.
 */
package com.kwai.yoda.interfaces;

import com.kwai.yoda.model.ToastParams;

public interface ViewComponentManager {

  void showToast(ToastParams toastParams);

  void clearViews();
}
