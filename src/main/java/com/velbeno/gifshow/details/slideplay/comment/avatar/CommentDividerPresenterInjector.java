/*
 * Fills and clears the injected fields of CommentDividerPresenter. Only the comment, resolved by
 * type, is required; it throws IllegalArgumentException when missing. The fragment, page list and
 * adapter position are looked up under the name keys "FRAGMENT", "DETAIL_PAGE_LIST" and
 * "ADAPTER_POSITION" and are optional.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.HashSet;
import java.util.Set;

public final class CommentDividerPresenterInjector implements Injector<CommentDividerPresenter> {
  private final Set<String> stringKeys = new HashSet<>();

  private final Set<Class> classKeys = new HashSet<>();

  public CommentDividerPresenterInjector() {
    classKeys.add(QComment.class);

    stringKeys.add("FRAGMENT");
    stringKeys.add("DETAIL_PAGE_LIST");
    stringKeys.add("ADAPTER_POSITION");
  }

  @Override
  public final void accept(CommentDividerPresenter target) {
    target.comment = null;
    target.fragment = null;
    target.pageList = null;
    // The position returns to 0, the int default, because an int field cannot hold null.
    target.position = 0;
  }

  @Override
  public final void accept(CommentDividerPresenter target, Object source) {
    Object comment = MemberResolverFacade.getByClass(source, QComment.class);
    if (comment == null) {
      throw new IllegalArgumentException("mComment 不能为空");
    }
    target.comment = (QComment) comment;

    Object fragment = MemberResolverFacade.getByName(source, "FRAGMENT");
    if (fragment != null) {
      target.fragment = (RecyclerFragment) fragment;
    }

    Object list = MemberResolverFacade.getByName(source, "DETAIL_PAGE_LIST");
    if (list != null) {
      target.pageList = (DataList) list;
    }

    // An absent optional value leaves its field as it was, for example the 0 or null set by the
    // one-argument accept.
    Object index = MemberResolverFacade.getByName(source, "ADAPTER_POSITION");
    if (index != null) {
      // A stored value that is not an Integer makes this cast throw ClassCastException.
      target.position = (Integer) index;
    }
  }
}
