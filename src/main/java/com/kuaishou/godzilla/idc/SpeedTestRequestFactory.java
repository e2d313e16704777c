/*
 * Produces a fresh SpeedTestRequest each time create() is called.
 */
package com.kuaishou.godzilla.idc;

public interface SpeedTestRequestFactory {
  SpeedTestRequest create();
}
