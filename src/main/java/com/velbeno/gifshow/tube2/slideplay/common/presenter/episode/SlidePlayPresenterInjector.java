/*
 * Copies dependencies from a source object into the fields of a LikePresenter and clears them
 * again. bind looks up each value through Injector, either by a string key or by class, casts it
 * to the field's type and assigns it; unbind sets all twelve fields back to null. Lookups by key
 * are optional and leave the field as it was when nothing is found. Lookups by class are required
 * and throw IllegalArgumentException when nothing is found. The constructor records in keys and
 * types the same names and classes that bind queries.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import com.smile.gifshow.annotation.injector.FieldInjector;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SlidePlayPresenterInjector implements FieldInjector {

    /**
     * The constructor fills this once with every string key that bind queries; types holds the
     * classes that bind queries.
     */
    private final Set<String> keys = new HashSet<>();
    private final Set<Class> types = new HashSet<>();

    @Override
    public final void unbind(Object object) {
        // Optional fields are cleared as well, so a later bind whose source lacks one of their
        // keys leaves that field null instead of keeping the previous source's value.
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.LikePresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.LikePresenter) object;
        target.slidePlayListeners = null;
        target.callerContext = null;
        target.screenVisibleHolder = null;
        target.screenVisibleSubject = null;
        target.fragment = null;
        target.photo = null;
        target.photoDetailParam = null;
        target.photoMeta = null;
        target.detailAttachListeners = null;
        target.screenTouchListeners = null;
        target.pageScrollListeners = null;
        target.viewPager = null;
    }

    @Override
    public final void bind(Object object, Object source) {
        com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.LikePresenter target = (com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.LikePresenter) object;
        Object obj;
        // This lookup is optional: when the source has nothing under DETAIL_ATTACH_LISTENERS, the
        // field keeps its current value. This key fills slidePlayListeners, while
        // DETAIL_CLICK_LIKE_LISTENERS further down fills detailAttachListeners.
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (obj != null) {
            target.slidePlayListeners = ((List) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext.class);
        // SlidePlayCallerContext is required; when it is missing the exception is thrown before
        // slidePlayer is assigned, but after slidePlayListeners may already have been set.
        if (obj == null) {
            throw new IllegalArgumentException("mCallerContext 不能为空");
        }
        target.callerContext = ((com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext) obj);
        // Checks for the key first and then takes the ValueHolder registered under it rather than
        // a plain value, so screenVisibleHolder holds the holder object; without the key the field
        // is left untouched.
        if (com.smile.gifshow.annotation.injector.Injector.hasFieldName(source, "DETAIL_CAN_CLEAR_SCREEN")) {
            target.screenVisibleHolder = com.smile.gifshow.annotation.injector.Injector.getHolder(source, "DETAIL_CAN_CLEAR_SCREEN", com.smile.gifshow.annotation.injector.ValueHolder.class);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        if (obj != null) {
            target.screenVisibleSubject = ((PublishSubject) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "FRAGMENT");
        if (obj != null) {
            target.fragment = ((com.velbeno.gifshow.recycler.binding.RecyclerFragment) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.entity.QPhoto.class);
        // Required values are checked one at a time, so a failure part-way leaves the earlier
        // fields assigned. For example, with QPhoto missing, slidePlayListeners, slidePlayer,
        // screenVisibleHolder, screenVisibleSubject and fragment are already filled, and photo and
        // every field after it are not.
        if (obj == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = ((com.velbeno.gifshow.entity.QPhoto) obj);
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        target.photoDetailParam = ((com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam) obj);
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.kuaishou.android.model.mix.PhotoMeta.class);
        if (obj == null) {
            throw new IllegalArgumentException("mPhotoMeta 不能为空");
        }
        target.photoMeta = ((com.kuaishou.android.model.mix.PhotoMeta) obj);
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "DETAIL_CLICK_LIKE_LISTENERS");
        if (obj != null) {
            target.detailAttachListeners = ((List) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "DETAIL_TAP_CLICK_FILTER_LISTENER");
        if (obj != null) {
            target.screenTouchListeners = ((List) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByName(source, "TUBE_SWIPE_INTERCEPTOR_LIST");
        if (obj != null) {
            target.pageScrollListeners = ((List) obj);
        }
        obj = com.smile.gifshow.annotation.injector.Injector.getByType(source, com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager.class);
        if (obj == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        target.viewPager = ((com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager) obj);
    }

    /**
     * Records the seven keys and five classes in the same order that bind reads them.
     */
    public SlidePlayPresenterInjector() {
        {
            keys.add("DETAIL_ATTACH_LISTENERS");
            types.add(com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext.class);
            keys.add("DETAIL_CAN_CLEAR_SCREEN");
            keys.add("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
            keys.add("FRAGMENT");
            types.add(com.velbeno.gifshow.entity.QPhoto.class);
            types.add(com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam.class);
            types.add(com.kuaishou.android.model.mix.PhotoMeta.class);
            keys.add("DETAIL_CLICK_LIKE_LISTENERS");
            keys.add("DETAIL_TAP_CLICK_FILTER_LISTENER");
            keys.add("TUBE_SWIPE_INTERCEPTOR_LIST");
            types.add(com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager.class);
        }
    }

}
