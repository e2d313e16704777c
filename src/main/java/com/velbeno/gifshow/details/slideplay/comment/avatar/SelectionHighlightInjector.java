/*
 * Fills and clears the three fields of SelectionHighlightPresenter from a source object through
 * MemberResolverFacade. Every value is looked up by class and is required. The checks run in the
 * order adapter, comment, detail param, and the first missing one throws IllegalArgumentException.
 * Values assigned before a failure stay set. reset nulls all three fields.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.details.slideplay.comment.CommentAdapter;

import java.util.HashSet;
import java.util.Set;

public final class SelectionHighlightInjector implements Injector {
    /**
     * The constructor fills the class keys to match inject's lookups. No name keys are added.
     */
    private final Set<String> stringKeys = new HashSet();
    private final Set<Class> classKeys = new HashSet();

    @Override
    public final void reset(Object target) {
        SelectionHighlightPresenter selectionHighlightPresenter = (SelectionHighlightPresenter) target;
        selectionHighlightPresenter.adapter = null;
        selectionHighlightPresenter.comment = null;
        selectionHighlightPresenter.detailParam = null;
    }

    @Override
    public final void inject(Object target, Object source) {
        SelectionHighlightPresenter selectionHighlightPresenter = (SelectionHighlightPresenter) target;
        Object value = MemberResolverFacade.getByClass(source, CommentAdapter.class);
        // Each message names the presenter field that has no value.
        if (value == null) {
            throw new IllegalArgumentException("mAdapter 不能为空");
        }
        selectionHighlightPresenter.adapter = (CommentAdapter) value;
        value = MemberResolverFacade.getByClass(source, QComment.class);
        if (value == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        selectionHighlightPresenter.comment = (QComment) value;
        value = MemberResolverFacade.getByClass(source, PhotoDetailActivity.PhotoDetailParam.class);
        if (value == null) {
            throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        }
        selectionHighlightPresenter.detailParam = (PhotoDetailActivity.PhotoDetailParam) value;
    }

    /**
     * The class keys must match the classes read in inject.
     */
    public SelectionHighlightInjector() {
        this.classKeys.add(CommentAdapter.class);
        this.classKeys.add(QComment.class);
        this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    }
}
