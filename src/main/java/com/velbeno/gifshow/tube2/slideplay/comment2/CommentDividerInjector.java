/*
 * Fills CommentDividerPresenter's fields from the bind context. Only the QComment is mandatory; a
 * null value throws IllegalArgumentException. The values under "FRAGMENT", "DETAIL_PAGE_LIST" and
 * "ADAPTER_POSITION" are each copied only when present. The one-argument a resets the references
 * to null and the position to 0.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.page.RecyclerFragment;

import java.util.HashSet;
import java.util.Set;

public final class CommentDividerInjector implements FieldInjector {
    private final Set<Class> requiredTypes = new HashSet();
    private final Set<String> injectKeys = new HashSet();

    @Override
    public final void reset(Object o) {
        CommentDividerPresenter commentDividerPresenter = (CommentDividerPresenter) o;
        commentDividerPresenter.comment = null;
        commentDividerPresenter.fragment = null;
        commentDividerPresenter.pageList = null;
        // Reset to 0, which is also the position the presenter sees when a later bind supplies no
        // ADAPTER_POSITION.
        commentDividerPresenter.position = 0;
    }

    @Override
    public final void inject(Object target, Object event) {
        CommentDividerPresenter commentDividerPresenter = (CommentDividerPresenter) target;
        Object obj = Injector.getByType(event, QComment.class);
        if (obj == null) {
            throw new IllegalArgumentException("mComment 不能为空");
        }
        commentDividerPresenter.comment = (QComment) obj;
        obj = Injector.getByName(event, "FRAGMENT");
        if (obj != null) {
            commentDividerPresenter.fragment = (RecyclerFragment) obj;
        }
        obj = Injector.getByName(event, "DETAIL_PAGE_LIST");
        if (obj != null) {
            commentDividerPresenter.pageList = (PageList) obj;
        }
        obj = Injector.getByName(event, "ADAPTER_POSITION");
        if (obj != null) {
            // The value under this key must be an Integer, or the cast throws ClassCastException.
            commentDividerPresenter.position = ((Integer) obj).intValue();
        }
    }

    public CommentDividerInjector() {
        this.requiredTypes.add(QComment.class);
        this.injectKeys.add("FRAGMENT");
        this.injectKeys.add("DETAIL_PAGE_LIST");
        this.injectKeys.add("ADAPTER_POSITION");
    }
}
