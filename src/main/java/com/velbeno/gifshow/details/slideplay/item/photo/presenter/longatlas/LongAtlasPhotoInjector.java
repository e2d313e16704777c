/*
 * Fills a LongAtlasScaleHelpPresenter from a context object: one QPhoto looked up by class and two
 * values looked up by name. The one-argument call clears all three fields. Both accept methods
 * cast their target and hand off to the matching inject overload. The constructor records the
 * class and the two keys that inject(object, from) resolves.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LongAtlasPhotoInjector implements Injector {
    private final Set<String> injectionKeys = new HashSet<>();

    final void inject(final LongAtlasScaleHelpPresenter object) {
        object.photo = null;
        object.listeners = null;
        object.commonHelper = null;
    }

    final void inject(final LongAtlasScaleHelpPresenter object, final Object from) {
        // The QPhoto is required and is checked first, so a missing photo throws before either
        // named field is touched.
        final Object byType = MemberResolverFacade.getByClass(from, QPhoto.class);
        if (byType == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        object.photo = (QPhoto) byType;
        // Named lookups are optional. When a key is absent, the field keeps whatever value it
        // already had rather than being set to null.
        final Object byName = MemberResolverFacade.getByName(from, "DETAIL_TAP_CLICK_FILTER_LISTENER");
        if (byName != null) {
            object.listeners = (List) byName;
        }
        final Object byName2 = MemberResolverFacade.getByName(from, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (byName2 != null) {
            object.commonHelper = (SlidePanelController) byName2;
        }
    }

    public LongAtlasPhotoInjector() {
        this.injectionClasses.add(QPhoto.class);
        this.injectionKeys.add("DETAIL_TAP_CLICK_FILTER_LISTENER");
        this.injectionKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
    }

    private final Set<Class> injectionClasses = new HashSet<>();

    @Override
    public final void accept(final Object o) {
        inject((LongAtlasScaleHelpPresenter) o);
    }

    @Override
    public final void accept(final Object o, final Object from) {
        inject((LongAtlasScaleHelpPresenter) o, from);
    }
}
