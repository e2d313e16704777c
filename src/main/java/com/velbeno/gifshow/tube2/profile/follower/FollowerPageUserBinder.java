/*
 * Injector that looks up a User by type in the source and hands it to a FollowButtonPresenter
 * through setUser; unbind passes null to the same setter. Both methods cast their target, so any
 * other target type throws ClassCastException.
 */
package com.velbeno.gifshow.tube2.profile.follower;

import com.kuaishou.android.model.user.User;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

// 为 FollowButtonPresenter 注入用户
public final class FollowerPageUserBinder implements Injector
{
  private final Set<String> supportedKeys = new HashSet();

  /**
   * Contains only User; no keys are added to supportedKeys.
   */
  private final Set<Class> supportedTypes = new HashSet();

  public FollowerPageUserBinder()
  {
    this.supportedTypes.add(User.class);
  }

  @Override
  public final void unbind(Object target)
  {
    FollowButtonPresenter table = (FollowButtonPresenter)target;
    table.setUser(null);
  }

  @Override
  public final void bind(Object target, Object source)
  {
    FollowButtonPresenter table = (FollowButtonPresenter)target;
    Object user = MemberResolverFacade.getByClass(source, User.class);
    // A source with no User raises IllegalArgumentException, and setUser is not called.
    if (user == null) {
      throw new IllegalArgumentException("mUser 不能为空");
    }
    table.setUser(((User)user));
  }
}
