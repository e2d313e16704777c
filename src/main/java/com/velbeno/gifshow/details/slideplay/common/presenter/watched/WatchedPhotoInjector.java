/*
 * Fills WatchedPhotoPresenter with its listener list, its current photo and a shared set of
 * watched ids from an injection context, and nulls all three on reset. The list and the set are
 * looked up by name and are optional. The photo is looked up by its QPhoto type and is required.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.watched;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class WatchedPhotoInjector implements Injector {
    private final Set<String> keys;
    private final Set<Class> types;

    public WatchedPhotoInjector() {
        keys = new HashSet<>();
        types = new HashSet<>();
        // Keys and types are registered in the order inject reads them.
        keys.add("DETAIL_ATTACH_LISTENERS");
        types.add(QPhoto.class);
        keys.add("page_share_watched_ids");
    }

    @Override
    public final void reset(Object object) {
        WatchedPhotoPresenter member = (WatchedPhotoPresenter) object;
        member.listeners = null;
        member.photo = null;
        member.watchedIds = null;
    }

    @Override
    public final void inject(Object object, Object object2) {
        Object byObject;
        WatchedPhotoPresenter member = (WatchedPhotoPresenter) object;
        Object byObject2 = MemberResolverFacade.getByName(object2, "DETAIL_ATTACH_LISTENERS");
        if (byObject2 != null) {
            member.listeners = (List) byObject2;
        }
        byObject2 = MemberResolverFacade.getByClass(object2, QPhoto.class);
        if (byObject2 == null) {
            // A missing photo stops injection with an exception before the watched-id set is read,
            // so watchedIds keeps its earlier value.
            throw new IllegalArgumentException("mPhoto 不能为空");
        } else {
            member.photo = (QPhoto) byObject2;
            byObject = MemberResolverFacade.getByName(object2, "page_share_watched_ids");
            if (byObject != null) {
                member.watchedIds = (Set) byObject;
            }
        }
    }
}
