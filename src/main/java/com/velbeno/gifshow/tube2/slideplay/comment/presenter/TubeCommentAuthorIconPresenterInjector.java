/*
 * Fills and clears the fields of TubeCommentAuthorIconPresenter from an injection source. inject
 * fetches each value by class through InjectHelper and throws IllegalArgumentException when any of
 * them is absent, so all three are required. reset sets them back to null.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class TubeCommentAuthorIconPresenterInjector implements Injector {
    /**
     * Key sets for the lookups; the constructor adds three class keys and no string keys.
     */
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void reset(Object target) {
        TubeCommentAuthorIconPresenter presenter = (TubeCommentAuthorIconPresenter) target;
        presenter.comment = null;
        presenter.photo = null;
        presenter.param = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeCommentAuthorIconPresenter presenter = (TubeCommentAuthorIconPresenter) target;

        Object obj;

        // Values are fetched in the order comment, photo, detail param. A missing value stops
        // inject after the earlier fields have already been assigned.
        obj = InjectHelper.fetch(source, QComment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        } else {
            presenter.comment = (QComment) obj;
        }

        obj = InjectHelper.fetch(source, QPhoto.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        } else {
            presenter.photo = (QPhoto) obj;
        }

        obj = InjectHelper.fetch(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        } else {
            presenter.param = (PhotoDetailActivity.PhotoDetailParam) obj;
        }
    }

    public TubeCommentAuthorIconPresenterInjector() {
        classKeys.add(QComment.class);
        classKeys.add(QPhoto.class);
        classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    }
}
