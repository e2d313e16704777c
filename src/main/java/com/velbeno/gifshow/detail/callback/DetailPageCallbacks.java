package com.velbeno.gifshow.detail.callback;

import android.os.Bundle;

import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;

/**
 * What a detail page (the hosting activity or one of its pager fragments) tells the others: the
 * comment list it shows, whether comments are on, and the params its page logs carry.
 */
public interface DetailPageCallbacks {
    CommentPageList getCommentLogger();

    default boolean isCommentEnabled() {
        return true;
    }

    default Bundle getLogParams() {
        return null;
    }
}
