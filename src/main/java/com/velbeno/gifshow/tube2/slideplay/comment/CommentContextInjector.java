/*
 * Registers each CommentContext field with a binder so presenters can read or replace it by class
 * or string key. bind(binder, obj) first lets the parent provider bind the inherited CallerContext
 * fields, then adds a get/set Accessor for each field, and last registers the context itself. getProvider()
 * resolves the parent provider lazily and must run before bind(binder, obj); until then
 * provider is null and the first binding call throws NullPointerException.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AnnotationProvider;
import com.smile.gifshow.annotation.provider.v2.AnnotationBinder;
import com.smile.gifshow.annotation.provider.v2.AnnotationProviders;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public final class CommentContextInjector implements AnnotationProvider {
    private AnnotationProvider provider;

    @Override
    public final void bind(AnnotationBinder binder, Object obj) {
        // obj must be a CommentContext; anything else throws ClassCastException before any binding
        // is made.
        CommentContext injectee = (CommentContext) obj;
        // Inherited fields are bound before the subclass fields; calling a() on the parent
        // provider lets it resolve its own parent first.
        this.provider.getProvider().bind(binder, injectee);
        // Each accessor reads and writes the injectee's field directly, so a value set through the
        // binder is seen by every later get and by all code holding this context.
        binder.bindType(CommentAdapter.class, new Accessor() {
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
        binder.bindType(CommentActionListener.class, new Accessor() {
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
        binder.bindType(CommentsFragment.class, new Accessor() {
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
        binder.bindType(PhotoDetailActivity.PhotoDetailParam.class, new Accessor() {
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
        binder.bindType(QPhoto.class, new Accessor() {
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
        binder.bindKey("COMMENT_CLICK_MORE_EVENT", new Accessor() {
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
        binder.bindKey("COMMENT_REQUESTING_LIKE_MAP", new Accessor() {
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
        binder.bindKey("tube_comment_logger", new Accessor() {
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
            binder.bindType(CommentContext.class, new Accessor() {
                @Override
                public final Object get() {
                    return injectee;
                }
            });
        } catch (IllegalArgumentException unused) {
        }
    }

    @Override
    public final AnnotationProvider<CommentContext> getProvider() {
        if (this.provider != null) {
            return this;
        }
        this.provider = AnnotationProviders.parentProviderFor(CommentContext.class);
        return this;
    }
}
