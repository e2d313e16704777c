/*
 * Fills TubeSwipeBackPresenter's package-private fields from a provider object: the
 * attach-listener list by the name DETAIL_ATTACH_LISTENERS and the photo by the QPhoto type. reset
 * clears both fields.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.panel;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeSwipeBackInjector implements FieldInjector {

    private final Set<String> requiredKeys = new HashSet();
    private final Set<Class> requiredTypes = new HashSet();

    @Override
    public void reset(Object target) {
        TubeSwipeBackPresenter presenter = (TubeSwipeBackPresenter) target;
        presenter.detailListeners = null;
        presenter.photo = null;
    }

    @Override
    public void inject(Object target, Object source) {
        TubeSwipeBackPresenter presenter = (TubeSwipeBackPresenter) target;

        {
            Object value = Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
            if (value != null) {
                // If the name is absent, the field keeps whatever value it already had.
                presenter.detailListeners = (List) value;
            }
        }

        {
            Object value = Injector.getByType(source, QPhoto.class);
            // A missing QPhoto aborts injection with IllegalArgumentException, after
            // detailListeners may already have been assigned.
            if (value == null) {
                throw new IllegalArgumentException("mPhoto 不能为空");
            }

            presenter.photo = (QPhoto) value;
        }
    }

    public TubeSwipeBackInjector() {
        this.requiredKeys.add("DETAIL_ATTACH_LISTENERS");
        this.requiredTypes.add(QPhoto.class);
    }

}
