/*
 * Callback the side feed uses to report a tap on the current row, passing a position index.
 */
package com.velbeno.gifshow.tube2.slideplay.global;

public interface ItemSelectListener {
  void onItemSelected(int position);
}
