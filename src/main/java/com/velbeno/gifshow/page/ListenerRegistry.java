package com.velbeno.gifshow.page;

/**
 * Listener registration
 */
public interface ListenerRegistry
{
    /**
     * register a {@link PageListener}
     */
    void addListener(PageListener listener);

    /**
     * unregister a {@link PageListener}
     */
    void removeListener(PageListener listener);
}
