/*
 * Caller context given to every comment-row presenter, holding the shared objects that
 * CommentAdapter.prepareCallerContext fills in. CommentContextInjector makes each field readable
 * and writable by class or string key.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.event.CommentExpandEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.PresenterViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class CommentContext extends PresenterViewHolder.CallerContext {
    public CommentActionListener listener;
    public CommentAdapter adapter;
    public CommentsFragment slidePlayHost;
    public PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    public QPhoto photo;
    public PublishSubject<CommentExpandEvent> commentEvents;
    /**
     * Each instance starts with its own empty map unless it is replaced through the
     * COMMENT_REQUESTING_LIKE_MAP accessor.
     */
    public Map<String, Boolean> requestingLikeMap = new HashMap();
    /**
     * Package-private, so only code in this package, such as the adapter and the injector, can set
     * it directly.
     */
    CommentLogger callback;

    public CommentContext(PresenterViewHolder.CallerContext context) {
        super(context);
    }
}
