package com.velbeno.gifshow.init.event;

/** Posted on the event bus when the app comes to the foreground. */
public final class ForegroundEvent {
}
