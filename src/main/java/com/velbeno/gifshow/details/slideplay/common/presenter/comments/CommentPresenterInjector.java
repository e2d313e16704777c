/*
 * Copies the dependencies of a SlidePlayCommentPresenter out of a context object and can clear
 * them again. inject looks up each value either by a string key or by its class through
 * MemberResolverFacade, then casts it into the matching presenter field. Values looked up by class
 * are required and raise IllegalArgumentException when absent; values looked up by key are
 * optional. reset nulls the same ten fields. The constructor records the keys and classes that
 * inject reads in keyNames and classNames.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.comments;

import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CommentPresenterInjector implements Injector {

    /**
     * String keys that the constructor registers, matching the getByName and hasFieldName lookups
     * in inject.
     */
    private final Set<String> keyNames = new HashSet<>();
    /**
     * Classes that the constructor registers, matching the getByClass lookups in inject.
     */
    private final Set<Class> classNames = new HashSet<>();

    /**
     * Clears every field that inject can set, optional ones included. A target that is not a
     * SlidePlayCommentPresenter fails the cast with ClassCastException.
     */
    @Override
    public final void reset(Object t) {
        SlidePlayCommentPresenter target = (SlidePlayCommentPresenter) t;
        target.commentsFragment = null;
        target.screenVisibleSubject = null;
        target.commentPageList = null;
        target.attachListeners = null;
        target.detailLogger = null;
        target.photo = null;
        target.photoDetailParam = null;
        target.fragment = null;
        target.showCommentDialogSubject = null;
        target.viewPager = null;
    }

    /**
     * Fills the fields in a fixed order and stops at the first required value that is missing. For
     * example, when no QPhoto resolves, attachListeners, screenVisibleSubject, commentPageList,
     * commentsFragment and detailLogger may already be assigned when the exception is thrown. The
     * generic casts are unchecked, so a wrongly typed value fails only later, where the field is
     * used.
     */
    @Override
    public final void inject(Object t, Object o) {
        SlidePlayCommentPresenter target = (SlidePlayCommentPresenter) t;
        Object value;
        {
            value = MemberResolverFacade.getByName(o, "DETAIL_ATTACH_LISTENERS");
            // An optional key that resolves to null leaves the field at its previous value rather
            // than clearing it, so only reset brings it back to null.
            if (value != null)
                target.attachListeners = (List<SlidePlayListener>)
                        value;
        }

        {
            value = MemberResolverFacade.getByName(o, "DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
            if (value != null)
                target.screenVisibleSubject = (PublishSubject<ChangeScreenVisibleEvent>)
                        value;
        }

        {
            value = MemberResolverFacade.getByClass(o, CommentListLoader.class);
            // Class-based lookups are mandatory: a missing value throws, and the message names the
            // presenter field.
            if (value == null) {
                throw new IllegalArgumentException("mCommentPageList 不能为空");
            }
            target.commentPageList = (CommentListLoader)
                    value;
        }

        {
            value = MemberResolverFacade.getByClass(o, SlidePlayCommentFragment.class);
            if (value == null) {
                throw new IllegalArgumentException("mCommentsFragment 不能为空");
            }
            target.commentsFragment = (SlidePlayCommentFragment)
                    value;
        }

        // The logger is fetched as a Holder rather than as the value, so the presenter reads the
        // current logger through get() each time it uses it.
        if (MemberResolverFacade.hasFieldName(o, "DETAIL_LOGGER")) {
            target.detailLogger = (Holder<PhotoDetailLogger>)
                    MemberResolverFacade.getHolder(o, "DETAIL_LOGGER", Holder.class);
        }

        {
            value = MemberResolverFacade.getByClass(o, QPhoto.class);
            if (value == null) {
                throw new IllegalArgumentException("mPhoto 不能为空");
            }
            target.photo = (QPhoto)
                    value;
        }

        {
            value = MemberResolverFacade.getByClass(o, PhotoDetailActivity.PhotoDetailParam.class);
            if (value == null) {
                throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
            }
            target.photoDetailParam = (PhotoDetailActivity.PhotoDetailParam)
                    value;
        }

        {
            value = MemberResolverFacade.getByName(o, "FRAGMENT");
            if (value != null)
                target.fragment = (VisibilityAwareFragment)
                        value;
        }

        {
            value = MemberResolverFacade.getByName(o, "SLIDE_PLAY_SHOW_COMMENT_DIALOG");
            if (value != null)
                target.showCommentDialogSubject = (PublishSubject<Integer>)
                        value;
        }

        {
            value = MemberResolverFacade.getByClass(o, TubePlayViewPager.class);
            if (value == null) {
                throw new IllegalArgumentException("mViewPager 不能为空");
            }
            target.viewPager = (TubePlayViewPager)
                    value;
        }
    }

    /**
     * Declares the key names and classes this injector resolves. They must match the lookups in
     * inject.
     */
    public CommentPresenterInjector() {
        keyNames.add("DETAIL_ATTACH_LISTENERS");
        keyNames.add("DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE");
        classNames.add(CommentListLoader.class);
        classNames.add(SlidePlayCommentFragment.class);
        // DETAIL_LOGGER is registered here like the other keys, but inject reads it through
        // hasFieldName and getHolder instead of getByName.
        keyNames.add("DETAIL_LOGGER");
        classNames.add(QPhoto.class);
        classNames.add(PhotoDetailActivity.PhotoDetailParam.class);
        keyNames.add("FRAGMENT");
        keyNames.add("SLIDE_PLAY_SHOW_COMMENT_DIALOG");
        classNames.add(TubePlayViewPager.class);
    }
}
