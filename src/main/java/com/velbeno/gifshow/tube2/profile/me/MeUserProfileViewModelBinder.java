/*
 * Injector that resolves a UserViewModel by type from the source and passes it to
 * MeProfilePresenter through setProfileViewModel; unbind sends null through the same setter.
 * Casting the target means any type other than MeProfilePresenter throws ClassCastException.
 */
package com.velbeno.gifshow.tube2.profile.me;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;

import java.util.HashSet;
import java.util.Set;

// 为 MeProfilePresenter 注入用户资料视图模型
public final class MeUserProfileViewModelBinder implements Injector {

  private final Set<String> supportedKeys = new HashSet<>();
  /**
   * Registers UserViewModel as the only supported type; no keys are added.
   */
  private final Set<Class> supportedTypes = new HashSet<>();

  public MeUserProfileViewModelBinder()
  {
    supportedTypes.add(com.velbeno.gifshow.tube2.profile.UserViewModel.class);
  }

  @Override
  public final void unbind(Object target)
  {
    MeProfilePresenter meProfilePresenter = (MeProfilePresenter)target;
    // Clearing goes through the setter, so any logic in setProfileViewModel also runs with null.
    meProfilePresenter.setProfileViewModel(null);
  }

  @Override
  public final void bind(Object target, Object source)
  {
    MeProfilePresenter meProfilePresenter = (MeProfilePresenter)target;
    Object userProfileViewModel = MemberResolverFacade.getByClass(source, com.velbeno.gifshow.tube2.profile.UserViewModel.class);
    // If the source has no UserViewModel, bind throws IllegalArgumentException and the presenter's
    // setter is never called.
    if (userProfileViewModel == null) {
      throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
    }
    meProfilePresenter.setProfileViewModel((com.velbeno.gifshow.tube2.profile.UserViewModel)userProfileViewModel);
  }
}
