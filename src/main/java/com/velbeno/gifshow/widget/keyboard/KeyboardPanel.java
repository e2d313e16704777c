package com.velbeno.gifshow.widget.keyboard;

/** A panel that takes the soft keyboard's place below an input (e.g. the emoji panel). */
public interface KeyboardPanel {
  /** Whether the panel is now shown. */
  boolean isPanelShowing();

  /** Whether the panel may be shown (it was not marked shown yet). */
  boolean canShowPanel();

  /** Shows the panel. */
  void handleShow();

  /** Marks the panel as shown. */
  void markPanelShown();
}
