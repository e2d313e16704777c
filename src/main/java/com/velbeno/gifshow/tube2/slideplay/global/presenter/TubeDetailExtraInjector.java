/*
 * Fills TubeDetailExtraPresenter's fields from a source object and clears them again. inject reads
 * the attach-listener and payload lists by name and the photo by class; reset sets all three back
 * to null.
 */
package com.velbeno.gifshow.tube2.slideplay.global.presenter;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeDetailExtraInjector implements Injector {
    /**
     * The names and the class that inject reads, recorded in the constructor.
     */
    private final Set<String> injectionKeys = new HashSet<>();
    private final Set<Class> injectionClasses = new HashSet<>();

    @Override
    public final void reset(Object target) {
        TubeDetailExtraPresenter holder = (TubeDetailExtraPresenter)target;
        holder.attachListeners = null;
        holder.payloads = null;
        holder.mPhoto = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        TubeDetailExtraPresenter holder = (TubeDetailExtraPresenter)target;
        Object object = InjectHelper.fetchByName(source, "DETAIL_ATTACH_LISTENERS");
        // An absent list leaves the field unchanged rather than setting it to null.
        if(object != null)
            holder.attachListeners = (List)object;
        object = InjectHelper.fetchByName(source, "PAYLOADS");
        if(object != null)
            holder.payloads = (List)object;
        object = InjectHelper.fetchByClass(source, QPhoto.class);
        // The photo is required: if the source holds no QPhoto, injection stops with
        // IllegalArgumentException before any photo is assigned.
        if(object == null)
            throw new IllegalArgumentException("mPhoto 不能为空");
        holder.mPhoto = (QPhoto)object;
    }

    public TubeDetailExtraInjector() {
        injectionKeys.add("DETAIL_ATTACH_LISTENERS");
        injectionKeys.add("PAYLOADS");
        injectionClasses.add(QPhoto.class);
    }
}
