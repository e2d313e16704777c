/*
 * Adding and removing page listeners, implemented by data lists and by the dispatcher.
 */
package com.velbeno.gifshow.paging;

public interface ListenerRegistry {
    void addListener(PageListener pageListener);

    void removeListener(PageListener pageListener);
}
