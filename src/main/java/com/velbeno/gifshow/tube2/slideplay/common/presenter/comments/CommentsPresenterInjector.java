/*
 * Copies the presenter's dependencies out of an injection source and clears them again. inject
 * looks up each value either by string key or by class. Keyed values and the logger holder are
 * optional: a missing one leaves its field unchanged. The page list, comments fragment, photo,
 * detail parameters and view pager are required, and a missing one throws
 * IllegalArgumentException. reset sets every injected field to null so the presenter lets go of
 * them between uses.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.comments;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.binding.RecyclerFragment;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CommentsPresenterInjector implements FieldInjector {

    /**
     * The constructor fills these sets with every key name and class this injector looks up.
     */
    private final Set<String> keyNames = new HashSet<>();
    private final Set<Class> classTypes = new HashSet<>();

    @Override
    public final void reset(Object presenter) {
        // The cast assumes the injector is only ever applied to a CommentsPresenter.
        CommentsPresenter target = (CommentsPresenter) presenter;
        target.attachListeners = null;
        target.changeScreenVisibleSubject = null;
        target.commentPageList = null;
        target.commentsFragment = null;
        target.photoDetailLogger = null;
        target.photo = null;
        target.photoDetailParam = null;
        target.recyclerFragment = null;
        target.showCommentDialogSubject = null;
        target.viewPager = null;
    }

    @Override
    public final void inject(Object presenter, Object source) {
        CommentsPresenter target = (CommentsPresenter) presenter;
        Object object;
        // For optional keys, a null lookup skips the assignment, so the field keeps whatever it
        // held before, which is null after reset.
        object = Injector.getByName(source, "DETAIL_ATTACH_LISTENERS");
        if (object != null) {
            target.attachListeners = (List) object;
        }
        object = Injector.getByName(source, "DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        if (object != null) {
            target.changeScreenVisibleSubject = (PublishSubject) object;
        }
        // Required values are checked in a fixed order, and the first missing one stops the
        // injection with an exception, leaving later fields unassigned.
        object = Injector.getByType(source, CommentPageList.class);
        if (object == null) {
            throw new IllegalArgumentException("mCommentPageList 不能为空");
        }
        target.commentPageList = (CommentPageList) object;
        object = Injector.getByType(source, CommentsFragment.class);
        if (object == null) {
            throw new IllegalArgumentException("mCommentsFragment 不能为空");
        }
        target.commentsFragment = (CommentsFragment) object;
        // The logger is injected as a holder, and only when the source declares the key. The
        // presenter reads the logger through get() when it needs it.
        if (Injector.hasFieldName(source, "DETAIL_LOGGER")) {
            target.photoDetailLogger = Injector.getHolder(source, "DETAIL_LOGGER", ValueHolder.class);
        }
        object = Injector.getByType(source, QPhoto.class);
        if (object == null) {
            throw new IllegalArgumentException("mPhoto 不能为空");
        }
        target.photo = (QPhoto) object;
        object = Injector.getByType(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (object == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        target.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) object;
        object = Injector.getByName(source, "FRAGMENT");
        if (object != null) {
            target.recyclerFragment = (RecyclerFragment) object;
        }
        object = Injector.getByName(source, "SLIDE_PLAY_SHOW_COMMENT_DIALOG");
        if (object != null) {
            target.showCommentDialogSubject = (PublishSubject) object;
        }
        object = Injector.getByType(source, TubePlayViewPager.class);
        if (object == null) {
            throw new IllegalArgumentException("mViewPager 不能为空");
        }
        target.viewPager = (TubePlayViewPager) object;
    }

    /**
     * Each registration matches one lookup in inject: names for keyed lookups, classes for type
     * lookups.
     */
    public CommentsPresenterInjector() {
        keyNames.add("DETAIL_ATTACH_LISTENERS");
        keyNames.add("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        classTypes.add(CommentPageList.class);
        classTypes.add(CommentsFragment.class);
        keyNames.add("DETAIL_LOGGER");
        classTypes.add(QPhoto.class);
        classTypes.add(PhotoDetailActivity.PhotoDetailParam.class);
        keyNames.add("FRAGMENT");
        keyNames.add("SLIDE_PLAY_SHOW_COMMENT_DIALOG");
        classTypes.add(TubePlayViewPager.class);
    }
}
