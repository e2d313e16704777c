package com.velbeno.gifshow.fragment.refresh;

/** A page that can reload its content on request (a tab re-tapped, a pull, a parent refresh). */
public interface Refreshable {
  void refresh();
}
