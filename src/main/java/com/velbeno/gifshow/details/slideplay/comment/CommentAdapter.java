/*
 * Feeds the slide-play comment list. Each QComment row is mapped to one of eight view types based
 * on flags on its entity, and each type gets its own layout and chain of presenters. Every holder
 * receives a CommentRecyclerContext carrying the photo, detail param, actions object, fragment,
 * adapter, click subject and logger, and CommentInjector exposes these objects to the presenters.
 * When slide play is off, submitList puts a caption comment at the front of the list before asking
 * the fragment to reload.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.slideplay.SlidePlayHelper;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.model.CommentTag;
import com.velbeno.gifshow.details.slideplay.comment.avatar.AuthorPraisePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.AuthorTagPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.AvatarPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentContentPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentFollowPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLabelsPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentLongClickPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentMoreHotPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentRowPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentSharedPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.CommentTextPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.ReplyNamePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SelectionHighlightPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SendFailPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentFoldPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentLinePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentMorePresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.SubCommentMoreTextPresenter;
import com.velbeno.gifshow.details.slideplay.comment.avatar.UserNamePresenter;
import com.velbeno.gifshow.recycler.PresenterViewHolder;
import com.velbeno.utility.ViewUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class CommentAdapter extends BaseCommentAdapter {
    /**
     * Null until setComment is called, and setComment accepts null as well.
     */
    @Nullable
    public QComment comment;

    /**
     * Package-private and never assigned in this class. Whatever it holds when
     * prepareCallerContext runs is copied into the new context, and CommentInjector exposes it
     * under the name COMMENT_CLICK_MORE_EVENT.
     */
    PublishSubject<CommentTag> commentSubject;
    /**
     * Built once in the constructor and shared with every holder through prepareCallerContext;
     * getContext returns this same instance.
     */
    private final CommentActions context;

    /**
     * View types returned by getItemViewType and switched on in createHolder. The values only need
     * to be distinct, but the two methods must stay in step so that each type gets its own layout.
     */
    private static final int ITEM_TYPE_COMMENT = 0;
    private static final int ITEM_TYPE_SUB_COMMENT = 1;
    private static final int ITEM_TYPE_SUB_COMMENT_LOAD_MORE = 2;
    private static final int ITEM_TYPE_SUB_COMMENT_HIDDED_MORE = 3;
    private static final int ITEM_TYPE_SLIDE_PLAY_COMMENT_MORE = 4;
    private static final int ITEM_TYPE_SLIDE_PLAY_COMMENT_NO_MORE = 5;
    private static final int ITEM_TYPE_COMMENT_USER_INFO = 6;
    private static final int ITEM_TYPE_SUB_COMMENT_LOAD_MORE_HOT = 7;

    /**
     * The logger passed to the constructor; it is copied into each caller context, where it can be
     * reached under the name tube_comment_logger.
     */
    private CommentLogger listener;

    /**
     * The CommentPresenter is built after super returns and reads the base class's
     * photoDetailParam, so it must stay below the super call.
     */
    public CommentAdapter(SlidePlayCommentFragment fragment, PhotoDetailActivity.PhotoDetailParam detailParam, CommentLogger logger) {
        super(fragment, detailParam);
        this.listener = logger;
        this.context = new CommentPresenter(fragment, this.photoDetailParam, logger);
    }

    @Override
    protected final void submitList(List<QComment> commentList) {
        if (!SlidePlayHelper.isEnabled()) {
            commentList.add(0, CommentFactory.INSTANCE.createCaptionComment(this.photoDetailParam.mPhoto.mEntity));
        }
        fragment.reloadPage(true);
    }

    @Override
    public int getItemViewType(int position) {
        QComment comment = getComment(position);
        if (comment.getEntity().mIsUserInfo) {
            return ITEM_TYPE_COMMENT_USER_INFO;
        } else {
            if (comment.getEntity().mIsMore) {
                return ITEM_TYPE_SUB_COMMENT_LOAD_MORE;
            }
            if (comment.getEntity().mIsHotMore) {
                return ITEM_TYPE_SUB_COMMENT_LOAD_MORE_HOT;
            }
            if (comment.getEntity().mIsSubCommentHidedMore) {
                return ITEM_TYPE_SUB_COMMENT_HIDDED_MORE;
            }
            if (comment.getEntity().mIsSlideShowMore) {
                return ITEM_TYPE_SLIDE_PLAY_COMMENT_MORE;
            }
            if (comment.getEntity().mIsSlideShowNoMore) {
                return ITEM_TYPE_SLIDE_PLAY_COMMENT_NO_MORE;
            }
            if (comment.isSub()) {
                return ITEM_TYPE_SUB_COMMENT;
            }
        }
        return ITEM_TYPE_COMMENT;
    }

    @Override
    protected final PresenterViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_SUB_COMMENT:
                View rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_comment_list_item_sub_comment);
                PresenterV2 presenter = new PresenterV2();
                presenter.add(new CommentTextPresenter()).add(new AvatarPresenter()).add(new ReplyNamePresenter()).add(new SendFailPresenter()).add(new CommentSharedPresenter()).add(new SelectionHighlightPresenter()).add(new CommentContentPresenter()).add(new SubCommentLinePresenter());
                return new PresenterViewHolder(rootView, presenter);
            // The load-more and hidden-more rows inflate the same layout but begin with different
            // presenters, fold versus more. Only load-more adds the more-text presenter.
            case ITEM_TYPE_SUB_COMMENT_LOAD_MORE:
                rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_comment_list_item_sub_comment_more);
                presenter = new PresenterV2();
                presenter.add(new SubCommentFoldPresenter());
                presenter.add(new CommentSharedPresenter());
                presenter.add(new SubCommentMoreTextPresenter());
                return new PresenterViewHolder(rootView, presenter);
            case ITEM_TYPE_SUB_COMMENT_HIDDED_MORE:
                rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_comment_list_item_sub_comment_more);
                presenter = new PresenterV2();
                presenter.add(new SubCommentMorePresenter());
                presenter.add(new CommentSharedPresenter());
                return new PresenterViewHolder(rootView, presenter);
            // The slide-play more and no-more rows are static: their presenter chain is empty, so
            // nothing is bound onto them.
            case ITEM_TYPE_SLIDE_PLAY_COMMENT_MORE:
                rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_comment_slide_play_comment_more);
                return new PresenterViewHolder(rootView, new PresenterV2());
            case ITEM_TYPE_SLIDE_PLAY_COMMENT_NO_MORE:
                rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_comment_slide_play_comment_no_more);
                return new PresenterViewHolder(rootView, new PresenterV2());
            case ITEM_TYPE_COMMENT_USER_INFO:
                rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_play_user_info_in_comment_layout);
                presenter = new PresenterV2();
                presenter.add(new AvatarPresenter()).add(new CommentContentPresenter()).add(new UserNamePresenter()).add(new CommentFollowPresenter()).add(new CommentLongClickPresenter());
                return new PresenterViewHolder(rootView, presenter);
            case ITEM_TYPE_SUB_COMMENT_LOAD_MORE_HOT:
                rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_comment_list_item_sub_comment_hot_more);
                presenter = new PresenterV2();
                presenter.add(new CommentMoreHotPresenter());
                return new PresenterViewHolder(rootView, presenter);
            // Top-level comments use UserNamePresenter where sub comments use ReplyNamePresenter.
            // They also add labels, author praise, author tag and row presenters that the
            // sub-comment chain lacks.
            case ITEM_TYPE_COMMENT:
                rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_comment_list_item);
                presenter = new PresenterV2();
                presenter.add(new CommentTextPresenter());
                presenter.add(new AvatarPresenter()).add(new UserNamePresenter()).add(new SendFailPresenter()).add(new SelectionHighlightPresenter()).add(new CommentSharedPresenter()).add(new CommentLabelsPresenter()).add(new AuthorPraisePresenter()).add(new CommentContentPresenter()).add(new SubCommentLinePresenter()).add(new AuthorTagPresenter()).add(new CommentRowPresenter());
                return new PresenterViewHolder(rootView,presenter);
            // Every value getItemViewType returns has its own case above. This fallback, the
            // top-level layout with no presenters, therefore applies only to view types coming
            // from elsewhere.
            default:
                rootView = ViewUtils.inflate(parent, DetailResources.layout.tube_comment_list_item);
                return new PresenterViewHolder(rootView, new PresenterV2());

        }
    }

    public final void setComment(QComment comment) {
        this.comment = comment;
    }

    /**
     * Returns the CommentPresenter made in the constructor, the same object stored as context in
     * each caller context.
     */
    public final CommentActions getContext() {
        return this.context;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final PresenterViewHolder.CallerContext prepareCallerContext(PresenterViewHolder.CallerContext builder) {
        CommentRecyclerContext recyclerContext = new CommentRecyclerContext(builder);
        recyclerContext.photo = this.photoDetailParam.mPhoto;
        recyclerContext.detailParam = this.photoDetailParam;
        recyclerContext.context = this.context;
        recyclerContext.presenterContext = this.fragment;
        recyclerContext.adapter = this;
        recyclerContext.commentSubject = commentSubject;
        recyclerContext.listener = listener;
        return recyclerContext;
    }
}
