/*
 * Injects the size-change listener list by name and the photo by class into PosterSizePresenter.
 * The list is optional and is left as it was when absent; a missing photo throws
 * IllegalArgumentException. accept(object) clears both fields.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PosterSizePresenterInjector implements Injector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> classes = new HashSet<>();

    @Override
    public final void accept(Object object) {
        PosterSizePresenter target = (PosterSizePresenter) object;
        target.sizeListeners = null;
        target.photo = null;
    }

    @Override
    public final void accept(Object object, Object source) {
        PosterSizePresenter target = (PosterSizePresenter) object;
        // The name lookup for the list and the class lookup for the photo match the key and class
        // recorded in the constructor.
        Object value = MemberResolverFacade.getByName(source, "SLIDE_PLAY_SIZE_CHANGED_LIST");
        if (value != null) {
            target.sizeListeners = (List) value;
        }
        value = MemberResolverFacade.getByClass(source, QPhoto.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = (QPhoto) value;
    }

    public PosterSizePresenterInjector() {
        keys.add("SLIDE_PLAY_SIZE_CHANGED_LIST");
        classes.add(QPhoto.class);
    }
}
