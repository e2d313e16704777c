package com.velbeno.gifshow.init.event;

/** Posted on the event bus when the app goes to the background. */
public final class BackgroundEvent {
}
