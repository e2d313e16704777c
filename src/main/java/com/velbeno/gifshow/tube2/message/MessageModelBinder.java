/*
 * Fills a NotifyMessageItem's notifyView with the NotifyView resolved by type from the caller
 * context, and clears it again on unbind so the item drops its reference.
 */
package com.velbeno.gifshow.tube2.message;

import com.kwai.middleware.notify.model.NotifyView;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class MessageModelBinder implements Injector {
    @Override
    public final void unbind(Object target) {
        ((NotifyMessageItem) target).notifyView = null;
    }

    @Override public final void bind(final Object target,
            final Object callerContext) {
        NotifyMessageItem item = (NotifyMessageItem) target;
        Object value = MemberResolverFacade.getByClass(callerContext, NotifyView.class);
        // An unresolved view makes bind throw IllegalArgumentException, so bind never leaves
        // notifyView null.
        if (value == null) {
            throw new IllegalArgumentException("messageModel 不能为空");
        }
        item.notifyView = (NotifyView) value;
    }

    private final Set<String> allowedNames = new HashSet<String>();

    private final Set<Class> allowedTypes = new HashSet<Class>();

    public MessageModelBinder() {
        allowedTypes.add(NotifyView.class);
    }
}
