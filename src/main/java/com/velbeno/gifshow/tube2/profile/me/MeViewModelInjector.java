/*
 * Copies a UserViewModel, looked up by type, from the injection context into a
 * ProfileTitleHolder's profileViewModel field, and clears it on reset.
 */
package com.velbeno.gifshow.tube2.profile.me;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.profile.UserViewModel;

import java.util.HashSet;
import java.util.Set;

public final class MeViewModelInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public MeViewModelInjector() {
      this.types.add(UserViewModel.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      ProfileTitleHolder holder = (ProfileTitleHolder)target;
      Object viewModel = Injector.getByType(context, UserViewModel.class);
      // A missing view model makes inject throw IllegalArgumentException, so the holder is never
      // left with a null profileViewModel after a normal return from inject.
      if (viewModel != null) {
         holder.profileViewModel = (UserViewModel)viewModel;
      } else {
         throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((ProfileTitleHolder)target).profileViewModel = null;
   }
}
