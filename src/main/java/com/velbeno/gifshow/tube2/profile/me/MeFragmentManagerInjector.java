/*
 * Copies a FragmentManager, looked up by type, from the injection context into a
 * ProfileSettingAdapter's fragmentManager field, and nulls it on reset.
 */
package com.velbeno.gifshow.tube2.profile.me;

import androidx.fragment.app.FragmentManager;

import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class MeFragmentManagerInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public MeFragmentManagerInjector() {
      this.types.add(FragmentManager.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      ProfileSettingAdapter adapter = (ProfileSettingAdapter)target;
      Object fragmentManager = Injector.getByType(context, FragmentManager.class);
      // When the context holds no FragmentManager, inject throws IllegalArgumentException instead
      // of assigning null, so after a successful inject the adapter always has a fragmentManager.
      if (fragmentManager != null) {
         adapter.setFragmentManager((FragmentManager)fragmentManager);
      } else {
         throw new IllegalArgumentException("mFragmentManager 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((ProfileSettingAdapter)target).setFragmentManager(null);
   }
}
