/*
 * Turns a list of QComment items into RecyclerView rows for the comment panel. getItemViewType
 * reads flags on each comment's entity to choose one of eight integer row types. createHolder
 * inflates that type's layout and builds a PresenterV2 composed of the sub-presenters that row
 * needs. prepareCallerContext builds a CommentContext through which every row's presenters reach
 * the same photo, action listener, host fragment, this adapter, event subject and logger. Whenever
 * the items change, a user-info row may be put at the top before the host fragment is told.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.event.CommentExpandEvent;
import com.velbeno.gifshow.detail.slideplay.SlidePlayConfig;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.slideplay.comment2.AuthorPraisePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.AvatarPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentAuthorTagPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentClickPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentDividerPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentFollowPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentFramePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentLabelsPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentLikePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentMoreHotPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentNamePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentSelectionPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentSendFailPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentTextPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.CommentUserNamePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.SubCommentFoldPresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.SubCommentMorePresenter;
import com.velbeno.gifshow.tube2.slideplay.comment2.SubCommentMorePresenter2;
import com.velbeno.gifshow.tube2.slideplay.comment2.VerticalLinePresenter;
import com.velbeno.utility.ViewUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class CommentAdapter extends CommentListAdapter {
    /**
     * Created once in the constructor; the same instance goes into every CommentContext and is
     * returned by getActionListener, so all rows report actions to one CommentPresenter.
     */
    private final CommentActionListener actionListener;
    /**
     * The same logger is given to the CommentPresenter and copied into every CommentContext.
     */
    private CommentLogger callback;
    /**
     * Package-private; its current reference is copied into each CommentContext when that context
     * is built, so a later change here does not reach contexts already made.
     */
    PublishSubject<CommentExpandEvent> commentSubject = PublishSubject.create();

    /**
     * Public and nullable; changed only through setSelectedComment or direct assignment.
     */
    @Nullable
    public QComment selectedComment;

    public CommentAdapter(CommentsFragment f, PhotoDetailActivity.PhotoDetailParam p, CommentLogger callback) {
        super(f, p);
        this.callback = callback;
        // photoParam is inherited and set by super(f, p), so the super call must come first or
        // CommentPresenter would receive its unset value.
        actionListener = new CommentPresenter(f, photoParam, callback);
    }

    @Override
    protected final void onItemsChanged(List<QComment> items) {
        // Unless user info is hidden, an entry mapped from the photo's feed entity is put at index
        // 0; getItemViewType returns 6 for entries whose entity has mIsUserInfo set.
        if (!SlidePlayConfig.isUserInfoHidden()) {
            // Mutates the given list in place, so every real comment moves one position down; for
            // example, the first comment goes from 0 to 1.
            items.add(0, FeedCommentMapper.INSTANCE.fromFeed(photoParam.mPhoto.mEntity));
        }
        // The host is told with true whether or not the user-info row was added.
        host.onCommentsUpdated(true);
    }

    // View types: 0 main, 1 sub, 2 more, 3 hidden sub more, 4 slide more, 5 slide no more, 6 user info, 7 hot more
    @Override
    public int getItemViewType(int position) {
        // Flags are checked in a fixed order: user info, more, hot more, hidden sub more, slide
        // more, no more. A comment with both mIsMore and mIsHotMore set therefore gets type 2, not
        // 7.
        QComment comment = getCommentAt(position);
        if (comment.getEntity().mIsUserInfo) {
            return 6;
        }
        if (comment.getEntity().mIsMore) {
            return 2;
        } else if (comment.getEntity().mIsHotMore) {
            return 7;
        } else if (comment.getEntity().mIsSubCommentHidedMore) {
            return 3;
        } else if (comment.getEntity().mIsSlideShowMore) {
            return 4;
        } else if (comment.getEntity().mIsSlideShowNoMore) {
            return 5;
        } else {
            // Only entries with none of the flags reach this point; isSub alone decides between
            // sub row 1 and main row 0.
            return comment.isSub() ? 1 : 0;
        }
    }

    @Override
    public final PresenterViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView;
        PresenterV2 presenter;
        // Each holder gets its own new PresenterV2; add adds a child presenter and returns the
        // parent, which allows the chained calls.
        switch (viewType) {
            case 0:
                itemView = ViewUtils.inflate(parent, R.layout.tube_comment_list_item);
                presenter = new PresenterV2();
                // A main comment has the full set: click handling, avatar, user name, send
                // failure, selection, divider, labels, author praise, text, vertical line, author
                // tag and like.
                presenter.add(new CommentClickPresenter())
                        .add(new AvatarPresenter())
                        .add(new CommentUserNamePresenter())
                        .add(new CommentSendFailPresenter())
                        .add(new CommentSelectionPresenter())
                        .add(new CommentDividerPresenter())
                        .add(new CommentLabelsPresenter())
                        .add(new AuthorPraisePresenter())
                        .add(new CommentTextPresenter())
                        .add(new VerticalLinePresenter())
                        .add(new CommentAuthorTagPresenter())
                        .add(new CommentLikePresenter());
                return new PresenterViewHolder(itemView, presenter);
            case 6:
                itemView = ViewUtils.inflate(parent, R.layout.tube_play_user_info_in_comment_layout);
                presenter = new PresenterV2();
                // The user-info row reuses avatar, text and user-name presenters, adds follow and
                // frame presenters, and has no click, like or divider handling.
                presenter.add(new AvatarPresenter())
                        .add(new CommentTextPresenter())
                        .add(new CommentUserNamePresenter())
                        .add(new CommentFollowPresenter())
                        .add(new CommentFramePresenter());
                return new PresenterViewHolder(itemView, presenter);
            case 1:
                itemView = ViewUtils.inflate(parent, R.layout.tube_comment_list_item_sub_comment);
                presenter = new PresenterV2();
                // Sub-comments use CommentNamePresenter instead of CommentUserNamePresenter and
                // leave out labels, author praise, author tag and like.
                presenter.add(new CommentClickPresenter())
                        .add(new AvatarPresenter())
                        .add(new CommentNamePresenter())
                        .add(new CommentSendFailPresenter())
                        .add(new CommentDividerPresenter())
                        .add(new CommentSelectionPresenter())
                        .add(new CommentTextPresenter())
                        .add(new VerticalLinePresenter());
                return new PresenterViewHolder(itemView, presenter);
            // Types 2 and 3 inflate the same layout but bind it with different presenters,
            // SubCommentFoldPresenter and SubCommentMorePresenter against
            // SubCommentMorePresenter2.
            case 2:
                itemView = ViewUtils.inflate(parent, R.layout.tube_comment_list_item_sub_comment_more);
                presenter = new PresenterV2();
                presenter.add(new SubCommentFoldPresenter());
                presenter.add(new CommentDividerPresenter());
                presenter.add(new SubCommentMorePresenter());
                return new PresenterViewHolder(itemView, presenter);
            case 7:
                itemView = ViewUtils.inflate(parent, R.layout.tube_comment_list_item_sub_comment_hot_more);
                presenter = new PresenterV2();
                presenter.add(new CommentMoreHotPresenter());
                return new PresenterViewHolder(itemView, presenter);
            case 3:
                itemView = ViewUtils.inflate(parent, R.layout.tube_comment_list_item_sub_comment_more);
                presenter = new PresenterV2();
                presenter.add(new SubCommentMorePresenter2());
                presenter.add(new CommentDividerPresenter());
                return new PresenterViewHolder(itemView, presenter);
            case 4:
                // Types 4 and 5 get an empty PresenterV2, so these rows show only their inflated
                // layout and bind no data.
                itemView = ViewUtils.inflate(parent, R.layout.tube_comment_slide_play_comment_more);
                return new PresenterViewHolder(itemView, new PresenterV2());
            case 5:
                itemView = ViewUtils.inflate(parent, R.layout.tube_comment_slide_play_comment_no_more);
                return new PresenterViewHolder(itemView, new PresenterV2());
            default:
                // Any other type value falls back to the main comment layout with no presenters,
                // so it appears unbound rather than throwing.
                itemView = ViewUtils.inflate(parent, R.layout.tube_comment_list_item);
                return new PresenterViewHolder(itemView, new PresenterV2());
        }
    }

    /**
     * Nothing is notified here; visible rows show the new selection only after they are rebound.
     */
    public final void setSelectedComment(QComment selectedComment) {
        this.selectedComment = selectedComment;
    }

    public final CommentActionListener getActionListener() {
        return this.actionListener;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final PresenterViewHolder.CallerContext prepareCallerContext(PresenterViewHolder.CallerContext context) {
        CommentContext callerContext = new CommentContext(context);
        callerContext.photo = photoParam.mPhoto;
        callerContext.photoDetailParam = photoParam;
        callerContext.listener = actionListener;
        callerContext.slidePlayHost = host;
        callerContext.adapter = this;
        callerContext.commentEvents = commentSubject;
        callerContext.callback = callback;
        return callerContext;
    }
}
