/*
 * Fills and clears the photoDetailParam field of a TubeEpisodePresenter from an injection context,
 * looking the value up by its PhotoDetailParam type. inject fails fast with an
 * IllegalArgumentException when the context has no such value, and reset nulls the field so the
 * presenter keeps no value from an earlier injection.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class RightPresenterInjector implements Injector {
    private final Set<String> keys;
    private final Set<Class> types;

    public RightPresenterInjector() {
        keys = new HashSet<>();
        types = new HashSet<>();
        // Registers the single type this injector resolves; no named keys are added, so keys stays
        // empty.
        types.add(PhotoDetailActivity.PhotoDetailParam.class);
    }

    @Override
    public final void reset(Object object) {
        TubeEpisodePresenter member = (TubeEpisodePresenter) object;
        member.photoDetailParam = null;
    }

    @Override
    public final void inject(Object object, Object object2) {
        Object byObject;
        TubeEpisodePresenter member = (TubeEpisodePresenter) object;
        byObject = MemberResolverFacade.getByClass(object2, PhotoDetailActivity.PhotoDetailParam.class);
        if (byObject == null) {
            throw new IllegalArgumentException("mDetailParam 不能为空");
        }
        member.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) byObject;
    }
}
