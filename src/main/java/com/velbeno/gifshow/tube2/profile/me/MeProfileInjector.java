/*
 * Gives a MeProfilePresenter its font typeface and profile view model, both looked up by type from
 * the injection context, and clears both on reset. Both values are required, and either one being
 * absent makes inject throw.
 */
package com.velbeno.gifshow.tube2.profile.me;

import android.graphics.Typeface;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.tube2.profile.UserViewModel;

import java.util.HashSet;
import java.util.Set;

public final class MeProfileInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public MeProfileInjector() {
      this.types.add(Typeface.class);
      this.types.add(UserViewModel.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      MeProfilePresenter presenter = (MeProfilePresenter)target;
      // The typeface is checked and assigned first; if the view model then turns out to be
      // missing, the exception is thrown with the typeface already set on the presenter.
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
      // reset nulls both fields whether or not the last inject got as far as the view model.
      MeProfilePresenter presenter = (MeProfilePresenter)target;
      presenter.setTypeface(null);
      presenter.setProfileViewModel(null);
   }
}
