/*
 * Callback that the controller posts to the main thread when an upgrade flow ends.
 */
package com.velbeno.upgrade.dialog;

import androidx.annotation.UiThread;

public interface DismissListener {
  /**
   * 弹窗dismiss监听器
   */
  @UiThread
  void onDismiss();
}
