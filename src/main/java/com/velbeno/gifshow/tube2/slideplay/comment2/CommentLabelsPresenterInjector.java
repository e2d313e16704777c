/*
 * Injects the comment and the photo detail parameters into CommentLabelsPresenter, both looked up
 * by type and both required; bind throws IllegalArgumentException when either is missing. unbind
 * nulls both and keeps the views found in onCreate.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class CommentLabelsPresenterInjector implements FieldInjector {
    /**
     * Type keys resolved by bind; no name keys are registered, so stringKeys stays empty.
     */
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void unbind(Object presenter) {
        CommentLabelsPresenter commentLabelsPresenter = (CommentLabelsPresenter) presenter;
        commentLabelsPresenter.comment = null;
        commentLabelsPresenter.photoParam = null;
    }

    @Override
    public final void bind(Object presenter, Object target) {
        CommentLabelsPresenter commentLabelsPresenter = (CommentLabelsPresenter) presenter;
        Object findObject = Injector.getByType(target, QComment.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        commentLabelsPresenter.comment = (QComment) findObject;

        // photoParam supplies the photo id appended to the referrer page address.
        findObject = Injector.getByType(target, PhotoDetailActivity.PhotoDetailParam.class);
        if (findObject == null) {
            throw new IllegalArgumentException("mPhotoParam 不能为空");
        }
        commentLabelsPresenter.photoParam = (PhotoDetailActivity.PhotoDetailParam) findObject;


    }

    public CommentLabelsPresenterInjector() {
        this.classKeys.add(QComment.class);
        this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    }

}
