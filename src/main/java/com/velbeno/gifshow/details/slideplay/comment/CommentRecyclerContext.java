/*
 * Holds the objects that the comment presenters of one list share.
 * CommentAdapter.prepareCallerContext builds and fills it, and CommentInjector exposes it field by
 * field.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.comment.model.CommentTag;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.PresenterViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class CommentRecyclerContext extends PresenterViewHolder.CallerContext {
    public QPhoto photo;
    public PhotoDetailActivity.PhotoDetailParam detailParam;
    public CommentActions context;
    public SlidePlayCommentFragment presenterContext;
    public CommentAdapter adapter;
    public PublishSubject<CommentTag> commentSubject;
    /**
     * Each context starts with its own empty map, so its entries are not shared with other
     * contexts unless an accessor replaces the map.
     */
    public Map<String, Boolean> requestingLikeMap = new HashMap<>();
    /**
     * Package-private, unlike the other fields. It is filled from the adapter's logger and reached
     * by the name tube_comment_logger.
     */
    CommentLogger listener;

    public CommentRecyclerContext(PresenterViewHolder.CallerContext baseBuilder) {
        super(baseBuilder);
    }
}
