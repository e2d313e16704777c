/*
 * Abstract yes-or-no check whose meaning each subclass defines in isSatisfied.
 */
package com.velbeno.download;

public abstract class DownloadPrecondition {
    public abstract boolean isSatisfied();
}
