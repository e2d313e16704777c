/*
 * Callback that fires either with no arguments or with any arguments.
 */
package com.smile.gifshow.annotation.injector;

public interface TriggerListener {
    void trigger();

    void trigger(Object... args);
}
