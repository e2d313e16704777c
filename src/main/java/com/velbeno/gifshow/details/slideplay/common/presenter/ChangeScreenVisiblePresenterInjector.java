/*
 * Copies the presenter's dependencies out of a context object, looking each up by a string key or
 * by its class through MemberResolverFacade. An optional entry that resolves to null is skipped
 * and its field is left as it was. A missing QPhoto or TubePlayViewPager stops injection with
 * IllegalArgumentException. Because lookups run in order, a QPhoto failure comes after the first
 * four fields are already set, and a TubePlayViewPager failure after all but viewPager are set.
 * reset nulls every injected field so the presenter can be injected again.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ChangeScreenVisiblePresenterInjector implements Injector {
    /**
     * Filled in the constructor with the keys inject queries; the shown code only adds to these
     * sets.
     */
    private final Set<String> stringKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public final void inject(Object target, Object obj) {
        ChangeScreenVisiblePresenter changeScreenVisiblePresenter = (ChangeScreenVisiblePresenter) target;
        Object value = MemberResolverFacade.getByName(obj, "DETAIL_ATTACH_LISTENERS");
        if (value != null) {
            changeScreenVisiblePresenter.attachListeners = (List) value;
        }
        value = MemberResolverFacade.getByName(obj, "FRAGMENT");
        if (value != null) {
            changeScreenVisiblePresenter.fragment = (VisibilityAwareFragment) value;
        }
        value = MemberResolverFacade.getByName(obj, "DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        if (value != null) {
            changeScreenVisiblePresenter.changeScreenVisibleSubject = (PublishSubject) value;
        }
        // The holder is fetched only when the field name exists, so an absent key leaves
        // clearScreenMode unchanged, unlike the lookups above, which test the resolved value.
        if (MemberResolverFacade.hasFieldName(obj, "page_share_clear_screen_mode")) {
            changeScreenVisiblePresenter.clearScreenMode = MemberResolverFacade.getHolder(obj, "page_share_clear_screen_mode", Holder.class);
        }
        // QPhoto is required, and the lookups nested below run only once it resolves.
        Object resolved = MemberResolverFacade.getByClass(obj, QPhoto.class);
        if (resolved != null) {
            changeScreenVisiblePresenter.photo = (QPhoto) resolved;
            resolved = MemberResolverFacade.getByName(obj, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
            if (resolved != null) {
                changeScreenVisiblePresenter.screenVisibilitySubject = (PublishSubject) resolved;
            }
            resolved = MemberResolverFacade.getByName(obj, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
            if (resolved != null) {
                changeScreenVisiblePresenter.slidePanelController = (SlidePanelController) resolved;
            }
            resolved = MemberResolverFacade.getByClass(obj, TubePlayViewPager.class);
            if (resolved != null) {
                changeScreenVisiblePresenter.viewPager = (TubePlayViewPager) resolved;
                return;
            }
            // The message names the missing view pager field.
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        throw new IllegalArgumentException("mPhoto 不能为空");
    }

    @Override
    public final void reset(Object target) {
        ChangeScreenVisiblePresenter changeScreenVisiblePresenter = (ChangeScreenVisiblePresenter) target;
        // Clears exactly the eight fields inject may set; views and listeners the presenter
        // creates itself are untouched.
        changeScreenVisiblePresenter.attachListeners = null;
        changeScreenVisiblePresenter.fragment = null;
        changeScreenVisiblePresenter.changeScreenVisibleSubject = null;
        changeScreenVisiblePresenter.clearScreenMode = null;
        changeScreenVisiblePresenter.photo = null;
        changeScreenVisiblePresenter.screenVisibilitySubject = null;
        changeScreenVisiblePresenter.slidePanelController = null;
        changeScreenVisiblePresenter.viewPager = null;
    }

    /**
     * Registers the keys inject uses, with names in stringKeys and types in classKeys.
     */
    public ChangeScreenVisiblePresenterInjector() {
        stringKeys.add("DETAIL_ATTACH_LISTENERS");
        stringKeys.add("FRAGMENT");
        stringKeys.add("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        stringKeys.add("page_share_clear_screen_mode");
        classKeys.add(QPhoto.class);
        stringKeys.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        stringKeys.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        classKeys.add(TubePlayViewPager.class);
    }
}
