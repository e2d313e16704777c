/*
 * Builds a QComment from a feed: the feed's User becomes the author and the common meta caption
 * the text, with an empty id and the entity marked as user info.
 */
package com.velbeno.gifshow.detail.comment.factory;

import com.kuaishou.android.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;

public final class CommentFactory {
    public static QComment fromFeed(BaseFeed feed) {
        if (feed == null) {
            // A null feed gives a bare QComment without any of the fields below being set.
            return new QComment();
        }

        QComment qComment = new QComment();
        qComment.mId = "";
        qComment.mUser = (User) feed.get(User.class);
        qComment.mComment = ((CommonMeta) feed.get(CommonMeta.class)).mCaption;
        qComment.getEntity().mIsUserInfo = true;

        return qComment;
    }
}
