/*
 * Holds the mutable state that one slide-play detail screen shares between its parts, as public
 * fields read and written directly or through SlidePlayBinder's accessors. The lists, the
 * ListenerSet and the PublishSubjects are created with the object, so consumers can add to them or
 * subscribe right away without null checks. The components, the DetailState and the logger stay
 * null, and most booleans stay false, until something assigns them.
 */
package com.velbeno.gifshow.details.slideplay;

import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.event.BigMarqueeScrollEvent;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.PosterEvent;
import com.velbeno.gifshow.detail.event.ScreenVisibilityEvent;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.detail.slideplay.SlideFilter;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.details.slideplay.pager.SwipeController;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.homepage.scroll.HomepageOffsetCallback;
import com.velbeno.gifshow.homepage.scroll.ScrollRangeListener;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The class passes itself as the type argument of CallerContext.
 */
public class SlidePlayContext extends PresenterViewHolder.CallerContext<SlidePlayContext> {
    public boolean mBigMarqueeLongClick;
    public CommentListLoader mCommentPanel;
    public SlidePlayCommentFragment mCommentPresenter;
    public boolean mFromSlide;
    public boolean mHasShownGuide;
    public RecyclerFragment mListFragment;
    public PhotoDetailLogger logger;
    /**
     * Stays null until assigned; SlidePlayBinder binds this object's fields only if it is non-null
     * when bind runs.
     */
    public DetailState mDetailParams;
    public DetailController mPosterListener;
    public boolean mUseEarphone;
    /**
     * Like mDetailParams, its fields are bound only when it is set before binding.
     */
    public SwipeController mSwipeController;
    public TubePlayViewPager mViewPager;
    /** 滑动翻页的拦截 */
    public List<HomepageOffsetCallback> mSwipeInterceptors = new ArrayList();
    public ListenerSet mTextureListeners = new ListenerSet();
    /**
     * A PublishSubject sends each event only to observers subscribed at the moment it is emitted;
     * events sent earlier are not replayed.
     */
    public PublishSubject<PosterEvent> mPosterEvents = PublishSubject.create();
    /**
     * 30 is only the initial capacity of the ArrayList; the list grows past it as needed.
     */
    public List<SlidePlayListener> mAttachListeners = new ArrayList(30);
    public PublishSubject<ChangeScreenVisibleEvent> mScreenVisibleEvents = PublishSubject.create();
    public PublishSubject<ScreenVisibilityEvent> mScreenVisibilityEvents = PublishSubject.create();
    public List<Object> mClickLikeListeners = new ArrayList();
    public List<SlideFilter> mTapClickFilters = new ArrayList();
    /** 在这里添加尺寸变化监听 */
    public List<ScrollRangeListener> mSizeChangedListeners = new ArrayList();
    /**
     * This is the only boolean field that starts as true; every other boolean starts false.
     */
    public boolean mCanClearScreen = true;
    public PublishSubject<BigMarqueeScrollEvent> mBigMarqueeScrollState = PublishSubject.create();
    public PublishSubject<Integer> mShowCommentDialog = PublishSubject.create();

    /**
     * Does nothing when no comment loader is set; otherwise it clears the loader but keeps it
     * assigned to the field.
     */
    public final void clearCommentPanel() {
        CommentListLoader commentListLoader = this.mCommentPanel;
        if (commentListLoader != null) {
            commentListLoader.clear();
        }
    }
}
