/*
 * Receives an activity result: its request code, result code and returned Intent.
 */
package com.velbeno.callback;

import android.content.Intent;

public interface ActivityCallback {
  void onActivityCallback(int requestCode, int resultCode, Intent data);
}
