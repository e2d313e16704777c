/*
 * Fills TubeEpisodeButtonPresenter's photo, slide panel controller and interceptor list from the
 * accessible object, and nulls all three on reset. The photo is required and found by type; if it
 * is missing, IllegalArgumentException is thrown before any field is written. The other two come
 * by name and are written only when present; otherwise they keep their old values.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeEpisodeButtonPresenterInjector implements Injector {
    private final Set<String> keyNames = new HashSet();
    private final Set<Class> keyTypes = new HashSet();

    @Override
    public final void reset(Object target) {
        TubeEpisodeButtonPresenter tubeEpisodeButtonPresenter = (TubeEpisodeButtonPresenter) target;
        tubeEpisodeButtonPresenter.photo = null;
        tubeEpisodeButtonPresenter.swipeMovement = null;
        tubeEpisodeButtonPresenter.swipeInterceptors = null;
    }

    @Override
    public final void inject(Object target, Object accessible) {
        TubeEpisodeButtonPresenter tubeEpisodeButtonPresenter = (TubeEpisodeButtonPresenter) target;
        Object photo = MemberResolverFacade.getByClass(accessible, QPhoto.class);
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        tubeEpisodeButtonPresenter.photo = (QPhoto) photo;
        // The presenter calls swipeMovement on each tap and adds to swipeInterceptors on bind, so
        // bindings that show the button need both names to resolve.
        Object swipeMovement = MemberResolverFacade.getByName(accessible, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (swipeMovement != null) {
            tubeEpisodeButtonPresenter.swipeMovement = (SlidePanelController) swipeMovement;
        }
        Object swipeInterceptors = MemberResolverFacade.getByName(accessible, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (swipeInterceptors != null) {
            tubeEpisodeButtonPresenter.swipeInterceptors = (List) swipeInterceptors;
        }
    }

    public TubeEpisodeButtonPresenterInjector() {
        // These match the lookups in inject: one by type and two by name; keyNames gets the names
        // and keyTypes the type.
        this.keyTypes.add(QPhoto.class);
        this.keyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        this.keyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    }
}
