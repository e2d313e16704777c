package com.kuaishou.dfp.core.util.task;

/**
 * A piece of work the fingerprint and OAID code hands to TaskExecutor.
 */
public abstract class DelayedTask implements Runnable {
}
