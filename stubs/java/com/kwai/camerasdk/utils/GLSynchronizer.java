/*
 * Stand-in for the camera SDK's GL fence helper (com.kwai.camerasdk; native, served by no
 * registry). Without the native GL side there is no fence to add or wait on.
 */
package com.kwai.camerasdk.utils;

public class GLSynchronizer {

  public void AddFence() {}

  public void Sync() {}

  public void dispose() {}
}
