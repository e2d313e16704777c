/*
 * Copies a UserViewModel, looked up by type, from the injection context into a
 * ProfileInfoPresenter's userProfileViewModel field, and nulls it on reset.
 */
package com.velbeno.gifshow.tube2.profile.user;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.profile.UserViewModel;

import java.util.HashSet;
import java.util.Set;

public final class UserViewModelInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public UserViewModelInjector() {
      this.types.add(UserViewModel.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      ProfileInfoPresenter presenter = (ProfileInfoPresenter)target;
      Object viewModel = Injector.getByType(context, UserViewModel.class);
      // With no UserViewModel in the context, inject throws IllegalArgumentException instead of
      // assigning null, so a successful inject always leaves the presenter holding a view model.
      if (viewModel != null) {
         presenter.userProfileViewModel = (UserViewModel)viewModel;
      } else {
         throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((ProfileInfoPresenter)target).userProfileViewModel = null;
   }
}
