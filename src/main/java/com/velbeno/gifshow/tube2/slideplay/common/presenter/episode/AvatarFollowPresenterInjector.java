/*
 * Fills the photo and detailParam fields of an AvatarFollowPresenter from a source by class, and
 * nulls them on unbind. Both values are required, and a missing one throws
 * IllegalArgumentException. No string keys are looked up, so keys stays empty.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import com.smile.gifshow.annotation.injector.FieldInjector;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AvatarFollowPresenterInjector implements FieldInjector {

    private final Set<String> keys = new HashSet<>();
    private final Set<Class> types = new HashSet<>();

    @Override
    public final void unbind(Object object) {
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.AvatarFollowPresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.AvatarFollowPresenter) object;
        target.photo = null;
        target.detailParam = null;
    }

    @Override
    public final void bind(Object object, Object source) {
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.AvatarFollowPresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.AvatarFollowPresenter) object;
        Object obj;
        // QPhoto is checked first; if it is present but PhotoDetailParam is not, photo is already
        // assigned when the exception is thrown.
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.entity.QPhoto.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = ((com.velbeno.gifshow.entity.QPhoto) obj);
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        target.detailParam = ((com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam) obj);
    }

    /**
     * Only types is filled, with the two classes that bind queries.
     */
    public AvatarFollowPresenterInjector() {
        {
            types.add(com.velbeno.gifshow.entity.QPhoto.class);
            types.add(com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam.class);
        }
    }

}
