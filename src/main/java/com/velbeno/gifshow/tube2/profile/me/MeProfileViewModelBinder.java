/*
 * Injector that resolves a UserViewModel by type from the source and stores it directly in
 * ProfileTitleFragment.userProfileViewModel; unbind nulls that field. A target that is not a
 * ProfileTitleFragment throws ClassCastException.
 */
package com.velbeno.gifshow.tube2.profile.me;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

// 为 ProfileTitleFragment 注入用户资料视图模型
public final class MeProfileViewModelBinder implements Injector {

  private final Set<String> supportedKeys = new HashSet<>();

  /**
   * UserViewModel is the single type added; supportedKeys stays empty.
   */
  private final Set<Class> supportedTypes = new HashSet<>();

  public MeProfileViewModelBinder()
  {
    this.supportedTypes.add(com.velbeno.gifshow.tube2.profile.UserViewModel.class);
  }

  /**
   * Clears the field directly instead of through a setter, so nothing else in the fragment runs on
   * unbind.
   */
  @Override
  public final void unbind(Object target)
  {
    ((ProfileTitleFragment)target).userProfileViewModel = null;
  }

  @Override
  public final void bind(Object target, Object source)
  {
    ProfileTitleFragment profileTitleFragment = (ProfileTitleFragment)target;
    Object userProfileViewModel = MemberResolverFacade.getByClass(source, com.velbeno.gifshow.tube2.profile.UserViewModel.class);
    // A missing view model raises IllegalArgumentException before assignment, so the fragment
    // keeps its previous view model.
    if (userProfileViewModel == null) {
      throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
    }
    profileTitleFragment.userProfileViewModel = ((com.velbeno.gifshow.tube2.profile.UserViewModel)userProfileViewModel);
  }
}
