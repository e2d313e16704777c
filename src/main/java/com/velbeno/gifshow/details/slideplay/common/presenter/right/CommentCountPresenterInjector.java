/*
 * Fills and clears the two fields that CommentCountPresenter reads. inject looks up a
 * CommentListLoader and a QPhoto by type on the accessible object and stores them, throwing
 * IllegalArgumentException if either lookup gives null. reset sets both fields back to null. The
 * constructor records the two types in keyTypes and leaves keyNames empty.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class CommentCountPresenterInjector implements Injector {
    private final Set<String> keyNames = new HashSet();
    private final Set<Class> keyTypes = new HashSet();

    @Override
    public final void reset(Object target) {
        CommentCountPresenter commentCountPresenter = (CommentCountPresenter) target;
        commentCountPresenter.commentPageList = null;
        commentCountPresenter.photo = null;
    }

    @Override
    public final void inject(Object target, Object accessible) {
        CommentCountPresenter commentCountPresenter = (CommentCountPresenter) target;
        // The loader is resolved first. If both values are missing, the loader's message is the
        // one thrown and the photo is never looked up. If only the photo is missing, the loader is
        // already assigned when the exception is thrown.
        Object commentPageList = MemberResolverFacade.getByClass(accessible, CommentListLoader.class);
        if (commentPageList == null) {
            throw new IllegalArgumentException("mCommentPageList 不能为空");
        }
        commentCountPresenter.commentPageList = (CommentListLoader) commentPageList;
        Object photo = MemberResolverFacade.getByClass(accessible, QPhoto.class);
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        commentCountPresenter.photo = (QPhoto) photo;
    }

    public CommentCountPresenterInjector() {
        this.keyTypes.add(CommentListLoader.class);
        this.keyTypes.add(QPhoto.class);
    }
}
