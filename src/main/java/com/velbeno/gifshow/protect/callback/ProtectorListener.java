package com.velbeno.gifshow.protect.callback;

/** Listener handed to the crash protector when it is set up; callers use no member of it. */
public interface ProtectorListener {
}
