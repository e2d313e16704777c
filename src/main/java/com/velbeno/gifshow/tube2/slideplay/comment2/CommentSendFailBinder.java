/*
 * Fills CommentSendFailPresenter's only field, a required QComment, by type, throwing
 * IllegalArgumentException when it is missing, and sets it back to null on unbind. Nothing is
 * looked up by name, so nameKeys stays empty.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

// Binder类需要和Presenter放在同一个包下
public final class CommentSendFailBinder implements FieldInjector {
    /**
     * The key sets are initialized before this body runs, so classKeys already exists here.
     */
    public CommentSendFailBinder() {
        classKeys.add(QComment.class);
    }

    private final Set<String> nameKeys = new HashSet<>();
    private final Set<Class> classKeys = new HashSet<>();

    @Override
    public void bind(Object presenter, Object param) {
        // 绑定Presenter和参数类
        CommentSendFailPresenter inst = (CommentSendFailPresenter) presenter;
        Object tmp = Injector.getByType(param, QComment.class);
        if (tmp == null) throw new IllegalArgumentException("mComment 不能为空");
        inst.comment = (QComment) tmp;
    }

    @Override
    public void unbind(Object presenter) {
        // 解除绑定Presenter和参数类
        CommentSendFailPresenter inst = (CommentSendFailPresenter) presenter;
        inst.comment = null;
    }
}
