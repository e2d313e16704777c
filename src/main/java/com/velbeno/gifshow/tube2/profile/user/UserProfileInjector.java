/*
 * Gives a FollowEditPresenter its font typeface and profile view model, both looked up by type
 * from the injection context, and clears both on reset. Both values are required, and inject
 * throws IllegalArgumentException if either is absent.
 */
package com.velbeno.gifshow.tube2.profile.user;

import android.graphics.Typeface;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.profile.UserViewModel;

import java.util.HashSet;
import java.util.Set;

public final class UserProfileInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public UserProfileInjector() {
      this.types.add(Typeface.class);
      this.types.add(UserViewModel.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      FollowEditPresenter presenter = (FollowEditPresenter)target;
      // The typeface is resolved and assigned first; if the view model is missing after that, the
      // exception leaves the presenter with the typeface set and the view model untouched.
      Object typeface = Injector.getByType(context, Typeface.class);
      if (typeface != null) {
         presenter.setTypeface((Typeface)typeface);
      } else {
         throw new IllegalArgumentException("mFontTypeface 不能为空");
      }
      Object viewModel = Injector.getByType(context, UserViewModel.class);
      if (viewModel != null) {
         presenter.setProfileViewModel((UserViewModel)viewModel);
      } else {
         throw new IllegalArgumentException("mUserProfileViewModel 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      // reset clears both fields together, which also undoes a partial inject that failed after
      // setting the typeface.
      FollowEditPresenter presenter = (FollowEditPresenter)target;
      presenter.setTypeface(null);
      presenter.setProfileViewModel(null);
   }
}
