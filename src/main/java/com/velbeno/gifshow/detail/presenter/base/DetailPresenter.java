/*
 * Holds the photo, page parameters, fragment, attach listeners, logger reference and swipe
 * publisher that DetailPresenterBinder fills on bind and nulls on unbind.
 */
package com.velbeno.gifshow.detail.presenter.base;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.eldero.tubelog.PageLogFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class DetailPresenter extends PresenterV2 {
    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    PageLogFragment fragment;
    List<DetailAttachListener> attachListeners;
    InjectRef<PhotoDetailLogger> logger;
    PublishSubject<Object> smoothSwipePublisher;

    /**
     * Both hooks are final and only forward to the base class, so no subclass can replace them,
     * and the fields above are never set or cleared here.
     */
    @Override
    protected final void onBind() {
        super.onBind();
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
    }
}
