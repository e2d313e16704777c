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
        DetailPresenter presenter = (DetailPresenter) target;
        presenter.attachListeners = null;
        presenter.detailParam = null;
        presenter.fragment = null;
        presenter.logger = null;
        presenter.photo = null;
        presenter.smoothSwipePublisher = null;
    }

    @Override
    public final void bind(Object target, Object source) {
        DetailPresenter presenter = (DetailPresenter) target;
        // Fields are filled in this order, so when a mandatory lookup throws, the fields assigned
        // before it, such as the attach listeners, stay set.
        Object value = InjectHelper.get(source, "DETAIL_ATTACH_LISTENERS");
        if (value != null) {
            presenter.attachListeners = (List) value;
        }
        value = InjectHelper.get(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (value == null) {
            throw new IllegalArgumentException("mDetailParam \u4e0d\u80fd\u4e3a\u7a7a");
        }
        presenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) value;
        value = InjectHelper.get(source, "DETAIL_FRAGMENT");
        if (value != null) {
            presenter.fragment = (PageLogFragment) value;
        }
        // The logger is tested with contains rather than a null check, and is read as an
        // InjectRef, so the presenter receives the reference holder and not the logger itself.
        if (InjectHelper.contains(source, "DETAIL_LOGGER")) {
            presenter.logger = InjectHelper.get(source, "DETAIL_LOGGER", InjectRef.class);
        }
        value = InjectHelper.get(source, QPhoto.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhoto \u4e0d\u80fd\u4e3a\u7a7a");
        }
        presenter.photo = (QPhoto) value;
        value = InjectHelper.get(source, "PAGE_SMOOTH_SWIPE_PUBLISHER");
        if (value != null) {
            presenter.smoothSwipePublisher = (PublishSubject) value;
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
