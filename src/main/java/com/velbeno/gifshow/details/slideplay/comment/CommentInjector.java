/*
 * Lets presenters look up the objects kept in a CommentRecyclerContext. bind first hands the
 * context to a provider generated for CommentRecyclerContext. It then registers accessors for the
 * adapter, actions, fragment, detail param, photo, click subject, like-request map, logger and the
 * context itself. Each accessor reads and writes a field on the same context object, so a value
 * set through one presenter is seen by every later get. getProvider must be called before bind,
 * because bind uses the delegate that getProvider creates.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.BindingTarget;
import com.smile.gifshow.annotation.provider.v2.ObjectProvider;
import com.smile.gifshow.annotation.provider.v2.ProviderFactory;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public final class CommentInjector implements ObjectProvider {
    private ObjectProvider provider;

    @Override
    public final void bind(BindingTarget target, Object persistableObject) {
        // Casts without checking, so any argument other than a CommentRecyclerContext throws
        // ClassCastException.
        CommentRecyclerContext recyclerContext = (CommentRecyclerContext) persistableObject;
        // Delegates to the generated provider first. If getProvider has not run yet, provider is
        // still null and this line throws.
        this.provider.getProvider().bind(target, recyclerContext);
        target.registerByType(CommentAdapter.class, new Accessor() {
            @Override
            public final void set(Object obj) {
                recyclerContext.adapter = (CommentAdapter) obj;
            }

            @Override
            public final Object get() {
                return recyclerContext.adapter;
            }
        });
        target.registerByType(CommentActions.class, new Accessor() {
            @Override
            public final void set(Object obj) {
                recyclerContext.context = (CommentActions) obj;
            }

            @Override
            public final Object get() {
                return recyclerContext.context;
            }
        });
        target.registerByType(SlidePlayCommentFragment.class, new Accessor() {
            @Override
            public final void set(Object obj) {
                recyclerContext.presenterContext = (SlidePlayCommentFragment) obj;
            }

            @Override
            public final Object get() {
                return recyclerContext.presenterContext;
            }
        });
        target.registerByType(PhotoDetailActivity.PhotoDetailParam.class, new Accessor() {
            @Override
            public final void set(Object obj) {
                recyclerContext.detailParam = (PhotoDetailActivity.PhotoDetailParam) obj;
            }

            @Override
            public final Object get() {
                return recyclerContext.detailParam;
            }
        });
        target.registerByType(QPhoto.class, new Accessor() {
            @Override
            public final void set(Object obj) {
                recyclerContext.photo = (QPhoto) obj;
            }

            @Override
            public final Object get() {
                return recyclerContext.photo;
            }
        });
        // Values registered by name are looked up by these exact strings, so renaming one breaks
        // every presenter that asks for it.
        target.registerByName("COMMENT_CLICK_MORE_EVENT", new Accessor() {
            @Override
            public final void set(Object obj) {
                recyclerContext.commentSubject = (PublishSubject) obj;
            }

            @Override
            public final Object get() {
                return recyclerContext.commentSubject;
            }
        });
        // Setting this replaces the context's whole map; the default is the empty HashMap created
        // with the context.
        target.registerByName("COMMENT_REQUESTING_LIKE_MAP", new Accessor() {
            @Override
            public final void set(Object obj) {
                recyclerContext.requestingLikeMap = (Map) obj;
            }

            @Override
            public final Object get() {
                return recyclerContext.requestingLikeMap;
            }
        });
        target.registerByName("tube_comment_logger", new Accessor() {
            @Override
            public final void set(Object t) {
                recyclerContext.listener = (CommentLogger) t;
            }

            @Override
            public final Object get() {
                return recyclerContext.listener;
            }
        });
        try {
            // Only get is overridden, so any write goes to Accessor's own set. An
            // IllegalArgumentException from this registration is swallowed, and all the earlier
            // registrations stand.
            target.registerByType(CommentRecyclerContext.class, new Accessor() {
                @Override
                public final Object get() {
                    return recyclerContext;
                }
            });
        } catch (IllegalArgumentException e) {
            // ignored
        }
    }

    @Override
    public final ObjectProvider<CommentRecyclerContext> getProvider() {
        if (this.provider != null) {
            return this;
        }
        this.provider = ProviderFactory.createProvider(CommentRecyclerContext.class);
        return this;
    }
}
