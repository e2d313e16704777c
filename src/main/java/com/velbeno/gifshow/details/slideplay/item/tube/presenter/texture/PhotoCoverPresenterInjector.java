/*
 * Fills PhotoCoverPresenter's injected fields from a source object, some by name key and some by
 * class. accept(object, source) sets the attach listener list, the from-slide holder, the poster
 * event stream and the texture listener set only when they are present, and otherwise leaves the
 * field as it was. The photo and the controller are required. accept(object) nulls all six fields,
 * and the constructor records four name keys and two classes.
 */
package com.velbeno.gifshow.details.slideplay.item.tube.presenter.texture;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.utility.listener.ListenerSet;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PhotoCoverPresenterInjector implements Injector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> classes = new HashSet<>();

    @Override
    public final void accept(Object object) {
        PhotoCoverPresenter target = (PhotoCoverPresenter) object;
        target.attachListeners = null;
        target.fromSlide = null;
        target.photo = null;
        target.playModule = null;
        target.posterEvents = null;
        target.textureListeners = null;
    }

    @Override
    public final void accept(Object object, Object source) {
        PhotoCoverPresenter target = (PhotoCoverPresenter) object;
        Object value;
        value = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (value != null) {
            target.attachListeners = (List) value;
        }
        // This checks for the key rather than for a null value, so a present key overwrites
        // fromSlide even if getHolder yields null.
        if (MemberResolverFacade.hasFieldName(source, "DETAIL_FROM_SLIDE")) {
            target.fromSlide = MemberResolverFacade.getHolder(source, "DETAIL_FROM_SLIDE", Holder.class);
        }
        // QPhoto and DetailController are required. If either is absent, injection throws
        // IllegalArgumentException.
        value = MemberResolverFacade.getByClass(source, QPhoto.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = (QPhoto) value;
        value = MemberResolverFacade.getByClass(source, DetailController.class);
        if (value == null) {
            throw new IllegalArgumentException("mPlayModule 不能为空");
        }
        target.playModule = (DetailController) value;
        // The optional members are resolved after the required ones, so a failed injection never
        // touches the poster stream or the texture listener set.
        value = MemberResolverFacade.getByName(source, "DETAIL_POSTER_EVENT");
        if (value != null) {
            target.posterEvents = (io.reactivex.Observable) value;
        }
        value = MemberResolverFacade.getByName(source, "DETAIL_TEXTURE_LISTENERS");
        if (value != null) {
            target.textureListeners = (ListenerSet) value;
        }
    }

    public PhotoCoverPresenterInjector() {
        keys.add("DETAIL_ATTACH_LISTENERS");
        keys.add("DETAIL_FROM_SLIDE");
        classes.add(QPhoto.class);
        classes.add(DetailController.class);
        keys.add("DETAIL_POSTER_EVENT");
        keys.add("DETAIL_TEXTURE_LISTENERS");
    }
}
