/*
 * Contract for starting an upgrade check that reports its result to a listener.
 */
package com.velbeno.upgrade.network;

public interface UpgradeRequester {

  // Check upgrade
  void checkUpgrade(final CheckUpgradeRequestListener listener);
}
