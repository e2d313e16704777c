/*
 * Joins a play page to its pager: when the page becomes attached, playback of the pager's start
 * page begins at once instead of after the pager's fallback delay, and when the scroll that
 * showed the page has settled, the pager reports the new position.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.episode;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.StateLogger;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import java.util.List;

public class SlidePlayPagerPresenter extends PresenterV2 {
    List attachListeners;
    QPhoto photo;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    StateLogger stateLogger;
    TubePlayViewPager viewPager;

    private final SlidePlayListener pageListener = new SlidePlayListenerAdapter() {
        @Override
        public void onAttached() {
            viewPager.onPlayDelayed();
        }

        @Override
        public void onPageSelected() {
            viewPager.postSlideChangeEvent();
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onBind() {
        super.onBind();
        if (attachListeners != null) {
            attachListeners.remove(pageListener);
            attachListeners.add(pageListener);
        }
    }

    @Override
    protected void onDestroy() {
        if (attachListeners != null) {
            attachListeners.remove(pageListener);
        }
        super.onDestroy();
    }
}
