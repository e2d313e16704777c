/*
 * What one pager page of the tube player shares with its presenters: the page fragment, its
 * comments, logger and detail controller, the listeners told when the page becomes the current one,
 * and the activity's and pager's shared state. SlidePlayCallerContextBinder publishes the fields
 * by type or by the names the presenters' injectors read.
 */
package com.velbeno.gifshow.tube2.slideplay;

import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.presenter.slide.SlidePlayContext;
import com.velbeno.gifshow.detail.slideplay.PreloadInfo;
import com.velbeno.gifshow.detail.slideplay.ScreenTouchListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;
import com.velbeno.gifshow.tube2.slideplay.item.base.TubeSlideItemBaseFragment;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SlidePlayCallerContext extends PresenterViewHolder.CallerContext {
    public TubeSlideItemBaseFragment fragment;
    public CommentsFragment commentsFragment;
    public CommentPageList commentPageList;
    public PhotoDetailLogger logger;
    public DetailController detailController;
    /** The activity's detail state. */
    public DetailState globalParams;
    /** The activity's context, whose listeners are told when the players become active. */
    public SlidePlayContext activitySlideContext;
    /** The pager showing the page. */
    public TubePlayViewPager callerContext;
    /** Whether the page was the selected one when the context was built. */
    public boolean selected;
    public boolean hasUsedEarphone;
    /** Screen clearing stays allowed until a presenter sets it false. */
    public boolean canClearScreen = true;
    /** Set while a comment of the big marquee is long-pressed (to like it). */
    public boolean bigMarqueeLongClick;
    public final List<SlidePlayListener> slidePlayListeners = new ArrayList<>();
    public final List<Object> clickLikeListeners = new ArrayList<>();
    public final List<ScreenTouchListener> screenTouchListeners = new ArrayList<>();
    /** Told of vertical page scrolls; they may hold the pager back. */
    public final List<Object> swipeInterceptors = new ArrayList<>();
    public final PublishSubject<ChangeScreenVisibleEvent> screenVisibleEvents = PublishSubject.create();
    public final PublishSubject<ScreenVisibilityEvent> screenVisibilityEvents = PublishSubject.create();
    /** The surface listeners of the page's texture view. */
    public final ListenerSet textureListeners = new ListenerSet();
    public final PublishSubject<PosterEvent> posterEvents = PublishSubject.create();
    public final List<Object> sizeChangedListeners = new ArrayList<>();
    /** Asks the comment panel to open. */
    public final PublishSubject<Integer> showCommentDialog = PublishSubject.create();
    public final PublishSubject<Object> bigMarqueeScrollState = PublishSubject.create();
    public final PublishSubject<PreloadInfo> preloadEvents = PublishSubject.create();
    public final List<Integer> pendingPreloadList = new ArrayList<>();

    /** Drops the listeners, so a released page no longer hears attach or detach calls. */
    public void release() {
        slidePlayListeners.clear();
        clickLikeListeners.clear();
        screenTouchListeners.clear();
        swipeInterceptors.clear();
        sizeChangedListeners.clear();
    }
}
