/*
 * Fills the comment page list and photo of a CommentCountPresenter from a source, both looked up
 * by class, and nulls them on unbind. A missing value throws IllegalArgumentException.
 * CommentPageList is checked first, so a missing photo leaves commentPageList already assigned.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import com.smile.gifshow.annotation.injector.FieldInjector;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CommentCountPresenterInjector implements FieldInjector {

    private final Set<String> keys = new HashSet<>();
    private final Set<Class> types = new HashSet<>();

    @Override
    public final void unbind(Object object) {
        // After unbind both fields are null until the next bind; the presenter's onBind reads
        // photo without a check, so bind must run before it.
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.CommentCountPresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.CommentCountPresenter) object;
        target.commentPageList = null;
        target.photo = null;
    }

    @Override
    public final void bind(Object object, Object source) {
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.CommentCountPresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.CommentCountPresenter) object;
        Object obj;
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.detail.comment.pagelist.CommentPageList.class);
        if (obj == null) {
            throw new IllegalArgumentException("mCommentPageList 不能为空");
        }
        target.commentPageList = ((com.velbeno.gifshow.detail.comment.pagelist.CommentPageList) obj);
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.entity.QPhoto.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = ((com.velbeno.gifshow.entity.QPhoto) obj);
    }

    /**
     * Only types is filled, with the two classes that bind queries; there are no keyed lookups, so
     * keys stays empty.
     */
    public CommentCountPresenterInjector() {
        {
            types.add(com.velbeno.gifshow.detail.comment.pagelist.CommentPageList.class);
            types.add(com.velbeno.gifshow.entity.QPhoto.class);
        }
    }

}
