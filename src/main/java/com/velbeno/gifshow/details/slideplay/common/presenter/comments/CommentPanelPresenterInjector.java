/*
 * Fills and clears the three injected fields of CommentPanelPresenter from a shared source object,
 * resolving each one by its class. inject looks up the comment fragment, the detail controller and
 * the photo in that order. It throws IllegalArgumentException at the first one missing, so a
 * failure can leave earlier fields already set. reset sets all three back to null.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.comments;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.controller.DetailController;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.HashSet;
import java.util.Set;

public final class CommentPanelPresenterInjector implements Injector {
    /**
     * No dependency is looked up by name, so this set stays empty; injectedTypes lists the three
     * classes inject resolves.
     */
    private final Set<String> keyNames;
    private final Set<Class> injectedTypes;

    public CommentPanelPresenterInjector() {
        this.keyNames = new HashSet<>();
        this.injectedTypes = new HashSet<>();
        this.injectedTypes.add(SlidePlayCommentFragment.class);
        this.injectedTypes.add(DetailController.class);
        this.injectedTypes.add(QPhoto.class);
    }

    @Override
    public final void reset(Object object) {
        // Giving reset or inject an object of any other type fails here with ClassCastException.
        CommentPanelPresenter target = (CommentPanelPresenter) object;
        target.commentsFragment = null;
        target.detailPlayModule = null;
        target.photo = null;
    }

    @Override
    public final void inject(Object object, Object rootSource) {
        CommentPanelPresenter target = (CommentPanelPresenter) object;
        SlidePlayCommentFragment commentsFragment = (SlidePlayCommentFragment) MemberResolverFacade.getByClass(rootSource, SlidePlayCommentFragment.class);
        if (commentsFragment == null)
            throw new IllegalArgumentException("mCommentsFragment 不能为空");
        target.commentsFragment = commentsFragment;
        DetailController detailController = (DetailController) MemberResolverFacade.getByClass(rootSource, DetailController.class);
        if (detailController == null)
            throw new IllegalArgumentException("mDetailPlayModule 不能为空");
        target.detailPlayModule = detailController;
        QPhoto photo = (QPhoto) MemberResolverFacade.getByClass(rootSource, QPhoto.class);
        if (photo == null)
            throw new IllegalArgumentException("mPhoto 不能为空");
        target.photo = photo;
    }
}
