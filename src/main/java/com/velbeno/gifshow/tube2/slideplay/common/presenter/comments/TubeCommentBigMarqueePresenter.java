/*
 * Keeps the big comment marquee of a play page in step with the screen: the marquee is hidden
 * while the screen is cleared or the page's screen-visibility events say the overlay is hidden,
 * and shown again otherwise. Each attach of the page re-applies the clear-screen state, and the
 * comment list is loaded the first time the page is attached so the marquee has comments to show.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.comments;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.SlidePlayCallerContext;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class TubeCommentBigMarqueePresenter extends PresenterV2 {
    List attachListeners;
    PublishSubject scrollStateSubject;
    SlidePlayCallerContext callerContext;
    ValueHolder<Boolean> clearScreenMode;
    CommentPageList commentPageList;
    PhotoDetailActivity.PhotoDetailParam detailParam;
    DetailState globalParams;
    QPhoto qPhoto;
    PublishSubject screenVisibilitySubject;
    List swipeInterceptors;
    TubePlayViewPager viewPager;

    private View marqueeView;

    private final SlidePlayListener attachListener = new SlidePlayListenerAdapter() {
        @Override
        public void onAttached() {
            if (commentPageList != null && commentPageList.isEmpty() && !commentPageList.loading) {
                commentPageList.load();
            }
            setMarqueeVisible(clearScreenMode == null || !Boolean.TRUE.equals(clearScreenMode.get()));
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        marqueeView = findViewById(TubeResources.IdResources.slide_play_big_marquee);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBind() {
        super.onBind();
        if (attachListeners != null) {
            attachListeners.remove(attachListener);
            attachListeners.add(attachListener);
        }
        if (screenVisibilitySubject != null) {
            autoDispose(screenVisibilitySubject.subscribe(event -> {
                if (event instanceof ScreenVisibilityEvent) {
                    setMarqueeVisible(((ScreenVisibilityEvent) event).visible);
                }
            }, error -> { }));
        }
    }

    @Override
    protected void onUnbind() {
        if (attachListeners != null) {
            attachListeners.remove(attachListener);
        }
        super.onUnbind();
    }

    private void setMarqueeVisible(boolean visible) {
        if (marqueeView != null) {
            marqueeView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
