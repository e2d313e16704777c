/*
 * Copies shared page objects from a source into a DetailPresenter's fields, and nulls them again
 * on unbind. Values are looked up either by a string key or by their class. The photo and the
 * detail parameters are mandatory, and bind throws IllegalArgumentException when either is
 * missing. The other four are optional and keep their previous value when absent.
 */
package com.velbeno.gifshow.detail.presenter.base;

import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.eldero.tubelog.PageLogFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DetailPresenterBinder implements Injector {
    /**
     * String keys and class keys are kept in separate sets, matching the two kinds of lookup in
     * bind.
     */
    private final Set<String> requiredKeys = new HashSet<>();
    private final Set<Class> requiredTypes = new HashSet<>();

    @Override
    public final void unbind(Object target) {
        DetailPresenter obj = (DetailPresenter) target;
        obj.attachListeners = null;
        obj.detailParam = null;
        obj.fragment = null;
        obj.logger = null;
        obj.photo = null;
        obj.smoothSwipePublisher = null;
    }

    @Override
    public final void bind(Object target, Object targetSource) {
        DetailPresenter obj = (DetailPresenter) target;
        // Fields are filled in this order, so when a mandatory lookup throws, the fields assigned
        // before it, such as the attach listeners, stay set.
        Object obj2 = InjectHelper.get(targetSource, "DETAIL_ATTACH_LISTENERS");
        if (obj2 != null) {
            obj.attachListeners = (List) obj2;
        }
        obj2 = InjectHelper.get(targetSource, PhotoDetailActivity.PhotoDetailParam.class);
        if (obj2 == null) {
            throw new IllegalArgumentException("mDetailParam \u4e0d\u80fd\u4e3a\u7a7a");
        }
        obj.detailParam = (PhotoDetailActivity.PhotoDetailParam) obj2;
        obj2 = InjectHelper.get(targetSource, "DETAIL_FRAGMENT");
        if (obj2 != null) {
            obj.fragment = (PageLogFragment) obj2;
        }
        // The logger is tested with contains rather than a null check, and is read as an
        // InjectRef, so the presenter receives the reference holder and not the logger itself.
        if (InjectHelper.contains(targetSource, "DETAIL_LOGGER")) {
            obj.logger = InjectHelper.get(targetSource, "DETAIL_LOGGER", InjectRef.class);
        }
        obj2 = InjectHelper.get(targetSource, QPhoto.class);
        if (obj2 == null) {
            throw new IllegalArgumentException("mPhoto \u4e0d\u80fd\u4e3a\u7a7a");
        }
        obj.photo = (QPhoto) obj2;
        obj2 = InjectHelper.get(targetSource, "PAGE_SMOOTH_SWIPE_PUBLISHER");
        if (obj2 != null) {
            obj.smoothSwipePublisher = (PublishSubject) obj2;
        }
    }

    public DetailPresenterBinder() {
        this.requiredKeys.add("DETAIL_ATTACH_LISTENERS");
        this.requiredTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
        this.requiredKeys.add("DETAIL_FRAGMENT");
        this.requiredKeys.add("DETAIL_LOGGER");
        this.requiredTypes.add(QPhoto.class);
        this.requiredKeys.add("PAGE_SMOOTH_SWIPE_PUBLISHER");
    }
}
