/*
 * Gives a choose dialog one hook for confirmation and one for cancellation.
 */
package com.eldero.privateinterface;

public interface PrivateStrategyCallback {
    void onConfirm();

    void onCancel();
}
