/*
 * Fills the dependencies of ForwardButtonPresenter from an injection source and clears them again
 * in reset. Three values are required and fetched by type: the DetailController, the photo and the
 * TubePlayViewPager. The attach listeners, the visibility event subject, the side-feed controller
 * and the scroll listener list are optional and fetched by name. The key and class sets list every
 * name and type this injector looks up.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.common.PlayStateChecker;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DetailPresenterInjector implements FieldInjector {
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> classes = new HashSet<>();

    {
        keys.add("DETAIL_ATTACH_LISTENERS");
        keys.add("page_share_clear_screen_mode");
        classes.add(DetailController.class);
        classes.add(QPhoto.class);
        keys.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        keys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        keys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        classes.add(TubePlayViewPager.class);
    }

    @Override
    public final void reset(Object object) {
        // Clears all eight fields, including the holder, so nothing from a previous source
        // survives a rebind.
        ForwardButtonPresenter target = (ForwardButtonPresenter) object;
        target.pageListeners = null;
        target.isAutoPlayLocked = null;
        target.playerProvider = null;
        target.photo = null;
        target.eventSubject = null;
        target.playState = null;
        target.scrollListeners = null;
        target.viewPager = null;
    }

    @Override
    public final void inject(Object object, Object source) {
        ForwardButtonPresenter target = (ForwardButtonPresenter) object;
        Object obj;
        obj = Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (obj != null) {
            target.pageListeners = (List) obj;
        }
        // The clear-screen mode is taken as its ValueHolder rather than a plain value, and only
        // when the source declares that field name. Otherwise isAutoPlayLocked keeps its prior
        // value.
        if (Injector.hasFieldName(source, "page_share_clear_screen_mode")) {
            target.isAutoPlayLocked = Injector.getHolder(source, "page_share_clear_screen_mode", ValueHolder.class);
        }
        {
            // Lookups run in field order, so a missing controller throws after pageListeners and
            // isAutoPlayLocked are already assigned. A failed inject does not leave the target
            // unchanged.
            obj = Injector.getByType(source, DetailController.class);
            if (obj == null) throw new IllegalArgumentException("mDetailPlayModule 不能为空");
            target.playerProvider = (DetailController) obj;
        }
        {
            obj = Injector.getByType(source, QPhoto.class);
            if (obj == null) throw new IllegalArgumentException("mPhoto 不能为空");
            target.photo = (QPhoto) obj;
        }
        obj = Injector.getByName(source, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        if (obj != null) {
            target.eventSubject = (PublishSubject) obj;
        }
        obj = Injector.getByName(source, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (obj != null) {
            target.playState = (PlayStateChecker) obj;
        }
        obj = Injector.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (obj != null) {
            target.scrollListeners = (List) obj;
        }
        {
            obj = Injector.getByType(source, TubePlayViewPager.class);
            if (obj == null) throw new IllegalArgumentException("mViewPager 不能为空");
            target.viewPager = (TubePlayViewPager) obj;
        }
    }
}
