package com.velbeno.gifshow.detail.provider;

import com.velbeno.gifshow.detail.callback.DetailPageCallbacks;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;

/** A pager page that holds the comment list of its photo; the host activity reads it from there. */
public interface CommentPageListProvider extends DetailPageCallbacks {
    CommentPageList getCommentPageList();

    @Override
    default CommentPageList getCommentLogger() {
        return getCommentPageList();
    }
}
