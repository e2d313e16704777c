/*
 * Fills CommentSelectionPresenter's adapter, comment and detail-param fields from the parameter
 * object, looking each up by type; all three are required. unbind clears all three. Nothing is
 * looked up by name, so nameKeys stays empty.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentAdapter;

import java.util.HashSet;
import java.util.Set;

// Binder类需要和Presenter放在同一个包下
public final class CommentSelectionBinder implements FieldInjector {
    /**
     * The key-set initializers run before this body, even though the fields are declared further
     * down.
     */
    public CommentSelectionBinder() {
        classKeys.add(CommentAdapter.class);
        classKeys.add(QComment.class);
        classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
    }

    private final Set<String> nameKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public void bind(Object presenter, Object param) {
        // 绑定Presenter和参数类
        CommentSelectionPresenter inst = (CommentSelectionPresenter) presenter;
        // A missing value throws IllegalArgumentException at the first gap. The checks run in
        // order: adapter, comment, detail param.
        Object tmp = Injector.getByType(param, CommentAdapter.class);
        if (tmp == null) throw new IllegalArgumentException("mAdapter 不能为空");
        inst.adapter = (CommentAdapter) tmp;
        tmp = Injector.getByType(param, QComment.class);
        if (tmp == null) throw new IllegalArgumentException("mComment 不能为空");
        inst.comment = (QComment) tmp;
        tmp = Injector.getByType(param, PhotoDetailActivity.PhotoDetailParam.class);
        if (tmp == null) throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
        inst.detailParam = (PhotoDetailActivity.PhotoDetailParam) tmp;
    }

    @Override
    public void unbind(Object presenter) {
        // 解除绑定Presenter和参数类
        CommentSelectionPresenter inst = (CommentSelectionPresenter) presenter;
        // A fade that ends after unbind then sees a null comment, which the presenter's listener
        // checks before using it.
        inst.adapter = null;
        inst.comment = null;
        inst.detailParam = null;
    }
}
