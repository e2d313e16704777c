/*
 * Adds the bound photo's id to a shared set of watched ids when a slide ends. It does this by
 * placing a listener in the injected list for the length of each bind.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.watched;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;
import java.util.Set;

public class WatchedPhotoPresenter extends PresenterV2 {
    List<SlidePlayListener> listeners;
    Set<String> watchedIds;
    QPhoto photo;

    // Records the current photo as watched
    private final SlidePlayListener listener = new SlidePlayListenerAdapter() {
        @Override
        public final void onSlideEnd() {
            // A set ignores an id it already holds, so repeated slides of one photo store that id
            // once.
            watchedIds.add(photo.getPhotoId());
        }
    };

    @Override
    protected final void onBind() {
        listeners.add(listener);
    }

    @Override
    protected final void onUnbind() {
        super.onUnbind();
        // Removing the same instance that onBind added stops later slide events from marking this
        // photo.
        listeners.remove(listener);
    }
}
