/*
 * Injects the one required comment into a SubCommentLinePresenter and nulls it again on reset.
 * When the context holds no comment of that type, injection throws IllegalArgumentException.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class SubCommentLineInjector implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        SubCommentLinePresenter presenter = (SubCommentLinePresenter) target;
        presenter.comment = null;
    }

    @Override
    public final void inject(Object targetObject, Object rawContext) {
        SubCommentLinePresenter target = (SubCommentLinePresenter) targetObject;
        QComment mComment = MemberResolverFacade.getByClass(rawContext, QComment.class);
        if (mComment != null) {
            target.comment = mComment;
        } else {
            throw new IllegalArgumentException("mComment 不能为空");
        }
    }

    /**
     * One class key, matching the single by-type lookup in inject. No string keys are registered.
     */
    public SubCommentLineInjector() {
        classKeys.add(QComment.class);
    }
}
