/*
 * Fills the injected fields of a RandomLookPresenter from a source object and clears them again.
 * inject first reads two entries by name, the listener list and the clear-screen holder, and
 * leaves each field untouched when its entry is absent. It then reads DetailController, QPhoto,
 * PhotoDetailParam and TubePlayViewPager by class, and throws IllegalArgumentException as soon as
 * one lookup returns null. reset nulls all six fields, so afterwards none of them refers to the
 * previous source.
 */
package com.velbeno.gifshow.details.slideplay.randomlook;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RandomLookBinder implements Injector {
    /**
     * The constructor fills these two sets with exactly the two names and four classes that inject
     * looks up.
     */
    private final Set<String> fieldNames = new HashSet<>();
    private final Set<Class> fieldTypes = new HashSet<>();

    @Override
    public final void reset(Object target) {
        RandomLookPresenter presenter = (RandomLookPresenter) target;
        // Clears every field inject can set, including the optional ones that inject may have
        // skipped.
        presenter.playerListeners = null;
        presenter.guideShownFlag = null;
        presenter.detailContext = null;
        presenter.photo = null;
        presenter.photoDetailParam = null;
        presenter.tubePlayViewPager = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        RandomLookPresenter presenter = (RandomLookPresenter) target;
        Object listeners = MemberResolverFacade.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (listeners != null) {
            presenter.playerListeners = (List) listeners;
        }
        // The name is checked before getHolder is called, so a source without this field leaves
        // guideShownFlag as it was instead of setting it to null.
        if (MemberResolverFacade.hasFieldName(source, "page_share_clear_screen_mode")) {
            presenter.guideShownFlag =
                    MemberResolverFacade.getHolder(source, "page_share_clear_screen_mode", Holder.class);
        }
        // The required lookups run in this order, and the first null throws. Fields assigned
        // before that point keep their new values and the later ones keep their old ones. For
        // example, a null QPhoto leaves detailContext newly set while photoDetailParam and
        // tubePlayViewPager stay unchanged.
        Object detailPresenter = MemberResolverFacade.getByClass(source, DetailController.class);
        if (detailPresenter == null) {
            throw new IllegalArgumentException("mDetailPlayModule 不能为空");
        }
        presenter.detailContext = (DetailController) detailPresenter;
        Object photo = MemberResolverFacade.getByClass(source, QPhoto.class);
        if (photo == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        presenter.photo = (QPhoto) photo;
        Object photoDetailParam = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (photoDetailParam == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        presenter.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) photoDetailParam;
        Object viewPager = MemberResolverFacade.getByClass(source, TubePlayViewPager.class);
        if (viewPager == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        presenter.tubePlayViewPager = (TubePlayViewPager) viewPager;
    }

    public RandomLookBinder() {
        this.fieldNames.add("DETAIL_ATTACH_LISTENERS");
        this.fieldNames.add("page_share_clear_screen_mode");
        this.fieldTypes.add(DetailController.class);
        this.fieldTypes.add(QPhoto.class);
        this.fieldTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
        this.fieldTypes.add(TubePlayViewPager.class);
    }
}
