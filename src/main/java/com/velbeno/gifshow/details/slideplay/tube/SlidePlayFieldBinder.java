/*
 * Fills and clears the fields of a PhotoFollowGuide from a resolver. The constructor records the
 * two names and four types the binder reads. inject looks each value up by name or by class
 * through MemberResolverFacade: the attach listener list and the logger holder are optional, while
 * the DetailController, QPhoto, PhotoDetailParam and TubePlayViewPager are required. reset nulls
 * all six fields, so a guide can be injected again with new values.
 */
package com.velbeno.gifshow.details.slideplay.tube;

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

public final class SlidePlayFieldBinder implements Injector {
    /**
     * Names of the resolver entries read by name in inject.
     */
    private final Set<String> keys = new HashSet();
    /**
     * Types of the resolver entries read by class in inject.
     */
    private final Set<Class> classes = new HashSet();

    public SlidePlayFieldBinder() {
        this.keys.add("DETAIL_ATTACH_LISTENERS");
        this.classes.add(DetailController.class);
        this.keys.add("DETAIL_LOGGER");
        this.classes.add(QPhoto.class);
        this.classes.add(PhotoDetailActivity.PhotoDetailParam.class);
        this.classes.add(TubePlayViewPager.class);
    }

    @Override
    public final void reset(Object object) {
        // Clears the same six fields that inject can set, including the optional ones.
        PhotoFollowGuide target = (PhotoFollowGuide) object;
        target.slidePlayListeners = null;
        target.playerHolder = null;
        target.loggerRef = null;
        target.photo = null;
        target.photoDetailParam = null;
        target.viewPager = null;
    }

    /**
     * Optional values (listeners, logger) are skipped when absent. Required ones throw in this
     * order: DetailController, QPhoto, PhotoDetailParam, TubePlayViewPager. Fields assigned before
     * a throw stay set.
     */
    @Override
    public final void inject(Object object, Object resolver) {
        PhotoFollowGuide target = (PhotoFollowGuide) object;
        Object value;
        value = MemberResolverFacade.getByName(resolver, "DETAIL_ATTACH_LISTENERS");
        // When no list is registered under this name, slidePlayListeners keeps its current value,
        // which is null after reset.
        if (value != null) {
            target.slidePlayListeners = (List) value;
        }

        value = MemberResolverFacade.getByClass(resolver, DetailController.class);
        if (value != null) {
            target.playerHolder = (DetailController) value;
        } else {
            throw new IllegalArgumentException("mDetailPlayModule 不能为空");
        }

        // The name is checked first, and the logger is taken as a Holder rather than as a plain
        // value; without the name, loggerRef stays as it was.
        if (MemberResolverFacade.hasFieldName(resolver, "DETAIL_LOGGER")) {
            target.loggerRef = MemberResolverFacade.getHolder(resolver, "DETAIL_LOGGER", Holder.class);
        }

        value = MemberResolverFacade.getByClass(resolver, QPhoto.class);
        if (value != null) {
            target.photo = (QPhoto) value;
        } else {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }

        value = MemberResolverFacade.getByClass(resolver, PhotoDetailActivity.PhotoDetailParam.class);
        if (value != null) {
            target.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) value;
        } else {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }

        value = MemberResolverFacade.getByClass(resolver, TubePlayViewPager.class);
        if (value != null) {
            target.viewPager = (TubePlayViewPager) value;
        } else {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
    }
}
