/*
 * Fills TubeLocationLabelPresenter from a source object: the comment and the detail param are
 * required, the photo is taken when the source has one. reset nulls them again.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.presenter;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;

public final class TubeLocationLabelPresenterInjector implements FieldInjector {
    @Override
    public final void reset(Object target) {
        // The cast throws ClassCastException for any target that is not a
        // TubeLocationLabelPresenter, and inject casts the same way.
        TubeLocationLabelPresenter t = (TubeLocationLabelPresenter) target;
        t.comment = null;
        t.photoDetailParam = null;
        t.photo = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeLocationLabelPresenter t = (TubeLocationLabelPresenter) target;
        // The comment is looked up first, so a source missing both required values fails here and
        // leaves the target untouched.
        Object value = Injector.getByType(source, QComment.class);
        if (value == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        t.comment = (QComment) value;
        // By this point t.comment is already set, so a missing detail param throws with the
        // comment still assigned on the target.
        value = Injector.getByType(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        t.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) value;
        // Without a QPhoto field in the source, t.photo keeps whatever it held before; only reset
        // clears it.
        if (Injector.hasFieldType(source, QPhoto.class)) {
            t.photo = Injector.getByType(source, QPhoto.class);
        }
    }
}
