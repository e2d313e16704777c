package com.velbeno.gifshow.listener.backpress;

/**
 * Offered a back press before the activity handles it (BaseActivity.addBackPressInterceptor).
 */
public interface BackPressInterceptor {
  /** Returns true when the press was consumed and nothing else should handle it. */
  boolean onBackPressed();
}
