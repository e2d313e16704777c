/*
 * Records the bound photo's id in a shared id set each time its slide page is attached. It does
 * this through a listener that it adds to the injected list on bind and removes on unbind. The
 * list, the photo and the set are filled in by ShareWatchInjector.bind.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.sharewatch;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;
import java.util.Set;

public class ShareWatchPresenter extends PresenterV2 {
    List<SlidePlayListener> listeners;
    QPhoto photo;
    Set<String> watchedIds;

    private final SlidePlayListener attachListener = new SlidePlayListenerAdapter() {
        @Override
        public final void onAttached() {
            // The target is a Set, so attaching the same page again leaves it unchanged.
            watchedIds.add(photo.getPhotoId());
        }
    };

    @Override
    protected final void onBind() {
        listeners.add(attachListener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        listeners.remove(attachListener);
    }
}
