/*
 * An empty final event class whose nested enum has two values, SUCCESS and FAILED.
 */
package com.velbeno.gifshow.freetraffic;

public final class FreeTrafficActivateEvent {
    public enum Status {
        SUCCESS, FAILED
    }
}
