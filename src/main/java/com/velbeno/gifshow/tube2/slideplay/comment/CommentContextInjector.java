/*
 * Registers each CommentContext field with a binder so presenters can read or replace it by class
 * or string key. a(binder, obj) first lets the parent provider bind the inherited CallerContext
 * fields, then adds a get/set Accessor for each field, and last registers the context itself. a()
 * resolves the parent provider lazily through c_2.c and must run before a(binder, obj); until then
 * provider is null and the first binding call throws NullPointerException.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.a_2;
import com.smile.gifshow.annotation.provider.v2.b_2;
import com.smile.gifshow.annotation.provider.v2.c_2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public final class CommentContextInjector implements a_2 {
    private a_2 provider;

    @Override
    public final void a(b_2 binder, Object obj) {
        // obj must be a CommentContext; anything else throws ClassCastException before any binding
        // is made.
        CommentContext injectee = (CommentContext) obj;
        // Inherited fields are bound before the subclass fields; calling a() on the parent
        // provider lets it resolve its own parent first.
        this.provider.a().a(binder, injectee);
        // Each accessor reads and writes the injectee's field directly, so a value set through the
        // binder is seen by every later get and by all code holding this context.
        binder.a(CommentAdapter.class, new Accessor() {
            @Override
            public final void set(Object value) {
                CommentAdapter adapter;
                adapter = (CommentAdapter) value;
                injectee.adapter = adapter;
            }

            @Override
            public final Object get() {
                return injectee.adapter;
            }
        });
        binder.a(CommentActionListener.class, new Accessor() {
            @Override
            public final void set(Object value) {
                CommentActionListener listener;
                listener = (CommentActionListener) value;
                injectee.listener = listener;
            }

            @Override
            public final Object get() {
                return injectee.listener;
            }
        });
        binder.a(CommentsFragment.class, new Accessor() {
            @Override
            public final void set(Object value) {
                CommentsFragment slidePlayHost;
                slidePlayHost = (CommentsFragment) value;
                injectee.slidePlayHost = slidePlayHost;
            }

            @Override
            public final Object get() {
                return injectee.slidePlayHost;
            }
        });
        binder.a(PhotoDetailActivity.PhotoDetailParam.class, new Accessor() {
            @Override
            public final void set(Object value) {
                PhotoDetailActivity.PhotoDetailParam photoDetailParam;
                photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) value;
                injectee.photoDetailParam = photoDetailParam;
            }

            @Override
            public final Object get() {
                return injectee.photoDetailParam;
            }
        });
        binder.a(QPhoto.class, new Accessor() {
            @Override
            public final void set(Object value) {
                QPhoto qPhoto;
                qPhoto = (QPhoto) value;
                injectee.photo = qPhoto;
            }

            @Override
            public final Object get() {
                return injectee.photo;
            }
        });
        // The event subject, the like map and the logger are bound under string keys rather than
        // classes, so presenters must use exactly these strings.
        binder.a("COMMENT_CLICK_MORE_EVENT", new Accessor() {
            @Override
            public final void set(Object value) {
                PublishSubject commentEvents;
                // A raw cast: the subject's element type is not checked here, so a subject of any
                // event type is accepted.
                commentEvents = (PublishSubject) value;
                injectee.commentEvents = commentEvents;
            }

            @Override
            public final Object get() {
                return injectee.commentEvents;
            }
        });
        binder.a("COMMENT_REQUESTING_LIKE_MAP", new Accessor() {
            @Override
            public final void set(Object value) {
                Map map;
                map = (Map) value;
                // Replaces the whole map, not its contents; code still holding the old map will
                // not see entries added to the new one.
                injectee.requestingLikeMap = map;
            }

            @Override
            public final Object get() {
                return injectee.requestingLikeMap;
            }
        });
        binder.a("tube_comment_logger", new Accessor() {
            @Override
            public final void set(Object value) {
                CommentLogger callback;
                callback = (CommentLogger) value;
                injectee.callback = callback;
            }

            @Override
            public final Object get() {
                return injectee.callback;
            }
        });
        // The context itself gets only a getter. If the binder rejects this registration with
        // IllegalArgumentException, the error is dropped and the field bindings made above stay in
        // place.
        try {
            binder.a(CommentContext.class, new Accessor() {
                @Override
                public final Object get() {
                    return injectee;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public final a_2<CommentContext> a() {
        if (this.provider != null) {
            return this;
        }
        this.provider = c_2.c(CommentContext.class);
        return this;
    }
}
