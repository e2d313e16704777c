/*
 * Sets a MessageLabelPresenter's title to the String resolved from the caller context during bind,
 * and resets it to null on unbind.
 */
package com.velbeno.gifshow.tube2.message;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class TitleBinder implements Injector {
    @Override
    public final void unbind(Object target) {
        ((MessageLabelPresenter) target).title = null;
    }

    @Override public final void bind(final Object target,
            final Object callerContext) {
        MessageLabelPresenter presenter = (MessageLabelPresenter) target;
        // The lookup uses only the String type, with no name, so the title is whichever String the
        // context resolves; a missing one aborts bind with IllegalArgumentException.
        Object value = MemberResolverFacade.getByClass(callerContext, String.class);
        if (value == null) {
            throw new IllegalArgumentException("mTitle 不能为空");
        }
        presenter.title = (String) value;
    }

    private final Set<String> allowedNames = new HashSet<String>();

    private final Set<Class> allowedTypes = new HashSet<Class>();

    public TitleBinder() {
        allowedTypes.add(String.class);
    }
}
