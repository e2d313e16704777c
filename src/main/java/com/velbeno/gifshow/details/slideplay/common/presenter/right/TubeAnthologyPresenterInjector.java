/*
 * Fills TubeAnthologyPresenter's five fields from the accessible object and nulls all five on
 * reset. Only the QPhoto is looked up by type, and only it is required. The listener list,
 * progress subject, slide panel controller and interceptor list come by name; when absent, the
 * field is not written and keeps its old value. The constructor records the four names and the one
 * type.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.common.SlidePanelController;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TubeAnthologyPresenterInjector implements Injector {
    private final Set<String> keyNames = new HashSet();
    private final Set<Class> keyTypes = new HashSet();

    @Override
    public final void reset(Object target) {
        TubeAnthologyPresenter tubeAnthologyPresenter = (TubeAnthologyPresenter) target;
        tubeAnthologyPresenter.detachListeners = null;
        tubeAnthologyPresenter.shareProgressPublisher = null;
        tubeAnthologyPresenter.photo = null;
        tubeAnthologyPresenter.swipeMovement = null;
        tubeAnthologyPresenter.swipeInterceptors = null;
    }

    @Override
    public final void inject(Object target, Object accessible) {
        TubeAnthologyPresenter tubeAnthologyPresenter = (TubeAnthologyPresenter) target;
        // Lookups run in order. A missing photo throws after the two named values before it are
        // stored, and the two names after it are never looked up.
        Object attachListeners = MemberResolverFacade.getByName(accessible, "DETAIL_ATTACH_LISTENERS");
        if (attachListeners != null) {
            tubeAnthologyPresenter.detachListeners = (List) attachListeners;
        }
        Object progressPublisher = MemberResolverFacade.getByName(accessible, "page_share_progress_publisher");
        if (progressPublisher != null) {
            // Raw cast; SwipeProgressFunction later receives its items as Float.
            tubeAnthologyPresenter.shareProgressPublisher = (PublishSubject) progressPublisher;
        }
        Object photo = MemberResolverFacade.getByClass(accessible, QPhoto.class);
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        tubeAnthologyPresenter.photo = (QPhoto) photo;
        // TubeAnthologyPresenter.onBind uses swipeMovement and swipeInterceptors for photos with
        // tube metadata, so those bindings need both names present.
        Object swipeMovement = MemberResolverFacade.getByName(accessible, "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        if (swipeMovement != null) {
            tubeAnthologyPresenter.swipeMovement = (SlidePanelController) swipeMovement;
        }
        Object swipeInterceptors = MemberResolverFacade.getByName(accessible, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (swipeInterceptors != null) {
            tubeAnthologyPresenter.swipeInterceptors = (List) swipeInterceptors;
        }
    }

    public TubeAnthologyPresenterInjector() {
        this.keyNames.add("DETAIL_ATTACH_LISTENERS");
        this.keyNames.add("page_share_progress_publisher");
        this.keyTypes.add(QPhoto.class);
        this.keyNames.add("TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT");
        this.keyNames.add("TUBE_SWIPE_INTERCEPTOR_LIST");
    }
}
