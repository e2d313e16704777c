/*
 * Publishes a SlidePlayCallerContext to the presenters of one player page: its members by type,
 * and its listener lists, subjects, logger and clear-screen flag under the names their injectors
 * read. Each accessor reads the field on every get.
 */
package com.velbeno.gifshow.tube2.slideplay;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

public final class SlidePlayCallerContextBinder implements ObjectProvider<SlidePlayCallerContext> {
    /**
     * The provider that ProviderFactory.createProvider returns for SlidePlayCallerContext, made on
     * the first prepare and reused by every later bind.
     */
    private ObjectProvider delegate;

    @Override
    public void bind(BindingTarget target, final SlidePlayCallerContext context) {
        // prepare runs first so that delegate is set before it binds; this also lets bind work
        // without an earlier prepare call.
        prepare();
        delegate.bind(target, context);
        // The entries below capture context, not its field values: a commentsFragment assigned
        // after bind is still what a later get returns.
        target.put(SlidePlayCallerContext.class, reader(() -> context));
        target.put(CommentsFragment.class, reader(() -> context.commentsFragment));
        target.put(CommentPageList.class, reader(() -> context.commentPageList));
        target.put(DetailController.class, reader(() -> context.detailController));
        target.put(DetailState.class, reader(() -> context.globalParams));
        target.put(TubePlayViewPager.class, reader(() -> context.callerContext));
        target.put("DETAIL_ATTACH_LISTENERS", reader(() -> context.slidePlayListeners));
        target.put("DETAIL_CLICK_LIKE_LISTENERS", reader(() -> context.clickLikeListeners));
        target.put("DETAIL_TAP_CLICK_FILTER_LISTENER", reader(() -> context.screenTouchListeners));
        target.put("TUBE_SWIPE_INTERCEPTOR_LIST", reader(() -> context.swipeInterceptors));
        target.put("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE", reader(() -> context.screenVisibleEvents));
        target.put("DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT", reader(() -> context.screenVisibilityEvents));
        // The selected flag is published under "DETAIL_FROM_SLIDE" and boxed to a Boolean on each
        // get.
        target.put("DETAIL_FROM_SLIDE", reader(() -> context.selected));
        target.put("DETAIL_TEXTURE_LISTENERS", reader(() -> context.textureListeners));
        target.put("DETAIL_POSTER_EVENT", reader(() -> context.posterEvents));
        target.put("SLIDE_PLAY_SIZE_CHANGED_LIST", reader(() -> context.sizeChangedListeners));
        target.put("SLIDE_PLAY_SHOW_COMMENT_DIALOG", reader(() -> context.showCommentDialog));
        target.put("SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE", reader(() -> context.bigMarqueeScrollState));
        target.put("DETAIL_PRELOAD_EVENT", reader(() -> context.preloadEvents));
        target.put("DETAIL_PENGING_PRELOAD_LIST", reader(() -> context.pendingPreloadList));
        // These three entries also override set, so a presenter can write back into the context,
        // and other presenters of the page then read the new value.
        target.put("DETAIL_LOGGER", new Accessor<PhotoDetailLogger>() {
            @Override
            public PhotoDetailLogger get() {
                return context.logger;
            }

            @Override
            public void set(PhotoDetailLogger logger) {
                context.logger = logger;
            }
        });
        // Example: one presenter calling set(false) makes canClearScreen false, and every later
        // get of this key answers false until something sets it true again.
        target.put("DETAIL_CAN_CLEAR_SCREEN", new Accessor<Boolean>() {
            @Override
            public Boolean get() {
                return context.canClearScreen;
            }

            @Override
            public void set(Boolean canClear) {
                // Because of unboxing, set(null) throws NullPointerException here and in the
                // long-click entry.
                context.canClearScreen = canClear;
            }
        });
        target.put("SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK", new Accessor<Boolean>() {
            @Override
            public Boolean get() {
                return context.bigMarqueeLongClick;
            }

            @Override
            public void set(Boolean longClick) {
                context.bigMarqueeLongClick = longClick;
            }
        });
    }

    /**
     * A getter that a lambda can implement, so each entry reads its field lazily.
     */
    private interface Field<T> {
        T read();
    }

    /**
     * Wraps a Field in an Accessor that overrides only get and calls read each time; all the
     * lambdas above go through here.
     */
    private static <T> Accessor<T> reader(final Field<T> field) {
        return new Accessor<T>() {
            @Override
            public T get() {
                return field.read();
            }
        };
    }

    @Override
    public ObjectProvider<SlidePlayCallerContext> prepare() {
        if (delegate == null) {
            delegate = ProviderFactory.createProvider(SlidePlayCallerContext.class);
        }
        return this;
    }
}
