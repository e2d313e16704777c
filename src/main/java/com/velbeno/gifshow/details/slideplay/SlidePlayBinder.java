/*
 * Exposes every field of a SlidePlayContext to a BindingTarget through accessors, so collaborators
 * can read or replace the shared slide-play state by a class key or a string key. prepare() must
 * run before bind(), because bind() dereferences the delegate that prepare() creates. bind() first
 * lets that delegate bind the context, then registers one get/set accessor per field. It also
 * binds the fields of the current DetailState and SwipeController when they exist, and finally
 * registers the context itself under its own class.
 */
package com.velbeno.gifshow.details.slideplay;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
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
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.utility.listener.ListenerSet;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Each accessor reads and writes the context field at call time rather than a copy taken during
 * bind, so changes made directly on the context after bind are still visible through the target.
 */
public final class SlidePlayBinder implements ObjectProvider {
  /**
   * Stays null until prepare() is called; after that it holds the same provider for the life of
   * this binder.
   */
  private ObjectProvider delegate;

  @Override
  public final void bind(BindingTarget target, final Object obj) {
    // The bound object must be a SlidePlayContext, otherwise this cast throws ClassCastException
    // before anything is registered.
    final SlidePlayContext context = (SlidePlayContext) obj;
    // The provider created for SlidePlayContext binds before any of the hand-written accessors
    // below, so its entries are put into the target first.
    delegate.prepare().bind(target, context);
    // Fields keyed by a component type use the class as the key; the remaining fields use a string
    // constant, and consumers must use exactly the same string.
    target.put(RecyclerFragment.class, new Accessor<RecyclerFragment>() {

      @Override
      public final void set(RecyclerFragment fragment) {
        context.mListFragment = fragment;
      }

      @Override
      public final RecyclerFragment get() {
        return context.mListFragment;
      }
    });
    // Hands out the context's own list object, so items added through get() land in the list the
    // context holds.
    target.put("DETAIL_ATTACH_LISTENERS", new Accessor<List<SlidePlayListener>>() {

      @Override
      public final void set(List<SlidePlayListener> listeners) {
        context.mAttachListeners = listeners;
      }

      @Override
      public final List<SlidePlayListener> get() {
        return context.mAttachListeners;
      }
    });
    target.put("SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE", new Accessor<PublishSubject<BigMarqueeScrollEvent>>() {

      @Override
      public final void set(PublishSubject<BigMarqueeScrollEvent> ps) {
        context.mBigMarqueeScrollState = ps;
      }

      @Override
      public final PublishSubject<BigMarqueeScrollEvent> get() {
        return context.mBigMarqueeScrollState;
      }
    });
    // The context field is a primitive boolean, so get() boxes it and set(null) throws
    // NullPointerException when Java unboxes the argument.
    target.put("DETAIL_CAN_CLEAR_SCREEN", new Accessor<Boolean>() {

      @Override
      public final void set(Boolean canClear) {
        context.mCanClearScreen = canClear;
      }

      @Override
      public final Boolean get() {
        return context.mCanClearScreen;
      }
    });
    target.put("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE", new Accessor<PublishSubject<ChangeScreenVisibleEvent>>() {

      @Override
      public final void set(PublishSubject<ChangeScreenVisibleEvent> ps) {
        context.mScreenVisibleEvents = ps;
      }

      @Override
      public final PublishSubject<ChangeScreenVisibleEvent> get() {
        return context.mScreenVisibleEvents;
      }
    });
    // The loader is stored in mCommentPanel, the field that clearCommentPanel() later clears.
    target.put(CommentListLoader.class, new Accessor<CommentListLoader>() {

      @Override
      public final void set(CommentListLoader listLoader) {
        context.mCommentPanel = listLoader;
      }

      @Override
      public final CommentListLoader get() {
        return context.mCommentPanel;
      }
    });
    // The comment fragment is stored in the field named mCommentPresenter.
    target.put(SlidePlayCommentFragment.class, new Accessor<SlidePlayCommentFragment>() {

      @Override
      public final void set(SlidePlayCommentFragment commentFragment) {
        context.mCommentPresenter = commentFragment;
      }

      @Override
      public final SlidePlayCommentFragment get() {
        return context.mCommentPresenter;
      }
    });
    target.put("DETAIL_HAS_SHOWN_GUIDE", new Accessor<Boolean>() {

      @Override
      public final void set(Boolean hasShownGuide) {
        context.mHasShownGuide = hasShownGuide;
      }

      @Override
      public final Boolean get() {
        return context.mHasShownGuide;
      }
    });
    target.put("DETAIL_USE_EARPHONE", new Accessor<Boolean>() {

      @Override
      public final void set(Boolean useEarphone) {
        context.mUseEarphone = useEarphone;
      }

      @Override
      public final Boolean get() {
        return context.mUseEarphone;
      }
    });
    target.put("SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK", new Accessor<Boolean>() {

      @Override
      public final void set(Boolean longClick) {
        context.mBigMarqueeLongClick = longClick;
      }

      @Override
      public final Boolean get() {
        return context.mBigMarqueeLongClick;
      }
    });
    target.put("DETAIL_FROM_SLIDE", new Accessor<Boolean>() {

      @Override
      public final void set(Boolean fromSlide) {
        context.mFromSlide = fromSlide;
      }

      @Override
      public final Boolean get() {
        return context.mFromSlide;
      }
    });
    target.put("DETAIL_LOGGER", new Accessor<PhotoDetailLogger>() {

      @Override
      public final void set(PhotoDetailLogger logger) {
        context.logger = logger;
      }

      @Override
      public final PhotoDetailLogger get() {
        return context.logger;
      }
    });
    target.put("SLIDE_PLAY_SIZE_CHANGED_LIST", new Accessor<List<ScrollRangeListener>>() {

      @Override
      public final void set(List<ScrollRangeListener> listeners) {
        context.mSizeChangedListeners = listeners;
      }

      @Override
      public final List<ScrollRangeListener> get() {
        return context.mSizeChangedListeners;
      }
    });
    // Registered before the nested DetailState binding below, so that binding adds its entries
    // after this accessor.
    target.put(DetailState.class, new Accessor<DetailState>() {

      @Override
      public final void set(DetailState params) {
        context.mDetailParams = params;
      }

      @Override
      public final DetailState get() {
        return context.mDetailParams;
      }
    });
    // The nested binding uses whatever DetailState is present at this moment; setting a different
    // one through the accessor later does not rebind its fields, and a null one binds nothing.
    if (context.mDetailParams != null) {
      ProviderFactory.providerFor(context.mDetailParams.getClass()).bind(target, context.mDetailParams);
    }
    // The DetailController is stored in the field named mPosterListener.
    target.put(DetailController.class, new Accessor<DetailController>() {

      @Override
      public final void set(DetailController presenter) {
        context.mPosterListener = presenter;
      }

      @Override
      public final DetailController get() {
        return context.mPosterListener;
      }
    });
    target.put("DETAIL_POSTER_EVENT", new Accessor<PublishSubject<PosterEvent>>() {

      @Override
      public final void set(PublishSubject<PosterEvent> ps) {
        context.mPosterEvents = ps;
      }

      @Override
      public final PublishSubject<PosterEvent> get() {
        return context.mPosterEvents;
      }
    });
    // Events on this subject are plain Integer values; this accessor puts no limit on their range.
    target.put("SLIDE_PLAY_SHOW_COMMENT_DIALOG", new Accessor<PublishSubject<Integer>>() {

      @Override
      public final void set(PublishSubject<Integer> ps) {
        context.mShowCommentDialog = ps;
      }

      @Override
      public final PublishSubject<Integer> get() {
        return context.mShowCommentDialog;
      }
    });
    // The list holds plain Objects, so this accessor puts no type check on the click-like
    // listeners.
    target.put("DETAIL_CLICK_LIKE_LISTENERS", new Accessor<List<Object>>() {

      @Override
      public final void set(List<Object> objects) {
        context.mClickLikeListeners = objects;
      }

      @Override
      public final List<Object> get() {
        return context.mClickLikeListeners;
      }
    });
    target.put("DETAIL_TAP_CLICK_FILTER_LISTENER", new Accessor<List<SlideFilter>>() {

      @Override
      public final void set(List<SlideFilter> filters) {
        context.mTapClickFilters = filters;
      }

      @Override
      public final List<SlideFilter> get() {
        return context.mTapClickFilters;
      }
    });
    target.put("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT", new Accessor<PublishSubject<ScreenVisibilityEvent>>() {

      @Override
      public final void set(PublishSubject<ScreenVisibilityEvent> ps) {
        context.mScreenVisibilityEvents = ps;
      }

      @Override
      public final PublishSubject<ScreenVisibilityEvent> get() {
        return context.mScreenVisibilityEvents;
      }
    });
    target.put("DETAIL_TEXTURE_LISTENERS", new Accessor<ListenerSet>() {

      @Override
      public final void set(ListenerSet textureListeners) {
        context.mTextureListeners = textureListeners;
      }

      @Override
      public final ListenerSet get() {
        return context.mTextureListeners;
      }
    });
    target.put(SwipeController.class, new Accessor<SwipeController>() {

      @Override
      public final void set(SwipeController controller) {
        context.mSwipeController = controller;
      }

      @Override
      public final SwipeController get() {
        return context.mSwipeController;
      }
    });
    // Like DetailState, the controller's own fields are bound only if one exists when bind runs,
    // and only for that instance.
    if (context.mSwipeController != null) {
      ProviderFactory.providerFor(context.mSwipeController.getClass()).bind(target, context.mSwipeController);
    }
    // Exposes the list of swipe interceptors that the context creates empty.
    target.put("TUBE_SWIPE_INTERCEPTOR_LIST", new Accessor<List<HomepageOffsetCallback>>() {

      @Override
      public final void set(List<HomepageOffsetCallback> callbacks) {
        context.mSwipeInterceptors = callbacks;
      }

      @Override
      public final List<HomepageOffsetCallback> get() {
        return context.mSwipeInterceptors;
      }
    });
    target.put(TubePlayViewPager.class, new Accessor<TubePlayViewPager>() {

      @Override
      public final void set(TubePlayViewPager pager) {
        context.mViewPager = pager;
      }

      @Override
      public final TubePlayViewPager get() {
        return context.mViewPager;
      }
    });
    // SlidePlayContext 自己
    try {
        // The context registers itself, so consumers can fetch the whole SlidePlayContext instead
        // of single fields. The accessor overrides only get(), which always returns this same
        // context.
        target.put(SlidePlayContext.class, new Accessor<Object>() {
          @Override
          public final Object get() {
            return context;
          }
        });
    } catch (IllegalArgumentException e) {
    }

  }

  @Override
  public final ObjectProvider<SlidePlayContext> prepare() {
    // Repeat calls do nothing and return this binder, so the provider is created only once.
    if (delegate != null) {
      return this;
    }
    // Builds the provider for SlidePlayContext's own fields; bind() relies on it being non-null.
    delegate = ProviderFactory.createProvider(SlidePlayContext.class);
    return this;
  }

}
