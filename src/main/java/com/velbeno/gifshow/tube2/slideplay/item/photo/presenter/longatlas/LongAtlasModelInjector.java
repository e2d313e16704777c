/*
 * Fills an AtlasImagePresenter's atlas field with the AtlasItemModel found by type in the source,
 * and clears it in reset.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas;

import com.smile.gifshow.annotation.inject.InjectionHelper;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class LongAtlasModelInjector implements Injector {
    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> keyTypes = new HashSet<>();

    @Override
    public final void reset(Object target) {
        ((AtlasImagePresenter) target).atlas = null;
    }

    public LongAtlasModelInjector() {
        this.keyTypes.add(AtlasItemModel.class);
    }

    @Override
    public final void inject(Object target, Object source) {
        AtlasImagePresenter presenter = (AtlasImagePresenter) target;
        Object model = InjectionHelper.fetch(source, AtlasItemModel.class);
        // The model is required: with none in the source, inject throws IllegalArgumentException
        // instead of leaving atlas null or stale.
        if (model == null) {
            throw new IllegalArgumentException("mModel 不能为空");
        }
        presenter.atlas = (AtlasItemModel) model;
    }
}
