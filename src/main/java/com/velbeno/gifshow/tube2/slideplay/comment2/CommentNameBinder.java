/*
 * Fills CommentNamePresenter's fields from a parameter object. The comment, action listener,
 * detail param and photo are looked up by type and are required; the logger is looked up by the
 * name "tube_comment_logger" and may be absent. bind must run before the presenter's onBind reads
 * these fields. unbind sets every injected field back to null, so the presenter keeps no reference
 * to the previous values.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;

import java.util.HashSet;
import java.util.Set;

// Binder类需要和Presenter放在同一个包下
public final class CommentNameBinder implements FieldInjector {
    /**
     * classKeys and nameKeys record the types and the name this binder fills. They are declared
     * below, but Java runs field initializers before the constructor body, so these add calls
     * never see null.
     */
    public CommentNameBinder() {
        classKeys.add(QComment.class);
        classKeys.add(CommentActionListener.class);
        classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
        classKeys.add(QPhoto.class);
        nameKeys.add("tube_comment_logger");
    }

    private final Set<String> nameKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public void bind(Object presenter, Object param) {
        // 绑定Presenter和参数类
        CommentNamePresenter inst = (CommentNamePresenter) presenter;
        // Each required lookup throws IllegalArgumentException naming the field when the value is
        // missing. Binding stops at the first gap, and fields already assigned keep their new
        // values.
        Object tmp = Injector.getByType(param, QComment.class);
        if (tmp == null) throw new IllegalArgumentException("mComment 不能为空");
        inst.comment = (QComment) tmp;
        tmp = Injector.getByType(param, CommentActionListener.class);
        if (tmp == null) throw new IllegalArgumentException("mCommentActionListener 不能为空");
        inst.actionListener = (CommentActionListener) tmp;
        tmp = Injector.getByType(param, PhotoDetailActivity.PhotoDetailParam.class);
        if (tmp == null) throw new IllegalArgumentException("mDetailParam 不能为空");
        inst.detailParam = (PhotoDetailActivity.PhotoDetailParam) tmp;
        tmp = Injector.getByType(param, QPhoto.class);
        if (tmp == null) throw new IllegalArgumentException("mPhoto 不能为空");
        inst.photo = (QPhoto) tmp;
        tmp = Injector.getByName(param, "tube_comment_logger");
        // 可以为null
        if (tmp != null) inst.logger = (CommentLogger) tmp;
    }

    @Override
    public void unbind(Object presenter) {
        // 解除绑定Presenter和参数类
        CommentNamePresenter inst = (CommentNamePresenter) presenter;
        inst.comment = null;
        inst.actionListener = null;
        inst.detailParam = null;
        inst.photo = null;
        inst.logger = null;
    }
}
