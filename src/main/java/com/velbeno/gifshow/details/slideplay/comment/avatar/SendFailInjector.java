/*
 * Fills and clears the one field of SendFailPresenter. inject requires a QComment from the source
 * and throws IllegalArgumentException when the lookup returns null. reset sets the field back to
 * null.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class SendFailInjector implements Injector {
    private final Set<String> stringKeys = new HashSet();
    private final Set<Class> classKeys = new HashSet();

    @Override
    public final void reset(Object target) {
        ((SendFailPresenter) target).comment = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        SendFailPresenter sendFailPresenter = (SendFailPresenter) target;
        Object value = MemberResolverFacade.getByClass(source, QComment.class);
        // The message names the presenter field that has no value.
        if (value == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        sendFailPresenter.comment = (QComment) value;
    }

    /**
     * The single class key matches the one lookup in inject.
     */
    public SendFailInjector() {
        this.classKeys.add(QComment.class);
    }
}
