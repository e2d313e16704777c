/*
 * Copies a User, looked up by type, from the injection context into a FollowerUserTarget's user
 * field, and sets it back to null on reset.
 */
package com.velbeno.gifshow.tube2.profile.follower;

import com.kuaishou.android.model.user.User;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;

import java.util.HashSet;
import java.util.Set;

public final class FollowerUserFieldInjector implements FieldInjector {
   private final Set<String> keys = new HashSet<>();
   private final Set<Class> types = new HashSet<>();

   public FollowerUserFieldInjector() {
      this.types.add(User.class);
   }

   @Override
   public final void inject(Object target, Object context) {
      FollowerUserTarget userTarget = (FollowerUserTarget)target;
      Object user = Injector.getByType(context, User.class);
      // With no User in the context, inject throws IllegalArgumentException instead of assigning
      // null, so a successful inject always leaves a user set.
      if (user != null) {
         userTarget.user = (User)user;
      } else {
         throw new IllegalArgumentException("mUser 不能为空");
      }
   }

   @Override
   public final void reset(Object target) {
      ((FollowerUserTarget)target).user = null;
   }
}
