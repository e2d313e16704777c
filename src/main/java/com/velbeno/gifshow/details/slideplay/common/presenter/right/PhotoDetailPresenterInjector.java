/*
 * Fills the six fields of a PhotoDetailPresenter from an accessible object and nulls all six on
 * reset. One value, the list stored under the name DETAIL_ATTACH_LISTENERS, is optional and
 * fetched by name. The other five are fetched by type and are required; each throws
 * IllegalArgumentException when absent. The constructor records the one name and the five types.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.StateLogger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PhotoDetailPresenterInjector implements Injector {
    private final Set<String> keyNames = new HashSet();
    private final Set<Class> keyTypes = new HashSet();

    @Override
    public final void reset(Object target) {
        PhotoDetailPresenter photoDetailPresenter = (PhotoDetailPresenter) target;
        photoDetailPresenter.detachListeners = null;
        photoDetailPresenter.detailPresenter = null;
        photoDetailPresenter.photo = null;
        photoDetailPresenter.photoDetailParam = null;
        photoDetailPresenter.stateLogger = null;
        photoDetailPresenter.viewPager = null;
    }

    @Override
    public final void inject(Object target, Object accessible) {
        PhotoDetailPresenter photoDetailPresenter = (PhotoDetailPresenter) target;
        // When the name resolves to null, detachListeners is not written and keeps whatever it
        // held, which is null after reset.
        Object attachListeners = MemberResolverFacade.getByName(accessible, "DETAIL_ATTACH_LISTENERS");
        if (attachListeners != null) {
            photoDetailPresenter.detachListeners = (List) attachListeners;
        }
        // Required lookups run in a fixed order: DetailController, QPhoto, PhotoDetailParam,
        // StateLogger, TubePlayViewPager. The first missing one throws, so fields before it are
        // already set and fields after it keep their old values. For example, a missing
        // StateLogger leaves detailPresenter, photo and photoDetailParam assigned and viewPager
        // untouched.
        Object detailPresenter = MemberResolverFacade.getByClass(accessible, DetailController.class);
        if (detailPresenter == null) {
            throw new IllegalArgumentException("mDetailPlayModule 不能为空");
        }
        photoDetailPresenter.detailPresenter = (DetailController) detailPresenter;
        Object photo = MemberResolverFacade.getByClass(accessible, QPhoto.class);
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        photoDetailPresenter.photo = (QPhoto) photo;
        Object photoDetailParam = MemberResolverFacade.getByClass(accessible, PhotoDetailActivity.PhotoDetailParam.class);
        if (photoDetailParam == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        photoDetailPresenter.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) photoDetailParam;
        Object stateLogger = MemberResolverFacade.getByClass(accessible, StateLogger.class);
        if (stateLogger == null) {
            throw new IllegalArgumentException("mStateLogger 不能为空");
        }
        photoDetailPresenter.stateLogger = (StateLogger) stateLogger;
        Object viewPager = MemberResolverFacade.getByClass(accessible, TubePlayViewPager.class);
        if (viewPager == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        photoDetailPresenter.viewPager = (TubePlayViewPager) viewPager;
    }

    public PhotoDetailPresenterInjector() {
        // These entries match the lookups inject performs: one by name and five by type.
        this.keyNames.add("DETAIL_ATTACH_LISTENERS");
        this.keyTypes.add(DetailController.class);
        this.keyTypes.add(QPhoto.class);
        this.keyTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
        this.keyTypes.add(StateLogger.class);
        this.keyTypes.add(TubePlayViewPager.class);
    }
}
