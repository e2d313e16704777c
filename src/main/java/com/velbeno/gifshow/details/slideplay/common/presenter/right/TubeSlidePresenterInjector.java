/*
 * Fills eight fields of a ForwardButtonPresenter from the accessible object and nulls all eight on
 * reset. Three values are required and found by type: DetailController, QPhoto and
 * TubePlayViewPager, each throwing IllegalArgumentException when absent. Four more are optional
 * and found by name. The clear-screen mode is fetched through getHolder only when hasFieldName
 * reports that name. The constructor records the five names and three types used.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeSlidePresenterInjector implements Injector {
    private final Set<String> keyNames = new HashSet();
    private final Set<Class> keyTypes = new HashSet();

    @Override
    public final void reset(Object target) {
        ForwardButtonPresenter forwardButtonPresenter = (ForwardButtonPresenter) target;
        forwardButtonPresenter.slideListeners = null;
        forwardButtonPresenter.clearScreenHolder = null;
        forwardButtonPresenter.detailPresenter = null;
        forwardButtonPresenter.photo = null;
        forwardButtonPresenter.eventSubject = null;
        forwardButtonPresenter.swipeMovement = null;
        forwardButtonPresenter.pageListeners = null;
        forwardButtonPresenter.tubePlayViewPager = null;
    }

    @Override
    public final void inject(Object target, Object accessible) {
        ForwardButtonPresenter forwardButtonPresenter = (ForwardButtonPresenter) target;
        Object attachListeners = MemberResolverFacade.getByName(accessible, "DETAIL_ATTACH_LISTENERS");
        if (attachListeners != null) {
            // The list stored under DETAIL_ATTACH_LISTENERS goes into slideListeners here. The
            // other injectors put the same name into detachListeners.
            forwardButtonPresenter.slideListeners = (List) attachListeners;
        }
        // Checked with hasFieldName and then fetched with getHolder and Holder.class, not
        // getByName. When the name is absent, clearScreenHolder is not written.
        if (MemberResolverFacade.hasFieldName(accessible, "page_share_clear_screen_mode")) {
            forwardButtonPresenter.clearScreenHolder = MemberResolverFacade.getHolder(accessible, "page_share_clear_screen_mode", Holder.class);
        }
        // Order matters on failure. A missing DetailController throws with the attach list and
        // holder already set, and nothing after it is looked up. A missing view pager throws last,
        // after all other fields are stored.
        Object detailPresenter = MemberResolverFacade.getByClass(accessible, DetailController.class);
        if (detailPresenter == null) {
            throw new IllegalArgumentException("mDetailPlayModule 不能为空");
        }
        forwardButtonPresenter.detailPresenter = (DetailController) detailPresenter;
        Object photo = MemberResolverFacade.getByClass(accessible, QPhoto.class);
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        forwardButtonPresenter.photo = (QPhoto) photo;
        Object visibilityEvent = MemberResolverFacade.getByName(accessible, "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        if (visibilityEvent != null) {
            // Raw cast to PublishSubject; the element type is not checked here.
            forwardButtonPresenter.eventSubject = (PublishSubject) visibilityEvent;
        }
        Object swipeMovement = MemberResolverFacade.getByName(accessible, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (swipeMovement != null) {
            forwardButtonPresenter.swipeMovement = (SlidePanelController) swipeMovement;
        }
        Object swipeInterceptors = MemberResolverFacade.getByName(accessible, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (swipeInterceptors != null) {
            // The list under TUBE_SWIPE_INTERCEPTOR_LIST is stored in pageListeners, the field
            // name ForwardButtonPresenter uses for it.
            forwardButtonPresenter.pageListeners = (List) swipeInterceptors;
        }
        Object viewPager = MemberResolverFacade.getByClass(accessible, TubePlayViewPager.class);
        if (viewPager == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        forwardButtonPresenter.tubePlayViewPager = (TubePlayViewPager) viewPager;
    }

    public TubeSlidePresenterInjector() {
        this.keyNames.add("DETAIL_ATTACH_LISTENERS");
        this.keyNames.add("page_share_clear_screen_mode");
        this.keyTypes.add(DetailController.class);
        this.keyTypes.add(QPhoto.class);
        this.keyNames.add("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT");
        this.keyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        this.keyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
        this.keyTypes.add(TubePlayViewPager.class);
    }
}
