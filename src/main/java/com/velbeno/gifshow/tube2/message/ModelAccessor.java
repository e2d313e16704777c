/*
 * Supplies the page list object itself as the accessor value: the same instance passed to the
 * constructor, whereas ContentAccessor hands out that list's items.
 */
package com.velbeno.gifshow.tube2.message;

import com.smile.gifshow.annotation.provider.v2.Accessor;

final class ModelAccessor extends Accessor {
    private final MessageProvider provider;

    private final MessagePageList pageList;

    ModelAccessor(MessageProvider provider, MessagePageList pageList) {
        super();
        this.provider = provider;
        this.pageList = pageList;
    }

    @Override
    public final Object get() {
        return pageList;
    }
}
