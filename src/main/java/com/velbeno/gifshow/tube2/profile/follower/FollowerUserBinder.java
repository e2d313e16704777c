/*
 * Injector that writes the User resolved by type from a source straight into
 * FollowerUserPresenter.user and sets that field back to null on unbind. A target of any other
 * type fails the cast with ClassCastException.
 */
package com.velbeno.gifshow.tube2.profile.follower;

import com.kuaishou.android.model.user.User;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

// 为 FollowerUserPresenter 注入用户
public final class FollowerUserBinder implements Injector {


  private final Set<String> supportedKeys = new HashSet();

  /**
   * User is the only registered type; no keys are added.
   */
  private final Set<Class> supportedTypes = new HashSet();

  public FollowerUserBinder()
  {
    this.supportedTypes.add(User.class);
  }

  @Override
  public final void unbind(Object target)
  {
    FollowerUserPresenter followerUserPresenter = (FollowerUserPresenter)target;
    // Clearing the field drops the presenter's reference to the previously bound User.
    followerUserPresenter.user = null;
  }

  @Override
  public final void bind(Object target, Object source)
  {
    FollowerUserPresenter followerUserPresenter = (FollowerUserPresenter)target;
    Object user = MemberResolverFacade.getByClass(source, User.class);
    // A missing User raises IllegalArgumentException before the field is written, so the earlier
    // value stays in place.
    if (user == null) {
      throw new IllegalArgumentException("mUser 不能为空");
    }
    followerUserPresenter.user = ((User)user);
  }
}
