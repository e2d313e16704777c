/*
 * Injects the one required comment into a SubCommentMoreTextPresenter and nulls it on reset. When
 * the context holds no comment of that type, injection throws IllegalArgumentException.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

public final class SubCommentMoreTextInjector implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        SubCommentMoreTextPresenter presenter = (SubCommentMoreTextPresenter) target;
        presenter.comment = null;
    }

    @Override
    public final void inject(Object targetObject, Object rawContext) {
        SubCommentMoreTextPresenter target = (SubCommentMoreTextPresenter) targetObject;
        QComment mComment = MemberResolverFacade.getByClass(rawContext, QComment.class);
        if (mComment != null) {
            target.comment = mComment;
        } else {
            throw new IllegalArgumentException("mComment 不能为空");
        }
    }

    /**
     * Registers one class key, matching the single lookup in inject. Nothing is looked up by name.
     */
    public SubCommentMoreTextInjector() {
        classKeys.add(QComment.class);
    }
}
