/*
 * Injects one PhotoDetailActivity.PhotoDetailParam, found by type on the accessible object, into a
 * RightFollowAvatarPresenter's photoDetailParam field, and nulls that field on reset. A missing
 * value throws IllegalArgumentException before the field is written, so the field keeps its
 * previous value. The constructor lists this single type in keyTypes; keyNames stays empty.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class PhotoDetailParamInjector implements Injector {
    private final Set<String> keyNames = new HashSet();
    private final Set<Class> keyTypes = new HashSet();

    @Override
    public final void reset(Object target) {
        ((RightFollowAvatarPresenter) target).photoDetailParam = null;
    }

    @Override
    public final void inject(Object target, Object accessible) {
        RightFollowAvatarPresenter rightFollowAvatarPresenter = (RightFollowAvatarPresenter) target;
        Object photoDetailParam = MemberResolverFacade.getByClass(accessible, PhotoDetailActivity.PhotoDetailParam.class);
        if (photoDetailParam == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        rightFollowAvatarPresenter.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) photoDetailParam;
    }

    public PhotoDetailParamInjector() {
        this.keyTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
    }
}
