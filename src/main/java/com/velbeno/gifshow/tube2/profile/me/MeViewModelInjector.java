/*
 * Copies a ProfileViewModel, looked up by type, from the injection context into a
 * ProfileTitleHolder's userProfileViewModel field, and clears it on reset.
 */
package com.velbeno.gifshow.tube2.profile.me;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.profile.ProfileViewModel;

import java.util.HashSet;
import java.util.Set;

public final class MeViewModelInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public MeViewModelInjector() {
      this.types.add(ProfileViewModel.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      ProfileTitleHolder holder = (ProfileTitleHolder)target;
      Object viewModel = Injector.getByType(context, ProfileViewModel.class);
      // A missing view model makes inject throw IllegalArgumentException, so the holder is never
      // left with a null userProfileViewModel after a normal return from inject.
      if (viewModel != null) {
         holder.userProfileViewModel = (ProfileViewModel)viewModel;
      } else {
         throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((ProfileTitleHolder)target).userProfileViewModel = null;
   }
}
