/*
 * Supplies the accessor value by asking the page list for its items on every get call, so nothing
 * is cached here between calls.
 */
package com.velbeno.gifshow.tube2.message;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class ContentAccessor extends Accessor {
    private final MessageProvider provider;

    private final MessagePageList pageList;

    ContentAccessor(MessageProvider provider, MessagePageList pageList) {
        super();
        this.provider = provider;
        this.pageList = pageList;
    }

    @Override
    public final Object get() {
        return pageList.getItems();
    }
}
