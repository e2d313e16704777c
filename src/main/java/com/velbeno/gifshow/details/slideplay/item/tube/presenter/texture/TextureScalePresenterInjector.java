/*
 * Injects the photo and controller by class, both required, and the texture listener set by name,
 * which is optional, into TextureScalePresenter. A missing photo throws IllegalArgumentException
 * before anything is set. A missing controller throws after the photo has been set. accept(object)
 * nulls all three fields.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.utility.listener.ListenerSet;

import java.util.HashSet;
import java.util.Set;

public final class TextureScalePresenterInjector implements Injector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> classes = new HashSet<>();

    @Override
    public final void accept(Object object) {
        TextureScalePresenter target = (TextureScalePresenter) object;
        target.photo = null;
        target.playModule = null;
        target.textureListeners = null;
    }

    @Override
    public final void accept(Object object, Object source) {
        TextureScalePresenter target = (TextureScalePresenter) object;
        Object value = MemberResolverFacade.getByClass(source, QPhoto.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = (QPhoto) value;
        value = MemberResolverFacade.getByClass(source, DetailController.class);
        if (value == null) {
            throw new IllegalArgumentException("mPlayModule 不能为空");
        }
        target.playModule = (DetailController) value;
        // An absent listener set keeps the field's previous value; only accept(object) clears it.
        value = MemberResolverFacade.getByName(source, "DETAIL_TEXTURE_LISTENERS");
        if (value != null) {
            target.textureListeners = (ListenerSet) value;
        }
    }

    public TextureScalePresenterInjector() {
        classes.add(QPhoto.class);
        classes.add(DetailController.class);
        keys.add("DETAIL_TEXTURE_LISTENERS");
    }
}
