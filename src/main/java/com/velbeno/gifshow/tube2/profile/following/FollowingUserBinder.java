/*
 * Injector that resolves a User by type from the source and assigns it to
 * FollowStatusPresenter.user; unbind nulls that field. Non-matching targets throw
 * ClassCastException at the cast.
 */
package com.velbeno.gifshow.tube2.profile.following;

import com.kuaishou.android.model.user.User;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

// 为 FollowStatusPresenter 注入用户
public final class FollowingUserBinder implements Injector {

  private final Set<String> supportedKeys = new HashSet<>();
  /**
   * Registers User as the single supported type; the key set stays empty.
   */
  private final Set<Class> supportedTypes = new HashSet<>();

  public FollowingUserBinder()
  {
    supportedTypes.add(User.class);
  }

  @Override
  public final void unbind(Object target)
  {
    FollowStatusPresenter presenter = (FollowStatusPresenter)target;
    presenter.user = null;
  }

  @Override
  public final void bind(Object target, Object source)
  {
    FollowStatusPresenter presenter = (FollowStatusPresenter)target;
    Object user = MemberResolverFacade.getByClass(source, User.class);
    // The field is only written after this check, so a source with no User leaves the presenter's
    // current user untouched and throws IllegalArgumentException.
    if (user == null) {
      throw new IllegalArgumentException("mUser 不能为空");
    }
    presenter.user = ((User)user);
  }
}
