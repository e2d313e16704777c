/*
 * Latch that blocks awaitRelease callers until release has run; released stays true afterwards, so
 * later waits return at once and repeated releases notify no one.
 */
package com.smile.gifshow.annotation.injector;

public final class InitGate {
  private volatile boolean released = false;

  public final void release() {
    synchronized (this) {
      boolean wasReleased = this.released;
      this.released = true;
      if (!wasReleased) {
        notifyAll();
      }
    }
  }

  public final void awaitRelease() {
    synchronized (this) {
      while (!released) {
        try {
          wait();
        } catch (InterruptedException e) {
        }
      }
    }
  }
}
