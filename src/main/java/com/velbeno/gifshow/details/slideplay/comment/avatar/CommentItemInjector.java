/*
 * Injects the comment, photo and photo-detail parameters from a context object into an
 * AuthorTagPresenter, and nulls them again on reset. All three are required and are looked up by
 * class. The checks run in the order comment, photo, detail param, and the first missing value
 * stops injection with an IllegalArgumentException. Fields assigned before that point stay set.
 * Nothing is looked up by name, so only class keys are registered.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class CommentItemInjector implements Injector {
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        AuthorTagPresenter presenter = (AuthorTagPresenter) target;
        presenter.comment = null;
        presenter.photo = null;
        presenter.detailParam = null;
    }

    @Override
    public final void inject(Object targetObject, Object rawContext) {
        AuthorTagPresenter target = (AuthorTagPresenter) targetObject;
        QComment mComment = MemberResolverFacade.getByClass(rawContext, QComment.class);
        if (mComment != null) {
            target.comment = mComment;
        } else {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        QPhoto mPhoto = MemberResolverFacade.getByClass(rawContext, QPhoto.class);
        if (mPhoto != null) {
            target.photo = mPhoto;
        } else {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        // The key is the nested PhotoDetailActivity.PhotoDetailParam class, the same class object
        // the constructor registers.
        PhotoDetailActivity.PhotoDetailParam mPhotoDetailParam = MemberResolverFacade.getByClass(rawContext, PhotoDetailActivity.PhotoDetailParam.class);
        if (mPhotoDetailParam != null) {
            target.detailParam = mPhotoDetailParam;
        } else {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
    }

    /**
     * Registers three class keys, one for each getByClass lookup in inject. The string-key set
     * stays empty.
     */
    public CommentItemInjector() {
        classKeys.add(QComment.class);
        classKeys.add(QPhoto.class);
        classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    }
}
