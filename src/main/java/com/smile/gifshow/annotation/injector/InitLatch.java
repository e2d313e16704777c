/*
 * Blocks callers until a one-shot flag is raised. The flag is only ever set to true, so once it is
 * ready every later awaitReady returns at once.
 */
package com.smile.gifshow.annotation.injector;

/**
 * 可以用来控制，某一操作是否已经执行完成
 * 调用方可以 markReady 标志已 ready，也可以调用 awaitReady 阻塞
 * 等待某一 InitLatch 被 markReady
 */
public final class InitLatch {

    private volatile boolean ready = false;

    public final void markReady() {
        synchronized (this) {
            boolean r = this.ready;
            this.ready = true;

            // Only the first call wakes waiters; repeat calls find r already true.
            if (r == false) {
                this.notifyAll();
            }
        }
    }

    public final void awaitReady() {
        synchronized (this) {
            while (this.ready == false) {
                try {
                    this.wait();
                } catch (final InterruptedException ignored) {
                }
            }
        }
    }
}
