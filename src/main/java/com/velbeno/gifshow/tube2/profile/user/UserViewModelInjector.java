/*
 * Copies a ProfileViewModel, looked up by type, from the injection context into a
 * ProfileInfoPresenter's userProfileViewModel field, and nulls it on reset.
 */
package com.velbeno.gifshow.tube2.profile.user;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.profile.ProfileViewModel;

import java.util.HashSet;
import java.util.Set;

public final class UserViewModelInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public UserViewModelInjector() {
      this.types.add(ProfileViewModel.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      ProfileInfoPresenter presenter = (ProfileInfoPresenter)target;
      Object viewModel = Injector.getByType(context, ProfileViewModel.class);
      // With no ProfileViewModel in the context, inject throws IllegalArgumentException instead of
      // assigning null, so a successful inject always leaves the presenter holding a view model.
      if (viewModel != null) {
         presenter.userProfileViewModel = (ProfileViewModel)viewModel;
      } else {
         throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((ProfileInfoPresenter)target).userProfileViewModel = null;
   }
}
